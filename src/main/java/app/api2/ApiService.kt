package app.api2

import app.account.ActivePolicyResponseItem
import app.account.CrownResponseItem
import app.account.DayStreaksResponse
import app.account.GopResponse
import app.account.PollResponse
import app.account.PollSubmitResult
import app.account.RewardAccount
import app.account.SyncKycResponse
import app.account.TransactionHistoryResponse
import app.account.UserCurrency
import app.reward.QuizResponse
import app.rewards.NewSpinWheelResponse
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The economy service (GamifyApiClient builds it on the environment's base URL; the session cookie,
 * app name and tracking headers are added by its interceptors).
 */
interface ApiService {

    /** The app's global configuration (policy, primary currency). */
    @GET("config/{configId}")
    fun appConfig(@Path("configId") configId: String): Call<JsonObject>

    /** The policies (campaigns) in the given state, e.g. "Live". */
    @GET("policies")
    fun livePolicies(@Query("status") status: String): Call<List<ActivePolicyResponseItem>>

    @GET("user/details")
    fun userDetails(): Call<ResponseBody>

    @GET("user/currencies")
    fun currencies(): Call<ArrayList<UserCurrency>>

    @POST("auth/otp/generate")
    fun generateOtp(@Header("appname") appName: String, @Body body: JsonObject): Call<JsonObject>

    @POST("auth/otp/verify")
    fun verifyOtp(
        @Header("appname") appName: String,
        @Header("Cookie") loginSession: String,
        @Body body: JsonObject
    ): Call<JsonObject>

    /** The x-identity header for the current user. */
    @GET("user/xheader")
    fun xHeader(): Call<JsonObject>

    @POST("policies/{policyId}/reward")
    fun rewardUser(@Path("policyId") policyId: String, @Query("source") source: String): Call<RewardAccount>

    @POST("auth/oauth")
    fun oauthToken(@Header("appname") appName: String, @Query("auth_server") authServer: String): Call<Void>

    @GET("user/kyc")
    fun syncKyc(): Call<SyncKycResponse>

    /** One page of ledger entries, from index start to end, of one transaction type and currency. */
    @GET("user/transactions")
    fun getTransactionHistory(
        @Query("start") start: Int,
        @Query("end") end: Int,
        @Query("transaction_type") transactionType: String,
        @Query("currency_type") currencyType: String
    ): Call<TransactionHistoryResponse>

    /** A poll. */
    @GET("policies/{policyId}")
    fun fetchPolicy(@Path("policyId") policyId: String): Call<PollResponse>

    @POST("policies/{policyId}/submit")
    fun submitOption(
        @Path("policyId") policyId: String,
        @Query("reward") reward: Boolean,
        @Body body: RequestBody
    ): Call<PollSubmitResult>

    /** A page of a quiz. */
    @GET("policies/{policyId}/pages/{pageId}")
    fun fetchPage(@Path("policyId") policyId: String, @Path("pageId") pageId: Int): Call<QuizResponse>

    @POST("policies/{policyId}/answer")
    fun submitAnswer(
        @Path("policyId") policyId: String,
        @Query("reward") reward: Boolean,
        @Body body: RequestBody
    ): Call<QuizResponse>

    @GET("policies/{policyId}/streaks")
    fun fetchStreaks(@Path("policyId") policyId: String): Call<DayStreaksResponse>

    /** The spin wheel of the selected policies. */
    @POST("spinwheel/selections")
    fun submitSelections(@Body policyIds: List<String>, @Query("reward") reward: Boolean): Call<NewSpinWheelResponse>

    @GET("policies/{policyId}/cards")
    fun fetchPolicyList(@Path("policyId") policyId: String): Call<List<CrownResponseItem>>

    /** The wallet settings (groups of policies) of the session's app. */
    @GET("settings")
    fun fetchSettings(@Query("app") appName: String): Call<GopResponse>

    @POST("analytics/events")
    fun postAnalyticsEvents(@Body payload: JsonObject): Call<Void>

    @POST("analytics/clicks")
    fun postClickEvents(@Body session: JsonObject): Call<Void>

    @POST("analytics/sessions")
    fun postSessionEvents(@Body session: JsonObject): Call<Void>

    @POST("analytics/pages")
    fun postPageEvents(@Body session: JsonObject): Call<Void>
}
