package repository

import app.livestream.CheckLikeResponse
import app.livestream.ViewCountResponse
import app.network.converter.GsonConverterFactory
import app.sdk.util.Result
import app.social.actions.AddToWatchLaterResponse
import app.social.actions.RemoveFromWatchLaterResponse
import app.social.actions.ReportResponse
import app.social.actions.WatchLaterStatusResponse
import lorlelia.model.SpinResponseItem
import lorlelia.source.remote.VideoActionApi
import lorlelia.source.remote.VideoActionRemoteDataSource
import retrofit2.Retrofit
import settings.ServerSetting
import java.net.URLEncoder

/**
 * The video actions of the player and the showcase (token, views, likes, watch later, reports) on the streaming
 * API. Each call names its full address; the user's streaming token goes with it as the access_token parameter.
 */
class VideoActionsRepository(
    private val remoteDataSource: VideoActionRemoteDataSource = VideoActionRemoteDataSource(
        Retrofit.Builder()
            .baseUrl(ServerSetting.url(BASE_URL))
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
            .create(VideoActionApi::class.java)
    ),
) {
    companion object {
        private const val BASE_URL = "https://prod.api.example/"

        private fun url(path: String, vararg query: Pair<String, String>): String =
            ServerSetting.url(BASE_URL + path) + query.joinToString("&", if (query.isEmpty()) "" else "?") { (key, value) ->
                key + "=" + URLEncoder.encode(value, "UTF-8")
            }
    }

    /** Exchanges the host session (app, device, version, user) for a streaming token. */
    suspend fun fetchToken(appId: String, deviceId: String, appVersion: String, userId: String): Result<SpinResponseItem> =
        remoteDataSource.getToken(url("token", "app_id" to appId, "app_version" to appVersion), userId, deviceId, appId)

    suspend fun registerViewCount(claimId: String, token: String): Result<ViewCountResponse> =
        remoteDataSource.registerViewCount(claimId, url("videos/view", "access_token" to token))

    suspend fun likeVideo(claimId: String, claimName: String, isLiked: Boolean, token: String): Result<Any> =
        remoteDataSource.likeVideo(claimId, claimName, isLiked, url("videos/like", "access_token" to token))

    suspend fun checkLike(claimId: String, token: String): Result<CheckLikeResponse> =
        remoteDataSource.checkVideoLike(claimId, url("videos/like/status", "access_token" to token))

    /** name is the playlist the claim goes to, such as "Watch Later". */
    suspend fun addToWatchLater(name: String, claimId: String, claimName: String, token: String): Result<AddToWatchLaterResponse> =
        remoteDataSource.addToWatchLaterContent(token, claimId, claimName, url("watchlater/add", "name" to name))

    suspend fun removeFromWatchLater(name: String, claimId: String, token: String): Result<RemoveFromWatchLaterResponse> =
        remoteDataSource.removeFromWatchLaterContent(claimId, token, url("watchlater/remove", "name" to name))

    suspend fun getWatchLaterStatus(claimId: String, token: String): Result<WatchLaterStatusResponse> =
        remoteDataSource.getWatchLaterStatus(claimId, url("watchlater/status", "access_token" to token))

    /** Reports claimId: reportType is the chosen reason, reportEntity what is reported (a video or a comment). */
    suspend fun reportContent(reportType: String, reportEntity: String, claimId: String, token: String): Result<ReportResponse> =
        remoteDataSource.reportContent(claimId, reportType, reportEntity, url("report", "access_token" to token))
}
