package tracker

import app.analytics.AnalyticsPlayLogsEventsData
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST

/** The streaming API's play-log endpoint: one event of a video's playback (load, play, pause, end). */
interface AnalyticsTrackerApi {
    @POST("analytics/playlogs")
    suspend fun sendPlayLogsEvents(@Body body: AnalyticsPlayLogsEventsData): PlayLogsResponse
}

/** The play-log answer; status is "Success" when the event was taken. */
data class PlayLogsResponse(
    @SerializedName("status")
    val status: String? = null
)
