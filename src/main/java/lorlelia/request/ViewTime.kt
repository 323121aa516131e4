package lorlelia.request

import com.google.gson.annotations.SerializedName

/** A span of a video the user watched, in seconds. */
data class ViewTime(
    @SerializedName("view_time_start")
    val viewTimeStart: Double,
    @SerializedName("view_time_end")
    val viewTimeEnd: Double
)
