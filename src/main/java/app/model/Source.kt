/*
 * Describes one image variant: its url, its size kept as a String, and a urlV1 address.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Source(
        @SerializedName("url") var url: String,
        @SerializedName("size") var size: String,
        @SerializedName("url_v1") var urlV1: String
)
