package lorlelia.source.remote

import app.livestream.CheckLikeResponse
import app.livestream.ViewCountResponse
import app.social.actions.AddToWatchLaterResponse
import app.social.actions.RemoveFromWatchLaterResponse
import app.social.actions.ReportResponse
import app.social.actions.WatchLaterStatusResponse
import lorlelia.model.AddToWatchLaterRequestBody
import lorlelia.model.GetTokenRequestBody
import lorlelia.model.RegisterViewCountRequestBody
import lorlelia.model.RemoveFromWatchLaterRequestBody
import lorlelia.model.ReportRequestBody
import lorlelia.model.SpinResponseItem
import lorlelia.model.WatchLaterStatusRequestBody
import lorlelia.request.CheckLikedStatusRequestBody
import lorlelia.request.LikeVideoRequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/** The video actions (likes, watch later, reports, views, token); each call names its full URL. */
interface VideoActionApi {
    @POST
    suspend fun getToken(@Url url: String, @Body body: GetTokenRequestBody): SpinResponseItem

    @POST
    suspend fun reportContent(@Url url: String, @Header("Content-Type") contentType: String, @Body body: ReportRequestBody): ReportResponse

    @POST
    suspend fun likeVideo(@Url url: String, @Header("Content-Type") contentType: String, @Body body: LikeVideoRequestBody): Any

    @POST
    suspend fun checkVideoLike(@Url url: String, @Header("Content-Type") contentType: String, @Body body: CheckLikedStatusRequestBody): CheckLikeResponse

    @POST
    suspend fun getWatchLaterStatus(@Url url: String, @Header("Content-Type") contentType: String, @Body body: WatchLaterStatusRequestBody): WatchLaterStatusResponse

    @POST
    suspend fun addToWatchLaterContent(@Url url: String, @Header("Content-Type") contentType: String, @Body body: AddToWatchLaterRequestBody): AddToWatchLaterResponse

    @POST
    suspend fun removeFromWatchLaterContent(@Url url: String, @Header("Content-Type") contentType: String, @Body body: RemoveFromWatchLaterRequestBody): RemoveFromWatchLaterResponse

    @POST
    suspend fun registerViewCount(@Url url: String, @Header("Content-Type") contentType: String, @Body body: RegisterViewCountRequestBody): ViewCountResponse
}
