/*
 * Wraps a showcase page fetch: a success flag, the Data payload, and an error typed Any so any
 * JSON shape binds.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ShowcasePageResponse(
        @SerializedName("data") var data: Data,
        @SerializedName("error") var error: Any,
        @SerializedName("success") var success: Boolean
)
