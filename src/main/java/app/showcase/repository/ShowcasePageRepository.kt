package app.showcase.repository

import app.model.CategoryResponse
import app.model.CreatorResponse
import app.model.ShowcasePageResponse
import app.model.ClaimsResponse
import app.sdk.util.Result
import app.sdk.util.ServiceContainer
import app.social.actions.FollowUnfollowResponse
import listing.remote.ListingApi
import listing.remote.ListingPageRemoteDataSource

/**
 * The showcase page's data (ShowcasePageViewModel): the page's template, then the claims of each
 * row by its kind (categories, creators, other videos), and following a creator. A thrown
 * exception comes back as Result.Failure holding its message.
 */
class ShowcasePageRepository(
    private val api: ListingApi = ServiceContainer.getInstance().listingApi,
    private val remoteDataSource: ListingPageRemoteDataSource = ListingPageRemoteDataSource(api)
) {
    suspend fun getShowcasePage(): Result<ShowcasePageResponse> {
        return try {
            Result.Success(api.getShowcasePage())
        } catch (e: Exception) {
            Result.Failure(e.message)
        }
    }

    suspend fun getCategoryClaims(uris: List<String>, offset: Boolean, rows: Boolean): Result<CategoryResponse> =
        remoteDataSource.getListingPageCategoryData(uris, offset, rows)

    suspend fun getCreatorClaims(uris: List<String>, offset: Boolean, rows: Boolean, token: String): Result<CreatorResponse> =
        remoteDataSource.getListingPageCreatorData(uris, offset, rows, token)

    suspend fun getOtherClaims(uris: List<String>, offset: Boolean, rows: Boolean): Result<ClaimsResponse> =
        remoteDataSource.getListingPageVideoData(uris, offset, rows)

    suspend fun followCreator(claimId: String, token: String): Result<FollowUnfollowResponse> =
        remoteDataSource.followCreator(claimId, token)

    suspend fun unfollowCreator(claimId: String, token: String): Result<FollowUnfollowResponse> =
        remoteDataSource.unfollowCreator(claimId, token)
}
