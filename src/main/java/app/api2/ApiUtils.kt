/*
 * Wraps the backend's REST calls, each made through a new GamifyApiClient and enqueued
 * asynchronously, and turns every answer into a callback, mostly of a success flag, a status code
 * and a payload. In most methods -500 stands for a transport failure or a rejected answer. Results
 * are written into the SessionStore singleton (tracker, deviceInfo, subscriberId, sessionToken,
 * cacheMap and others), and some are also persisted with putValue, so later calls read what
 * earlier ones stored. Login depends on order: requestOtp saves the loginSession cookie value that
 * verifyOtp sends back, and verifyOtp then saves the X-Identity header and the subscriber id.
 * setOauthToken seeds region, language and a cookie, then on success enqueues fetchXHeader,
 * fetchUserDetails and fetchCurrencies without waiting for one another, so their callbacks may
 * finish in any order.
 */
package app.api2

import android.content.Context
import android.webkit.CookieManager
import app.account.AppConfigResponse
import app.account.ActivePolicyResponseItem
import app.account.RewardAccount
import app.account.SyncKycResponse
import app.account.UserCurrency
import app.session.GamifyApiClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.SessionStore
import session.SessionStore.appName
import session.SessionStore.cacheMap
import session.SessionStore.deviceInfo
import session.SessionStore.getValue
import session.SessionStore.language
import session.SessionStore.log
import session.SessionStore.loginSessionKey
import session.SessionStore.observer
import session.SessionStore.putValue
import session.SessionStore.region
import session.SessionStore.sessionIdKey
import session.SessionStore.subscriberIdKey
import session.SessionStore.tracker
import session.SessionStore.userSessionKey
import session.SessionStore.xidHeaderKey

object ApiUtils {

    /**
     * Log tag for setOauthToken's log lines; tag exposes it read-only.
     */
    private var TAG = "ApiUtils"

    val tag: String get() = TAG

    // The names the crowns wallet (api.CrownsApi) calls these by: the config, and the balances,
    // which fetchCurrencies keeps in SessionStore.cacheMap before onUpdated runs.
    fun getConfig(context: Context, configCallBack: (Boolean, Int, AppConfigResponse?) -> Unit) =
        fetchAppConfig(context, configCallBack)

    /**
     * The success flag, code and list are dropped, so onUpdated runs after failures too. Callers
     * must read the balances from cacheMap, which only a successful response refreshes.
     */
    fun getBalance(context: Context, onUpdated: () -> Unit) =
        fetchCurrencies(context) { _, _, _ -> onUpdated() }

    /**
     * On status 200 the parsed config is stored in SessionStore.tracker and the primary currency
     * type in deviceInfo before the callback gets (true, 200, config). Any other status, or a
     * transport failure, gives (false, -500, null).
     */
    fun fetchAppConfig(
        context: Context,
        appConfigResponse: (Boolean, Int, AppConfigResponse?) -> Unit
    ) {

        val loginSession = getValue(context, userSessionKey, "s")

        val gamifyClient = GamifyApiClient(context)

        // The key is built from appName in upper case; for example, appName "demo" requests
        // "APP_GLOBALCONFIGURATIONS_DEMO".
        val call: Call<JsonObject> =
            gamifyClient.apiService.appConfig("APP_GLOBALCONFIGURATIONS_" + appName.uppercase())
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                // The body is parsed before the status is checked. A missing body becomes the text
                // "null", which Gson parses to null, so the error branch is still reached without
                // an exception.
                val appConfigResponseStr = response.body().toString()
                val appConfigResponseData: AppConfigResponse? =
                    Gson().fromJson(appConfigResponseStr, AppConfigResponse::class.java)

                if (response.code() == 200) {
                    tracker = appConfigResponseData

                    appConfigResponseData?.let {
                        // Falls back to "Crowns" when the config, its policy, the currency details
                        // or the type itself is null.
                        deviceInfo = it.policy?.currencyDetails?.primaryCurrencyType ?: "Crowns"
                        log(
                            0,
                            "DevTag",
                            "primaryCurrency: $deviceInfo"
                        )
                    }


                    appConfigResponse.invoke(true, 200, appConfigResponseData)
                } else {
                    appConfigResponse.invoke(false, -500, null)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.printStackTrace()
                appConfigResponse.invoke(false, -500, null)
            }

        })
    }

    /**
     * The callback runs only for a successful answer with a non-null body. A rejected answer
     * produces no callback at all, and a transport failure clears SessionStore.listeners instead,
     * so callers cannot treat the callback as a completion signal.
     */
    fun fetchLivePolicies(
        context: Context,
        livePoliciesCallBack: (List<ActivePolicyResponseItem>) -> Unit
    ) {


        val loginSession = getValue(context, userSessionKey, "s")

        val gamifyClient = GamifyApiClient(context)

        val call: Call<List<ActivePolicyResponseItem>> =
            gamifyClient.apiService.livePolicies("Live")

        call.enqueue(object : Callback<List<ActivePolicyResponseItem>> {
            override fun onResponse(
                call: Call<List<ActivePolicyResponseItem>>,
                response: Response<List<ActivePolicyResponseItem>>
            ) {
                val statusCode = response.code()
                if (response.isSuccessful && response.body() != null) {
                    livePoliciesCallBack.invoke(response.body()!!)

                }
            }

            override fun onFailure(call: Call<List<ActivePolicyResponseItem>>, t: Throwable) {

                t.printStackTrace()
                SessionStore.listeners = null
            }

        })
    }

    /**
     * Parses the raw body into a JSONObject and copies the keys it recognises into SessionStore
     * fields. Only the subscriber id is also persisted. userSessionId is stored as countryCode,
     * and only when the answer carries SubscriberId.
     */
    fun fetchUserDetails(
        context: Context,
        userSessionId: String,
        userDetailsCallBack: (Boolean, JSONObject) -> Unit
    ) {


        val gamifyClient = GamifyApiClient(context)

        var call: Call<ResponseBody> = gamifyClient.apiService.userDetails()

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.code() == 200 && response.body() != null) {
                    // OkHttp's ResponseBody.string() consumes the stream, so the body text can be
                    // read only this once.
                    val userDetails = response.body()!!.string()
                    val userDetail = JSONObject(userDetails)

                    // Each key is optional; when one is absent, the value SessionStore already
                    // held stays unchanged.
                    if (userDetail.has("SubscriberId")) {
                        // org.json returns JSONObject.NULL rather than null for a JSON null, so
                        // such a value is stored as the text "null".
                        var subscriberId = userDetail.get("SubscriberId") ?: ""
                        subscriberId = subscriberId.toString()
                        SessionStore.subscriberId = subscriberId
                        SessionStore.putValue(
                            context,
                            subscriberIdKey,
                            subscriberId.toString(),
                            "s"
                        )
                        SessionStore.countryCode = userSessionId
                    }
                    if (userDetail.has("kyc_status")) {
                        SessionStore.apiKey = (userDetail.get("kyc_status") ?: "").toString()
                    }
                    if (userDetail.has("kyc_status_description")) {
                        SessionStore.endpoint =
                            (userDetail.get("kyc_status_description") ?: "").toString()
                    }
                    if (userDetail.has("cash_section")) {
                        // cash_section must be a JSON boolean. A string such as "true" fails the
                        // cast and throws inside onResponse, and then no callback runs.
                        SessionStore.loggedIn = (userDetail.get("cash_section") ?: false) as Boolean
                    }
                    if (userDetail.has("bp_id")) {
                        SessionStore.accessToken = (userDetail.get("bp_id") ?: "").toString()
                    }
                    if (userDetail.has("bpfr")) {
                        SessionStore.refreshToken = (userDetail.get("bpfr") ?: "").toString()
                    }
                    userDetailsCallBack.invoke(
                        true,
                        userDetail
                    )
                } else {
                    if (response.errorBody() != null) response.code()
                        .let { SessionStore.buildErrorJson(it, (response.errorBody() ?: "").toString()) }
                    else SessionStore.buildErrorJson(500, "Unknown error")
                    // A rejected answer hands the callback an empty JSONObject, while a transport
                    // failure below passes the JSON built by buildErrorJson(500, ...).
                    userDetailsCallBack.invoke(
                        false,
                        JSONObject()
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                userDetailsCallBack.invoke(
                    false,
                    SessionStore.buildErrorJson(500, "Unknown error")
                )
            }
        })

    }

    /**
     * On success, each currency is copied into the returned list, added to a JSONArray as a
     * single-key object, and cached by type in cacheMap. For example, a body of
     * [{currencyType:"Crowns", currencyValue:50}] gives [{"Crowns":50}] and cacheMap["Crowns"] =
     * 50. A rejected answer or a failure gives (false, -500, empty list) and leaves cacheMap as it
     * was.
     */
    fun fetchCurrencies(
        context: Context,
        currencyCallBack: (Boolean, Int, ArrayList<UserCurrency>) -> Unit
    ) {


        val loginSession = getValue(context, userSessionKey, "s")

        val gamifyClient = GamifyApiClient(context)

        val call: Call<ArrayList<UserCurrency>> = gamifyClient.apiService.currencies()

        call.enqueue(object : Callback<ArrayList<UserCurrency>> {
            override fun onResponse(
                call: Call<ArrayList<UserCurrency>>,
                response: Response<ArrayList<UserCurrency>>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val currencies = arrayListOf<UserCurrency>()

                    val balContents = JSONArray()
                    for (userCurrency in response.body()!!) {
                        currencies.add(userCurrency)

                        // With org.json, putting a null value removes the key, so an entry without
                        // a value adds an empty object to the array, while cacheMap stores 0 for
                        // it.
                        balContents.put(JSONObject().apply {
                            put(
                                userCurrency?.currencyType ?: "",
                                userCurrency?.currencyValue
                            )
                        })
                        // A null entry or type is cached under the empty key; a later entry of the
                        // same type overwrites an earlier one.
                        cacheMap[userCurrency?.currencyType ?: ""] =
                            userCurrency?.currencyValue ?: 0
                    }
                    // The observer is notified before currencyCallBack runs, even when the list is
                    // empty.
                    observer?.onCurrencyList(balContents)
                    currencyCallBack.invoke(true, response.code(), currencies)
                } else {
                    currencyCallBack.invoke(false, -500, arrayListOf())
                }
            }

            override fun onFailure(call: Call<ArrayList<UserCurrency>>, t: Throwable) {
                currencyCallBack.invoke(false, -500, arrayListOf())
                t.printStackTrace()
            }
        })

    }

    /**
     * Posts the number as msisdn under appName. Success needs both status 200 and a loginSession
     * cookie, which is kept for verifyOtp.
     */
    fun requestOtp(
        context: Context,
        mobileNumber: String,
        generateOtpCallBack: (Boolean, Int) -> Unit
    ) {

        val requestBody = com.google.gson.JsonObject()
        requestBody.addProperty("msisdn", mobileNumber)

        val gamifyClient = GamifyApiClient(context)
        val call: Call<JsonObject> =
            gamifyClient.apiService.generateOtp(appName, requestBody)

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Take the loginSession value from the Set-Cookie header that holds it
                val loginSession = response.headers().values("Set-Cookie").map { it.split(";")[0] }
                    .firstOrNull { it.startsWith("loginSession=") }?.removePrefix("loginSession=")
                if (response.code() == 200 && loginSession != null) {
                    // For a header of "loginSession=abc; Path=/; HttpOnly" the stored value is
                    // "abc". An answer without one fails, as verifyOtp could not carry a session.
                    putValue(context, loginSessionKey, loginSession, "s")
                    generateOtpCallBack.invoke(true, response.code())
                } else {
                    // Failures report the real status code, not -500. For example, a 200 answer
                    // without the cookie gives (false, 200).
                    generateOtpCallBack.invoke(false, response.code())
                    if (response.errorBody() != null) response.code()
                        .let { SessionStore.buildErrorJson(it, (response.errorBody() ?: "").toString()) }
                    else SessionStore.buildErrorJson(500, "Unknown error")
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.printStackTrace()
                generateOtpCallBack.invoke(false, -500)
            }
        })

    }

    /**
     * Sends the number and code together with the loginSession cookie that requestOtp saved. It
     * succeeds only when a 200 answer carries a payload object.
     */
    fun verifyOtp(
        context: Context,
        mobileNumber: String,
        otp: String,
        verifyOtpCallBack: (Boolean, Int, String) -> Unit
    ) {

        val requestBody = com.google.gson.JsonObject()
        requestBody.addProperty("msisdn", mobileNumber)
        requestBody.addProperty("otp", otp)

        // If requestOtp has not stored a session, this holds whatever getValue returns for a
        // missing key, and the header is built from that value.
        val sessionId = getValue(context, loginSessionKey, "s")

        val gamifyClient = GamifyApiClient(context)
        // A stored value of "abc" is sent as the header "loginSession=abc".
        val call: Call<JsonObject> = gamifyClient.apiService.verifyOtp(
            appName,
            "loginSession=${sessionId}",
            requestBody
        )
        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

                if (response.code() == 200 && response.body() != null) {
                    // The Gson JsonObject is serialised back to text so that org.json can read the
                    // payload as a JSONObject.
                    val body = JSONObject(response.body().toString())

                    // A missing header is stored as "", which overwrites any earlier token before
                    // the payload is checked.
                    val xIdentity = response.headers().get("X-Identity")
                    SessionStore.sessionToken = xIdentity ?: ""
                    putValue(context, xidHeaderKey, xIdentity ?: "", "s")

                    if (body.has("payload")) {
                        // The payload must be a JSON object; any other type fails this cast and
                        // throws.
                        val payload = body.get("payload") as JSONObject
                        val subscriberId = payload.get("subscriber_id") ?: ""
                        SessionStore.subscriberId = subscriberId.toString()
                        putValue(
                            context,
                            subscriberIdKey,
                            subscriberId,
                            "s"
                        )
                        verifyOtpCallBack.invoke(
                            true,
                            response.code(),
                            (response.body() as JsonObject).get("message").toString()
                        )
                    } else verifyOtpCallBack.invoke(false, response.code(), "Empty Payload")

                } else {
                    // A rejected login clears the persisted subscriber id and user session, along
                    // with the in-memory countryCode and subscriberId, so nothing from an earlier
                    // login remains.
                    putValue(context, subscriberIdKey, "", "s")
                    putValue(context, userSessionKey, "", "s")
                    SessionStore.countryCode = ""
                    SessionStore.subscriberId = ""

                    if (response.errorBody() != null) response.code()
                        .let { SessionStore.buildErrorJson(it, (response.errorBody() ?: "").toString()) }
                    else SessionStore.buildErrorJson(500, "Unknown error")
                    verifyOtpCallBack.invoke(false, response.code(), "Something Went Wrong!")

                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // A transport failure clears the same state and reports -500.
                putValue(context, subscriberIdKey, "", "s")
                putValue(context, userSessionKey, "", "s")
                SessionStore.countryCode = ""
                SessionStore.subscriberId = ""

                t.printStackTrace()
                verifyOtpCallBack.invoke(
                    false,
                    -500,
                    "Something Went Wrong!!"
                )
            }

        })

    }

    /**
     * Reads the X-Identity header. On a successful answer it stores the header as sessionToken and
     * persists it, then passes it to the callback.
     */
    fun fetchXHeader(
        context: Context,
        xHeaderCallBack: (Boolean, Int, String) -> Unit
    ) {


        val loginSession = getValue(context, userSessionKey, "s")


        val gamifyClient = GamifyApiClient(context)

        val call: Call<JsonObject> = gamifyClient.apiService.xHeader()

        call.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                var xIdentity: String? = ""
                val statusCode = response.code()
                // Trace: a 2xx answer without the header first stores "" as the token, then the !!
                // below throws, and the catch reports (false, code, "").
                try {
                    xIdentity = response.headers().get("X-Identity")
                    if (response.isSuccessful) {
                        SessionStore.sessionToken = xIdentity ?: ""
                        putValue(context, xidHeaderKey, xIdentity ?: "", "s")
                        // A missing header fails here and is reported as an error below
                        xHeaderCallBack.invoke(true, statusCode, xIdentity!!)
                    } else {
                        xHeaderCallBack.invoke(false, statusCode, "")
                    }
                } catch (e: Exception) {
                    xHeaderCallBack.invoke(false, statusCode, "")
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                t.printStackTrace()
                xHeaderCallBack.invoke(false, -500, "")
            }
        })
    }

    /**
     * Requests a reward of policyId for who and passes the parsed RewardAccount on.
     */
    fun rewardUser(
        context: Context,
        who: String,
        policyId: String,
        rewardUserCallBack: (Boolean, Int, RewardAccount?) -> Unit
    ) {

        val loginSession = getValue(context, userSessionKey, "s")

        val gamifyClient = GamifyApiClient(context)

        val call: Call<RewardAccount> = gamifyClient.apiService.rewardUser(policyId, who)

        call.enqueue(object : Callback<RewardAccount> {
            override fun onResponse(
                call: Call<RewardAccount>,
                response: Response<RewardAccount>
            ) {

                val statusCode = response.code()
                if (response.isSuccessful) {

                    val data = response.body()

                    if (data != null && data.rewardSuccess == true && data.totalBalance != null) {

                        val balContents = JSONArray()
                        for (totalBalanceItem in data.totalBalance!!) {
                            if (totalBalanceItem?.currencyType != null) {
                                balContents.put(JSONObject().apply {
                                    put(
                                        totalBalanceItem.currencyType,
                                        totalBalanceItem.currencyValue
                                    )
                                })
                            }
                        }
                    }
                    // Success needs a body with rewardSuccess true. A 2xx answer with
                    // rewardSuccess false still hands over its body, as (false, code, data).
                    rewardUserCallBack.invoke(
                        data != null && data.rewardSuccess == true,
                        response.code(),
                        data
                    )
                } else {
                    // The callback runs before the error JSON is built and receives the real
                    // status code.
                    rewardUserCallBack.invoke(false, response.code(), null)
                    if (response.errorBody() != null)
                        SessionStore.buildErrorJson(statusCode, (response.errorBody() ?: "").toString())
                    else SessionStore.buildErrorJson(500, "Unknown error")
                }
            }

            override fun onFailure(call: Call<RewardAccount>, t: Throwable) {
                t.printStackTrace()
                rewardUserCallBack.invoke(false, -500, null)
            }
        })
    }

    /**
     * The callback can run twice: once with the result of clearing session cookies, and once with
     * the result of the OAuth request (or false on a transport failure).
     */
    fun setOauthToken(
        context: Context,
        sessionId: String,
        domainName: String,
        authServer: String,
        isSuccessCallBack: (Boolean) -> Unit
    ) {

        fun invokeCallback(success: Boolean) {
            isSuccessCallBack.invoke(success)
        }

        SessionStore.log(
            0,
            TAG,
            "setOauthToken sessionId received"
        )

        // domainName goes into region and sessionId into language; both are read back as the
        // cookie's URL and value below.
        SessionStore.region = domainName
        SessionStore.language = sessionId
        putValue(context, sessionIdKey, sessionId, "s")

        val cookieManager = CookieManager.getInstance()

        // The removal is asynchronous; its Boolean result is passed to isSuccessCallBack through
        // invokeCallback.
        cookieManager.removeSessionCookies(::invokeCallback)


        // region and language here are the SessionStore values assigned just above.
        CookieManager.getInstance().setCookie(region, language)

        val gamifyClient = GamifyApiClient(context)
        val call = gamifyClient.apiService.oauthToken(appName, authServer)
        call.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                val statusCode = response.code()
                isSuccessCallBack.invoke(response.isSuccessful)

                if (response.isSuccessful) {


                    // On success three requests are enqueued back to back. They do not wait for
                    // each other, and their results are only logged.
                    fetchXHeader(context) { success, errorCode, xIdentity ->
                        if (success) log(1, TAG, "setOauthToken xHeader Cookie received")
                        else log(1, TAG, "setOauthToken Error setting xIdentity for oAuth flows")
                    }

                    // The stored user session is cast to String; a value of another type throws
                    // here before the request is made.
                    fetchUserDetails(
                        context,
                        (getValue(context, userSessionKey, "s") as String)
                    ) { success, response ->
                        if (success) log(1, TAG, "setOauthToken User details retrieved: $response")
                        else log(1, TAG, "setOauthToken Error retrieving user details")
                    }

                    fetchCurrencies(context) { success, errorCode, response ->
                        log(1, TAG, "setOauthToken getAccountBalance Response: $success")
                        if (success) {
                            log(
                                1,
                                TAG,
                                "setOauthToken getAccountBalance list: $response"
                            )
                            // fetchCurrencies has already notified the observer, so an empty list
                            // leads to a second notification with an empty array.
                            if (response.isEmpty())
                                observer?.onCurrencyList(JSONArray(response))
                        } else log(
                            1,
                            TAG,
                            "setOauthToken getAccountBalance failed"
                        )
                    }

                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                t.printStackTrace()
                isSuccessCallBack.invoke(false)
            }
        })
    }

    /**
     * The callback runs only for a successful answer with a non-null body. Rejected answers and
     * transport failures produce no callback, so callers get no signal for them.
     */
    fun syncKyc(
        context: Context,
        userSessionId: String,
        syncKycCallBack: (SyncKycResponse) -> Unit
    ) {


        val loginSession = getValue(context, userSessionKey, "s")

        val gamifyClient = GamifyApiClient(context)

        val call: Call<SyncKycResponse> = gamifyClient.apiService.syncKyc()

        call.enqueue(object : Callback<SyncKycResponse> {
            override fun onResponse(
                call: Call<SyncKycResponse>,
                response: Response<SyncKycResponse>
            ) {
                val statusCode = response.code()
                if (response.isSuccessful && response.body() != null) {
                    syncKycCallBack.invoke(response.body()!!)

                }
            }

            override fun onFailure(call: Call<SyncKycResponse>, t: Throwable) {
                t.printStackTrace()
            }

        })

    }
}
