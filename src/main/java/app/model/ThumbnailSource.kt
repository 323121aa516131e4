/*
 * Gson-mapped, Serializable description of one thumbnail image; name is read from JSON but has no
 * getter, and only resolution and url do.
 */
package app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThumbnailSource(
    @SerializedName("name")
    private val name: String,
    @SerializedName("resolution")
    private val resolution: String,
    @SerializedName("url")
    private val url: String
) : Serializable {
    fun getResolution(): String {
        return resolution
    }

    fun getUrl(): String {
        return url
    }
}
