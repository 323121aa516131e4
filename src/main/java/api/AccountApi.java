/*
 * Declares the HTTP endpoints for profile, favourites, game catalogue, game-play reporting, email
 * OTP, login, subscription, payment and coin data as a Retrofit service, which Retrofit turns into
 * an implementation whose methods each return a Call that the caller executes or enqueues.
 * Relative paths resolve against the base URL of the Retrofit instance, while fetchUrl takes a
 * whole URL. Six methods POST to the same coins path and differ only in the type the converter
 * parses the reply into. Typed results such as HomeResponse come straight from the converter;
 * JsonObject, JsonArray and Object results leave the parsing to the caller.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.ui.CategoryListResponse;
import app.ui.CheckOutResponse;
import app.ui.ClaimRewardsResponse;
import app.ui.GameDetailsResponse;
import app.ui.HomeResponse;
import app.ui.LeaderBoardResponse;
import app.ui.MaxRewardResponse;
import app.ui.PrizeBreakUpResponse;
import app.ui.SearchActivityResponse;
import app.ui.SliderResponse;
import app.ui.StreakResponse;
import app.ui.SliderResponseItem;
import app.ui.TransactionHistoryResponse;
import app.ui.SubscriptionResponseItem;
import app.ui.LoginResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Body;
import retrofit2.http.Url;

public interface AccountApi {

    /**
     * Retrofit drops a query parameter whose value is null, so a null type sends the request with
     * no type parameter.
     */
    @GET("user_profile/")
    Call<JsonObject> getUserProfile(@Query("type") String type);

    /**
     * The sf header is set per call and is skipped when null; the fixed Content-Type here takes
     * precedence over the media type carried by the RequestBody.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("user_profile/")
    Call<JsonObject> updateProfile(@Header("sf") String sf, @Body RequestBody requestBody);

    /**
     * An absolute url replaces the base URL for this one call, and a relative one is resolved
     * against it.
     */
    @GET
    Call<JsonObject> fetchUrl(@Url String url);

    /**
     * The reply is parsed into an untyped Object, so callers must inspect its structure
     * themselves.
     */
    @Headers("Content-Type: application/json")
    @POST("account/update_favorites/")
    Call<Object> updateFavorites(@Query("model") String model, @Query("make") String make, @Query("store_id") String store_id, @Body RequestBody requestBody);

    /**
     * Same query trio as updateFavorites, but the result type is org.json's JSONObject rather than
     * Gson's JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("account/update_last_played/")
    Call<JSONObject> updateLastPlayed(@Query("model") String model, @Query("make") String make, @Query("store_id") String store_id,  @Body RequestBody requestBody);

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value in the map
     * with an IllegalArgumentException instead of skipping it.
     */
    @GET("api/v2/games/gameMaster/")
    @Headers("Content-Type: application/json")
    Call<CategoryListResponse> getGameMaster(@QueryMap Map<String, String> options);


    /**
     * Each field is sent as a form-encoded body entry, and a null field is left out, so a null
     * duration or score omits that entry entirely; advId travels under the form key ag.
     */
    @FormUrlEncoded
    @POST("game-plays/")
    Call<Object> postGamePlay(@Field("sid") String sid,
                              @Field("game_id") String game_id,
                              @Field("duration") Long duration,
                              @Field("score") Long score,
                              @Field("ty") String ty,
                              @Field("GSId") String gsId,
                              @Field("ASId") String asId,
                              @Field("ag") String advId,
                              @Field("tysrc") String tysrc);

    /** The tracker's game-end sync (AppTracker.syncDataGS): the same form POST as postGamePlay. */
    @FormUrlEncoded
    @POST("game-plays/")
    Call<Object> syncGameSession(@Field("sid") String sid,
                                 @Field("game_id") String game_id,
                                 @Field("duration") Long duration,
                                 @Field("score") Long score,
                                 @Field("ty") String ty,
                                 @Field("GSId") String gsId,
                                 @Field("ASId") String asId,
                                 @Field("ag") String advId,
                                 @Field("tysrc") String tysrc);

    /**
     * Takes its JSON body as a ready-made RequestBody, built by the caller, and returns the raw
     * JsonObject reply; validateEmailOtp below uses the same pattern.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/emailOtp")
    Call<JsonObject> sendEmailOtp(@Body RequestBody requestBody);

    @Headers("Content-Type: application/json")
    @POST("api/v1/validateEmailOtp")
    Call<JsonObject> validateEmailOtp(@Body RequestBody requestBody);

    @Headers("Content-Type: application/json")
    @POST("api/v1/accounts/field/validate/")
    Call<JsonObject> validateField(@Header("sf") String sf, @Body RequestBody requestBody);

    @Headers("Content-Type: application/json")
    @POST("update/user_address/")
    Call<JsonObject> updateUserAddress(@Body RequestBody requestBody);

    /**
     * Sends no body: all login input travels in headers, and the Authorization value is passed
     * whole, so any scheme prefix must already be part of the string.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/accounts/sso/login/")
    Call<LoginResponse> jwtLogin(@Header("sf") String sf,
                                 @Header("Authorization") String authorization,
                                 @Header("use-method") String useMethod,
                                 @Header("tysrc") String tysrc);

    /**
     * Paging is driven by page_no, passed as a string; a null page or tid drops that parameter.
     */
    @GET("api/v2/games/home_template/")
    @Headers("Content-Type: application/json")
    Call<HomeResponse> getHomeTemplate(@Query("model") String model,
                                       @Query("make") String make,
                                       @Query("tid") String tid,
                                       @Query("page_no") String pageNo);

    /**
     * The id is URL-encoded into the path before the request is sent.
     */
    @GET("api/v2/games/gameMaster/{id}/details/")
    @Headers("Content-Type: application/json")
    Call<GameDetailsResponse> getGameDetails(@Path("id") String id);

    /**
     * The int parameter cannot be null, so slider_id is always sent, and 0 is sent as 0.
     */
    @GET("api/v1/sliders/sliderList")
    @Headers("Content-Type: application/json")
    Call<ArrayList<SliderResponseItem>> getSliders(@Query("slider_id") int sliderId);

    /**
     * Both int parameters are always present in the query.
     */
    @GET("leaderboard/")
    Call<LeaderBoardResponse> getLeaderboard(@Query("type") int type,
                                             @Query("game_id") int gameId);

    @GET("api/v1/category/categoryList/{category_id}/")
    Call<SliderResponse> getCategoryList(@Path("category_id") String categoryId, @Query("store_id") String storeId);

    /**
     * With no Content-Type annotation, the request uses the media type of the RequestBody itself,
     * such as a multipart body.
     */
    @POST("profile_image_upload/")
    Call<org.json.JSONObject> uploadProfileImage(@Body RequestBody request);

    @GET("api/v1/subscription/status/")
    @Headers("Content-Type: application/json")
    Call<JsonArray> getSubscriptionStatus();

    @Headers("Content-Type: application/json")
    @POST("api/v1/subscription/cancelsubscription/")
    Call<JsonObject> cancelSubscription(@Body RequestBody requestBody);

    @GET("api/v1/subscription/viewall/")
    @Headers("Content-Type: application/json")
    Call<List<SubscriptionResponseItem>> getSubscriptionList(@QueryMap Map<String, String> options);

    @Headers("Content-Type: application/json")
    @POST("api/v1/payments/invoice/")
    Call<JsonArray> getInvoice(@Body RequestBody requestBody);

    /**
     * The avatar=null query is fixed in the relative URL and sent on every call.
     */
    @GET("account/get_avatar/?avatar=null")
    Call<JsonArray> getAvatar();

    /**
     * The same coins path is used by the next five methods as well; only the response type each
     * one parses into differs.
     */
    @POST("account/jio_coins/")
    Call<PrizeBreakUpResponse> fetchJioCoinsHistory(@Body RequestBody body);

    @POST("account/jio_coins/")
    Call<TransactionHistoryResponse> fetchJioCoinsBalance(@Body RequestBody body);

    @POST("account/jio_coins/")
    Call<MaxRewardResponse> fetchJioCoinsStatus(@Body RequestBody body);

    @POST("account/jio_coins/")
    Call<ClaimRewardsResponse> fetchJioCoinsSummary(@Body RequestBody body);

    /**
     * Uses the v1 gameMaster path, unlike getGameMaster's v2 path; a null search or store_id drops
     * that parameter.
     */
    @GET("api/v1/games/gameMaster/")
    @Headers("Content-Type: application/json")
    Call<SearchActivityResponse> searchGames(@Query("store_id") String store_id,
                                        @Query("search") String search, @Query("make") String make,@Query("model") String model);
    @POST("account/jio_coins/")
    Call<JsonObject> fetchJioCoins(@Body RequestBody body);

    @POST("account/jio_coins/")
    Call<StreakResponse> fetchJioCoinsDetails(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("api/v1/payments/checkoutOrder/")
    Call<CheckOutResponse> checkoutOrder(@Body RequestBody requestBody);

    @GET("api/v1/accounts/sso/create_jwt/")
    @Headers("Content-Type: application/json")
    Call<JsonObject> createSsoJwt(@Query("pid") String pid);

    /**
     * The JsonObject body is serialized by the converter, which also supplies the content type.
     */
    @POST("api/v1/analytics/activities")
    Call<JsonObject> postAnalyticsActivities(@Body JsonObject requestBody);
}
