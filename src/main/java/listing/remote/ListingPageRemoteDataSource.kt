/*
 * Wraps each ListingApi call in a suspend function that returns a Result, so callers branch on
 * Success or Failure instead of catching exceptions. Every method follows the same path: it builds
 * the request body when one is needed, calls the API, wraps the response in Result.Success, and
 * maps any Exception to Result.Failure. The class holds no state beyond the api it is given.
 */
package listing.remote

import app.model.CategoryResponse
import app.model.CreatorResponse
import app.model.ClaimsResponse
import app.sdk.util.Result
import app.social.actions.FollowUnfollowResponse
import app.social.request.FollowRequest
import listing.request.ListingPageRequest
import response.ElementResponse

class ListingPageRemoteDataSource(private val api: ListingApi) {

    suspend fun followCreator(
        id: String,
        vdmToken: String
    ): Result<FollowUnfollowResponse> {
        // Follow and unfollow send the same FollowRequest with the fixed type "channel"; only the
        // API method differs.
        val data = FollowRequest(id, "channel");
        return try {
            Result.Success(api.follow(vdmToken, "application/json", data))
        } catch (e: Exception) {
            // Only the message is kept, and it may be null, so the exception type is lost here.
            Result.Failure(e.message)
        }
    }

    suspend fun getListingPageCategoryData(
        ids: List<String>,
        offset: Boolean,
        rows: Boolean
    ): Result<CategoryResponse> {
        val data = ListingPageRequest(ids, offset, rows);
        return try {
            Result.Success(api.getCategories(data))
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }

    suspend fun getListingPageCreatorData(
        ids: List<String>,
        offset: Boolean,
        rows: Boolean,
        vdmToken: String
    ): Result<CreatorResponse> {
        val data = ListingPageRequest(ids, offset, rows);
        return try {
            // Unlike the category and video calls, this one also sends the token and
            // "application/json".
            Result.Success(api.getCreators(vdmToken, "application/json", data))
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }

    suspend fun getListingPageData(
        id: String
    ): Result<ElementResponse> {
        return try {
            Result.Success(api.getPage(id, 200))
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }

    suspend fun getListingPageVideoData(
        ids: List<String>,
        offset: Boolean,
        rows: Boolean
    ): Result<ClaimsResponse> {
        val data = ListingPageRequest(ids, offset, rows);
        return try {
            Result.Success(api.getVideos(data))
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }

    suspend fun unfollowCreator(
        id: String,
        vdmToken: String
    ): Result<FollowUnfollowResponse> {
        val data = FollowRequest(id, "channel");
        return try {
            Result.Success(api.unfollow(vdmToken, "application/json", data))
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }
}
