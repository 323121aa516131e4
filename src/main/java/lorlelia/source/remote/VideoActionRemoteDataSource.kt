package lorlelia.source.remote

import app.livestream.CheckLikeResponse
import app.livestream.ViewCountResponse
import app.sdk.util.Result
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

/**
 * Each call turns any thrown exception into Result.Failure holding only its message, which may be
 * null. The stack trace and exception type are dropped.
 */
class VideoActionRemoteDataSource(private val api: VideoActionApi) {

    suspend fun getToken(
        baseUrls: String, accessToken: String,
        refreshToken: String,
        code: String
    ): Result<SpinResponseItem> {
        // The field name accsessToken is used as it stands on GetTokenRequestBody.
        val body = GetTokenRequestBody(
            accsessToken = accessToken,
            refreshToken = refreshToken,
            code = code
        )
        return try {

            // Unlike the other calls, this one passes no content-type header, only the URL and
            // body.
            val response = api.getToken(baseUrls, body)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }


    suspend fun reportContent(
        blockedItem: String,
        category: String,
        details: String,
        baseUrl: String
    ): Result<ReportResponse> {
        // Create the request body
        val body = ReportRequestBody(
            blockedItem = blockedItem,
            category = category,
            details = details
        )
        return try {
            // The content type is passed per call rather than fixed on the api.
            val headerType = "application/json"
            // Make the API call
            val response = api.reportContent(baseUrl, headerType, body)
            // Return the parsed response item
            Result.Success(response)
        } catch (e: Exception) {
            // Handle possible errors
            Result.Failure(e.message)
        }
    }


    /**
     * Returns Result<Any>, so callers get an untyped response and must cast it themselves.
     */
    suspend fun likeVideo(
        claimId: String, claimName: String, isLiked: Boolean, baseUrl: String
    ): Result<Any> {
        // Create the request body
        val body = LikeVideoRequestBody(
            claimId = claimId,
            claimName = claimName,
            liked = isLiked
        )
        return try {
            val headerType = "application/json"
            // Make the API call
            val response = api.likeVideo(baseUrl, headerType, body)
            // Return the parsed response item
            Result.Success(response)
        } catch (e: Exception) {
            // Handle possible errors
            Result.Failure(e.message)
        }
    }

    suspend fun checkVideoLike(claimId: String, baseUrl: String): Result<CheckLikeResponse> {
        // Create the request body
        val body = CheckLikedStatusRequestBody(claimId = claimId)
        return try {
            val headerType = "application/json"
            // Make the API call
            val response = api.checkVideoLike(baseUrl, headerType, body)
            // Return the parsed response item
            Result.Success(response)
        } catch (e: Exception) {
            // Handle possible errors
            Result.Failure(e.message)
        }
    }

    suspend fun getWatchLaterStatus(claimId: String, baseUrl: String): Result<WatchLaterStatusResponse> {
        // Create the request body
        val body = WatchLaterStatusRequestBody(claimId = claimId)
        return try {
            val headerType = "application/json"
            // Make the API call
            val response = api.getWatchLaterStatus(baseUrl, headerType, body)
            // Return the parsed response item
            Result.Success(response)
        } catch (e: Exception) {
            // Handle possible errors
            Result.Failure(e.message)
        }
    }

    /**
     * Takes the token before claimId, while removeFromWatchLaterContent takes claimId first. Named
     * arguments avoid mixing up these same-typed strings.
     */
    suspend fun addToWatchLaterContent(
        token: String, claimId: String, claimName: String, baseUrl: String
    ): Result<AddToWatchLaterResponse> {
        // Create the request body
        val body = AddToWatchLaterRequestBody(
            claimId = claimId,
            claimName = claimName,
            accessToken = token
        )
        return try {
            val headerType = "application/json"
            // Make the API call
            val response = api.addToWatchLaterContent(baseUrl, headerType, body)
            // Return the parsed response item
            Result.Success(response)
        } catch (e: Exception) {
            // Handle possible errors
            Result.Failure(e.message)
        }
    }

    /**
     * Here claimId comes before token, the reverse of addToWatchLaterContent.
     */
    suspend fun removeFromWatchLaterContent(
        claimId: String, token: String, baseUrl: String
    ): Result<RemoveFromWatchLaterResponse> {
        // Create the request body
        val body = RemoveFromWatchLaterRequestBody(
            claimId = claimId,
            accessToken = token
        )
        return try {
            val headerType = "application/json"
            // Make the API call
            val response = api.removeFromWatchLaterContent(baseUrl, headerType, body)
            // Return the parsed response item
            Result.Success(response)
        } catch (e: Exception) {
            // Handle possible errors
            Result.Failure(e.message)
        }
    }

    /**
     * Each call builds a fresh body and request and sends only the claim id.
     */
    suspend fun registerViewCount(claimId: String, baseUrl: String): Result<ViewCountResponse> {
        // Create the request body
        val body = RegisterViewCountRequestBody(claimId = claimId)
        return try {
            val headerType = "application/json"
            // Make the API call
            val response = api.registerViewCount(baseUrl, headerType, body)
            // Return the parsed response item
            Result.Success(response)
        } catch (e: Exception) {
            // Handle possible errors
            Result.Failure(e.message)
        }
    }

}
