package showcase.repository

import app.model.CategoryResponse
import app.model.CreatorResponse
import app.model.ClaimsResponse
import app.sdk.util.Result
import app.sdk.util.ServiceContainer
import app.social.actions.FollowUnfollowResponse
import listing.remote.ListingPageRemoteDataSource
import response.ElementResponse

/**
 * The listing page's data (ListingPageViewModel): the page's elements, then its categories, creators
 * or videos, and following a creator. Each call hands back the remote data source's Result.
 */
class ListingPageRepository(
    private val remoteDataSource: ListingPageRemoteDataSource =
        ListingPageRemoteDataSource(ServiceContainer.getInstance().listingApi)
) {
    suspend fun getElements(elementId: String): Result<ElementResponse> =
        remoteDataSource.getListingPageData(elementId)

    suspend fun getCategories(ids: List<String>, offset: Boolean, rows: Boolean): Result<CategoryResponse> =
        remoteDataSource.getListingPageCategoryData(ids, offset, rows)

    suspend fun getCreators(ids: List<String>, offset: Boolean, rows: Boolean, authToken: String): Result<CreatorResponse> =
        remoteDataSource.getListingPageCreatorData(ids, offset, rows, authToken)

    suspend fun getVideos(ids: List<String>, offset: Boolean, rows: Boolean): Result<ClaimsResponse> =
        remoteDataSource.getListingPageVideoData(ids, offset, rows)

    suspend fun followCreator(channelClaimId: String, authToken: String): Result<FollowUnfollowResponse> =
        remoteDataSource.followCreator(channelClaimId, authToken)

    suspend fun unfollowCreator(channelClaimId: String, authToken: String): Result<FollowUnfollowResponse> =
        remoteDataSource.unfollowCreator(channelClaimId, authToken)
}
