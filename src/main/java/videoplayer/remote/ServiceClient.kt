package videoplayer.remote

import app.claims.ClaimsRequestBody
import app.comments.CommentResponse
import app.content.feed.ContinueWatchingVideoResponse
import app.content.feed.MoreFromChannelVideoResponse
import app.content.feed.TrendingVideoResponse
import app.livestream.AddToHistoryResponse
import app.livestream.LikeDislikeCommentResponse
import app.livestream.PinChatResponse
import app.model.ClaimsResponse
import lorlelia.request.AddToHistoryRequestBody
import lorlelia.request.DislikeCommentRequest
import lorlelia.request.LikeCommentRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The streaming API's video endpoints (ServiceContainer.streamApi). */
interface ServiceClient {
    @POST("history")
    suspend fun addToHistory(
        @Header("Authorization") authToken: String,
        @Header("Content-Type") contentType: String,
        @Body body: AddToHistoryRequestBody
    ): AddToHistoryResponse

    @GET("history")
    suspend fun getHistory(@Header("Authorization") authToken: String): ContinueWatchingVideoResponse

    @POST("videos/{videoId}/comments/{commentId}/like")
    suspend fun likeComment(
        @Header("Authorization") authToken: String,
        @Path("commentId") commentId: String,
        @Path("videoId") videoId: String,
        @Body body: LikeCommentRequest
    ): LikeDislikeCommentResponse

    @POST("videos/{videoId}/comments/{commentId}/dislike")
    suspend fun dislikeComment(
        @Header("Authorization") authToken: String,
        @Path("commentId") commentId: String,
        @Path("videoId") videoId: String,
        @Body body: DislikeCommentRequest
    ): LikeDislikeCommentResponse

    @POST("claims")
    suspend fun getAdditionalContentClaims(@Body body: ClaimsRequestBody): ClaimsResponse

    @GET("claims/{claimId}/comments")
    suspend fun getComments(@Path("claimId") claimId: String): CommentResponse

    @GET("channels/{channelId}/videos")
    suspend fun getMoreFromChannel(
        @Path("channelId") channelId: String,
        @Query("exclude") claimId: String
    ): MoreFromChannelVideoResponse

    @GET("channels/{channelClaimId}/pinchat")
    suspend fun getPinChat(
        @Header("Authorization") authToken: String,
        @Header("Content-Type") contentType: String,
        @Path("channelClaimId") channelClaimId: String
    ): PinChatResponse

    @GET("trending")
    suspend fun getTrending(): TrendingVideoResponse
}
