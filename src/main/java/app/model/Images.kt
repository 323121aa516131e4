/*
 * Groups the size variants of one image, each a Source, under its image_id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Images(
        @SerializedName("sources") var sources: List<Source>,
        @SerializedName("image_id") var imageId: String
)
