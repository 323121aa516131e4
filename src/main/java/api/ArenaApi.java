package api;

import com.google.gson.JsonObject;

import app.ui.ArenaLoginResponse;
import app.ui.BaseResponse;
import app.ui.CarouselResponseItem;
import app.ui.ChallengePostScoreResponse;
import app.ui.HomeResponseUpdated;
import app.ui.LeaderboardResponse;
import app.ui.Tournament;
import app.ui.TournamentItem;
import app.ui.TournamentGameItem;
import app.ui.GameNameResponseItem;
import app.ui.TournamentIdResponse;
import app.ui.TournamentResponse;
import app.ui.UGTDetailResponse;
import app.ui.UserTournament;
import app.ui.ViewAllResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Calls that need the user session pass it in the sf header. Calls without an sf parameter go out
 * without it.
 */
public interface ArenaApi {

    @Headers("Content-Type: application/json")
    @POST("jg/validate")
    Call<ArenaLoginResponse> validateJg(@Body RequestBody requestBody);

    /**
     * There is no body parameter, so this POST sends no payload; only the path id and the sf
     * header describe the request.
     */
    @Headers("Content-Type: application/json")
    @POST("arena/tournament/join/{gameId}")
    Call<JsonObject> joinTournament(@Path("gameId") String gameId,
                                    @Header("sf") String sf);

    @Headers("Content-Type: application/json")
    @POST("arena/user/tournament")
    Call<UserTournament> createUserTournament(@Body RequestBody requestBody,
                                              @Header("sf") String sf);

    /**
     * This POST takes a challenge id, while the GETs on the same path prefix take a category id.
     */
    @Headers("Content-Type: application/json")
    @POST("arena/challenges/{id}")
    Call<ChallengePostScoreResponse>
    submitChallenge(@Path("id") String id,
                    @Header("sf") String sf,
                    @Body RequestBody body);

    /**
     * Same request as getChallenges with the parameters in reverse order. The untyped Object
     * result leaves parsing to the caller.
     */
    @GET("arena/challenges/{categoryId}")
    @Headers("Content-Type: application/json")
    Call<Object> fetchChallenges(@Header("sf") String sf,
                                @Path("categoryId") String categoryId);

    @Headers("Content-Type: application/json")
    @POST("carousels")
    Call<ArrayList<CarouselResponseItem>> getCarousels(@Body RequestBody requestBody);

    /**
     * Same request as getCategoryView, so a path change must be applied to both.
     */
    @GET("view/category/{categoryId}")
    @Headers("Content-Type: application/json")
    Call<ViewAllResponse> fetchCategoryView(@Header("sf") String sf,
                                            @Path("categoryId") String categoryId);

    @GET("view/category/{categoryId}")
    @Headers("Content-Type: application/json")
    Call<ViewAllResponse> getCategoryView(@Header("sf") String sf, @Path("categoryId") String categoryId);

    @GET("arena/challenges/{categoryId}")
    @Headers("Content-Type: application/json")
    Call<Object> getChallenges(@Header("sf") String sf, @Path("categoryId") String categoryId);

    /**
     * The template id travels as a header, not a query; being a boxed Integer, it may be null.
     */
    @GET("v2/showcase")
    @Headers("Content-Type: application/json")
    Call<HomeResponseUpdated> getShowcase(@Header("sf") String sf, @Header("template_id") Integer id);

    @GET("games")
    @Headers("Content-Type: application/json")
    Call<ArrayList<GameNameResponseItem>> getGames();

    @Headers("Content-Type: application/json")
    @POST("arena/tournament/leaderboard")
    Call<List<Object>> getTournamentLeaderboard(@Body RequestBody body, @Header("sf") String sf);

    /**
     * GET form of the leaderboard with both ids in the path, unlike the POST variant above, which
     * takes a body.
     */
    @GET("arena/tournament/leaderboard/{tournamentId}/{pageView}")
    @Headers("Content-Type: application/json")
    Call<LeaderboardResponse> getTournamentLeaderboardPage(@Path("tournamentId") String tournamentId,
                                                           @Path("pageView") String pageView,
                                                           @Header("sf") String sf);

    @GET("ugttemplate/{id}")
    @Headers("Content-Type: application/json")
    Call<TournamentResponse> getUgtTemplate(@Path("id") int id, @Header("sf") String sf);

    /**
     * Unlike getTournaments, this uses the unprefixed tournaments path and sends no sf header.
     */
    @Headers("Content-Type: application/json")
    @POST("tournaments")
    Call<ArrayList<TournamentItem>> getTournamentList(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("arena/tournaments")
    Call<List<Tournament>> getTournaments(@Header("sf") String sf, @Body RequestBody body);

    @GET("arena/user/tournament/{id}")
    @Headers("Content-Type: application/json")
    Call<UGTDetailResponse> getUserTournament(@Path("id") String id, @Header("sf") String sf);

    @GET("arena/games/ugt")
    @Headers("Content-Type: application/json")
    Call<ArrayList<TournamentGameItem>> getUgtGames(@Header("sf") String sf);

    @GET("arena/tournament/{tournamentId}")
    @Headers("Content-Type: application/json")
    Call<TournamentIdResponse> getTournament(@Path("tournamentId") String tournamentId,
                                             @Header("sf") String sf);

    /**
     * One challenge by its id; the untyped Object result leaves parsing to the caller, as with
     * getChallenges.
     */
    @GET("arena/challenge/{challengeId}")
    @Headers("Content-Type: application/json")
    Call<Object> getChallengeDetails(@Header("sf") String sf, @Path("challengeId") String challengeId);

    /**
     * Same request as getTournament, under the name the game-play screen uses.
     */
    @GET("arena/tournament/{tournamentId}")
    @Headers("Content-Type: application/json")
    Call<TournamentIdResponse> getTournamentDetails(@Path("tournamentId") String tournamentId, @Header("sf") String sf);

    /**
     * Same request as getTournamentLeaderboardPage, under the name the winners tab uses.
     */
    @GET("arena/tournament/leaderboard/{tournamentId}/{pageView}")
    @Headers("Content-Type: application/json")
    Call<LeaderboardResponse> getLeaderboardDetails(@Path("tournamentId") String tournamentId,
                                                    @Path("pageView") String pageView,
                                                    @Header("sf") String sf);

    /**
     * Same request as getTournamentLeaderboardPage, under the name the leaderboard screen uses.
     */
    @GET("arena/tournament/leaderboard/{tournamentId}/{pageView}")
    @Headers("Content-Type: application/json")
    Call<LeaderboardResponse> getLeaderboard(@Path("tournamentId") String tournamentId,
                                             @Path("pageView") String pageView,
                                             @Header("sf") String sf);

    /**
     * Same request as getLeaderboard, under the name the post-score dialog uses; it reads the
     * answer as the common wrapper (status, data).
     */
    @GET("arena/tournament/leaderboard/{tournamentId}/{pageView}")
    @Headers("Content-Type: application/json")
    Call<BaseResponse> getLeaderboardResult(@Path("tournamentId") String tournamentId,
                                            @Path("pageView") String pageView,
                                            @Header("sf") String sf);

    /**
     * Same request as getShowcase, under the name the arena home uses (its template id in the
     * header).
     */
    @GET("v2/showcase")
    @Headers("Content-Type: application/json")
    Call<HomeResponseUpdated> fetchArenaHome(@Header("sf") String sf, @Header("template_id") Integer id);

    /**
     * Same request as getCarousels, under the name the esports home uses for its first list.
     */
    @Headers("Content-Type: application/json")
    @POST("carousels")
    Call<ArrayList<CarouselResponseItem>> requestPrimary(@Body RequestBody requestBody);

    /**
     * Same request as getTournamentList, under the name the esports home uses for its second
     * list.
     */
    @Headers("Content-Type: application/json")
    @POST("tournaments")
    Call<ArrayList<TournamentItem>> requestSecondary(@Body RequestBody body);

    /**
     * Same request as getGames, under the name the esports home uses.
     */
    @GET("games")
    @Headers("Content-Type: application/json")
    Call<ArrayList<GameNameResponseItem>> requestList();

    /**
     * Same request as submitChallenge, under the name the challenge score screen uses.
     */
    @Headers("Content-Type: application/json")
    @POST("arena/challenges/{id}")
    Call<ChallengePostScoreResponse> postChallengeScore(@Path("id") String id,
                                                        @Header("sf") String sf,
                                                        @Body RequestBody body);

    /**
     * A tournament score: the body holds the tournament id and the score.
     */
    @Headers("Content-Type: application/json")
    @POST("arena/tournament/score")
    Call<BaseResponse> postScore(@Body RequestBody body, @Header("sf") String sf);

    /**
     * Same request as getCategoryView, under the name the tournaments view-all screen uses.
     */
    @GET("view/category/{categoryId}")
    @Headers("Content-Type: application/json")
    Call<ViewAllResponse> fetchCategory(@Header("sf") String sf, @Path("categoryId") String categoryId);
}
