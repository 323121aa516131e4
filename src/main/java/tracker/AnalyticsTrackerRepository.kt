package tracker

import app.analytics.AnalyticsPlayLogsEventsData
import app.network.converter.GsonConverterFactory
import app.sdk.util.Result
import retrofit2.Retrofit
import settings.ServerSetting

/** Sends the player's play logs; a thrown exception comes back as Failure with its message. */
class AnalyticsTrackerRepository(
    private val api: AnalyticsTrackerApi = Retrofit.Builder()
        .baseUrl(ServerSetting.url("https://prod.api.example/"))
        .addConverterFactory(GsonConverterFactory.createDefault())
        .build()
        .create(AnalyticsTrackerApi::class.java),
) {
    suspend fun sendPlayLogsEvents(analyticsPlayLogsEventsData: AnalyticsPlayLogsEventsData): Result<PlayLogsResponse> = try {
        Result.Success(api.sendPlayLogsEvents(analyticsPlayLogsEventsData))
    } catch (e: Exception) {
        Result.Failure(e.message)
    }
}
