/*
 * Wraps each remote call of a video player in a try/catch and turns its outcome into a Result: a
 * returned response becomes Result.Success, and any thrown Exception becomes Result.Failure
 * holding only the exception's message. The write operations (history, like, dislike) and the
 * claims lookup first build a request body from plain parameters before calling apiService. The
 * class keeps no state besides apiService, so the methods are independent and can be called in any
 * order.
 */
package videoplayer.remote

import app.livestream.AddToHistoryResponse
import app.livestream.LikeDislikeCommentResponse
import app.livestream.PinChatResponse
import app.content.feed.ContinueWatchingVideoResponse
import app.content.feed.MoreFromChannelVideoResponse
import app.content.feed.TrendingVideoResponse
import app.model.ClaimsResponse
import app.sdk.util.Result
import app.comments.CommentResponse
import app.claims.ClaimsRequestBody
import lorlelia.request.AddToHistoryRequestBody
import lorlelia.request.DislikeCommentRequest
import lorlelia.request.LikeCommentRequest
import lorlelia.request.ViewTime

class VideoPlayerRemoteDataSource(private val apiService: ServiceClient) {
    suspend fun addToHistoryWatchedVideo(
        authenticationToken: String,
        claimId: String,
        claimName: String,
        startTime: Double,
        endTime: Double,
    ): Result<AddToHistoryResponse> {
        // One view window per call: for example startTime 12.5 and endTime 40.0 give a single
        // ViewTime(12.5, 40.0), which is then wrapped as a one-element list. The order of the two
        // values is not checked.
        val viewTime = ViewTime(
            viewTimeStart = startTime,
            viewTimeEnd = endTime
        )
        val addToHistoryRequestBody = AddToHistoryRequestBody(
            claimId = claimId,
            claimName = claimName,
            viewTime = listOf(viewTime)
        )
        return try {
            // The content type is sent as a literal string argument alongside the token and the
            // body.
            val response: AddToHistoryResponse = apiService.addToHistory(
                authToken = authenticationToken,
                contentType = "application/json",
                body = addToHistoryRequestBody
            )
            Result.Success(response)
        } catch (e: Exception) {
            // Only the message survives, so the exception type and stack trace are lost, and the
            // message itself may be null.
            Result.Failure(e.message)
        }
    }

    suspend fun dislikeComment(
        authenticationToken: String,
        commentId: String,
        videoId: String,
        dislike: Boolean,
    ): Result<LikeDislikeCommentResponse> {
        // The body carries only the dislike flag; the comment and video ids go to the service as
        // separate arguments.
        val dislikeCommentRequest = DislikeCommentRequest(
            dislike = dislike
        )
        return try {
            val response: LikeDislikeCommentResponse = apiService.dislikeComment(
                authToken = authenticationToken,
                commentId = commentId,
                videoId = videoId,
                body = dislikeCommentRequest
            )
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }

    suspend fun getAdditionalContentClaimsData(
        crossHairClaimId: List<String>,
        isFeaturedVideo: Boolean,
        isShortVideo: Boolean
    ): Result<ClaimsResponse> {
        // The flags map to fields with different names: isFeaturedVideo fills unpublished and
        // isShortVideo fills all. The id list is passed as given, even if empty.
        val additionalContentClaimsBody = ClaimsRequestBody(
            claimIds = crossHairClaimId,
            unpublished = isFeaturedVideo,
            all = isShortVideo
        )
        return try {
            val response = apiService.getAdditionalContentClaims(body = additionalContentClaimsBody)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }

    /**
     * Comments are fetched by claim id alone, with no token; the success and failure mapping
     * matches the other methods.
     */
    suspend fun getComments(claimId: String): Result<CommentResponse> = try {
        val response = apiService.getComments(claimId = claimId)
        Result.Success(response)
    } catch (e: Exception) {
        Result.Failure(e.message)
    }

    /**
     * The token is the only input, so the history returned depends on whose token is passed.
     */
    suspend fun getHistoryUriList(authenticationToken: String): Result<ContinueWatchingVideoResponse> =
        try {
            val response =
                apiService.getHistory(authToken = authenticationToken)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(e.message)
        }

    suspend fun getMoreFromChannelUriList(
        channelClaimId: String,
        claimId: String
    ): Result<MoreFromChannelVideoResponse> = try {
        // Both the channel id and the current claim id are sent to the service.
        val response = apiService.getMoreFromChannel(
            channelId = channelClaimId,
            claimId = claimId
        )
        Result.Success(response)
    } catch (e: Exception) {
        Result.Failure(e.message)
    }

    suspend fun getPinChat(
        authenticationToken: String,
        channelClaimId: String
    ): Result<PinChatResponse> = try {
        // Pinned chat is looked up by channel claim id, not by video, and needs the auth token.
        val response = apiService.getPinChat(
            authToken = authenticationToken,
            contentType = "application/json",
            channelClaimId = channelClaimId
        )
        Result.Success(response)
    } catch (e: Exception) {
        Result.Failure(e.message)
    }

    /**
     * Takes no arguments and no token.
     */
    suspend fun getTrendingUriList(): Result<TrendingVideoResponse> = try {
        val response = apiService.getTrending()
        Result.Success(response)
    } catch (e: Exception) {
        Result.Failure(e.message)
    }

    suspend fun likeComment(
        authenticationToken: String,
        commentId: String,
        videoId: String,
        like: Boolean,
    ): Result<LikeDislikeCommentResponse> {
        // Mirrors dislikeComment with a like flag; both return a LikeDislikeCommentResponse.
        val likeCommentRequest = LikeCommentRequest(like = like)
        return try {
            val response: LikeDislikeCommentResponse = apiService.likeComment(
                authToken = authenticationToken,
                commentId = commentId,
                videoId = videoId,
                body = likeCommentRequest
            )
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }
}
