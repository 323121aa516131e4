/*
 * A list of uri strings plus a separate totalCount, both read from JSON.
 */
package app.content.feed

import com.google.gson.annotations.SerializedName

data class TrendingVideoData(
    @SerializedName("uris")
    var uris: List<String>,

    @SerializedName("totalCount")
    var totalCount: Int,
)
