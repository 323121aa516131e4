package listing.remote

import app.model.CategoryResponse
import app.model.CreatorResponse
import app.model.ShowcasePageResponse
import app.model.ClaimsResponse
import app.social.actions.FollowUnfollowResponse
import app.social.request.FollowRequest
import listing.request.ListingPageRequest
import response.ElementResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The streaming API's listing pages: a page's elements, its categories, creators and videos, following. */
interface ListingApi {
    /** The showcase (watch) page's template: its tabs and rows (ShowcasePageRepository). */
    @GET("showcase")
    suspend fun getShowcasePage(): ShowcasePageResponse

    @GET("listing/{id}")
    suspend fun getPage(@Path("id") id: String, @Query("limit") limit: Int): ElementResponse

    @POST("listing/categories")
    suspend fun getCategories(@Body body: ListingPageRequest): CategoryResponse

    @POST("listing/creators")
    suspend fun getCreators(
        @Header("Authorization") vdmToken: String,
        @Header("Content-Type") contentType: String,
        @Body body: ListingPageRequest
    ): CreatorResponse

    @POST("listing/videos")
    suspend fun getVideos(@Body body: ListingPageRequest): ClaimsResponse

    @POST("follow")
    suspend fun follow(
        @Header("Authorization") vdmToken: String,
        @Header("Content-Type") contentType: String,
        @Body body: FollowRequest
    ): FollowUnfollowResponse

    @POST("unfollow")
    suspend fun unfollow(
        @Header("Authorization") vdmToken: String,
        @Header("Content-Type") contentType: String,
        @Body body: FollowRequest
    ): FollowUnfollowResponse
}
