/*
 * Signs a user in through a token or through data saved from an earlier login, then sets up the
 * game SDK and loads home data. setToken maps a ty source to a token type and, when no login is
 * pending, calls jwtLogin. jwtLogin posts the token, saves the session cookie and profile fields
 * to shared preferences and to fields of MiniAppManager.utils, and on a 200 response calls
 * postLoginProcessing. loginWithWot skips the network: it reloads the same fields from shared
 * preferences and calls postLoginProcessing directly. postLoginProcessing waits on
 * checkAppVersion, then configures and starts SdkFacade, requests game lists and the balance, and
 * reports progress to the registered LoginEventListener and the ExtraDataHook. postLoginProcessing
 * reads the values that setEnvironment, setTheme and initSdk store in utils, so those calls affect
 * it only if they run first.
 */
package app.util

import android.content.Context
import android.widget.Toast
import app.ui.AppTracker
import app.ui.CategoryItem
import app.ui.LoginResponse
import app.ui.NetworkModule
import app.ui.SafeLazy
import app.utils.SdkFacade
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.MiniAppManager.PrefType
import app.util.GamesSdk.Environment
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.DeepLinkHandler
import java.util.Calendar

/**
 * Holds the Context used for preferences, network calls, toasts and broadcasts. The companion
 * hands out instances through getInstance.
 */
class JioGamesSdkManager(private val context: Context) {
    /**
     * Shared MiniAppManager.utils object. Almost every value this class writes is stored here, so
     * it stays visible outside this instance.
     */
    private val utils = MiniAppManager.utils

    val tag = "JioGamesSdkManager"
    /**
     * Tracker taken from AppTracker for this context. It is used by initSdk, by
     * postLoginProcessing (prepareSyncDataGS) and by onAppExit (markAppClose).
     */
    private val sdkService = AppTracker[context]
    private var loggedIn = false
    /**
     * Stops setToken from starting a second login while a request is pending. It is cleared on
     * every jwtLogin callback path, or from outside through setLoginInProgress.
     */
    private var loginInProgress = false
    /**
     * Written by initSdk. postLoginProcessing has its own source parameter that shadows this
     * field, and uses it only in a log line.
     */
    private var source = ""

    /**
     * A single listener, replaced on each accepted registration. Each callback below is skipped
     * while this is null.
     */
    private var loginEventListener: LoginEventListener? = null

    /**
     * onCurrencyLoaded can fire from both the SDK currency list and the balance fetch, so it may
     * run more than once per login.
     */
    interface LoginEventListener {
        fun onLoginComplete()
        fun onHomeLoaded()
        fun onCurrencyLoaded()
    }

    companion object : SafeLazy<JioGamesSdkManager>(::JioGamesSdkManager) {
        /**
         * The shared manager, under the name GamesSdk and the home screens use for it.
         */
        fun getSdkService(context: Context): JioGamesSdkManager = getInstance(context)
    }

    /**
     * Writes the environment code to preferences only when it differs from the stored value.
     */
    fun setEnvironment(environment: Environment, isDebug: Boolean) {
        utils.logMessage(2, tag, "setEnvironment($environment, $isDebug)")
        val code = utils.getEnvCode(environment)
        // A missing preference reads as an empty string, so the comparison below never sees null.
        var spCode = (utils.getDataFromSP(context, utils.envKey, PrefType.STRING) ?: "").toString()
        if (code != spCode) {
            utils.putDataToSP(context, utils.envKey, code, PrefType.STRING)
        }
        // cachedTheme gets the environment code on every call, whether or not the preference
        // changed.
        utils.cachedTheme = code
        /**
         * isDebug is kept in isNetworkReady, which is later passed to SdkFacade.setEnvironment.
         */
        utils.isNetworkReady = isDebug
    }

    /**
     * The ty source goes into sessionCache before validation, so a rejected call still changes the
     * value later given to SdkFacade.setTySource.
     */
    fun setToken(token: String, tysrc: String, cb: ExtraDataHook) {
        utils.logMessage(2, tag, "setToken(tysrc: $tysrc)")
        utils.sessionCache = tysrc
        // Example: "miniapp_jc_sp" maps to "jwt", so jwtLogin saves the token under jwtKey;
        // "miniapp_fsdl_sp" maps to "custom_token", so it goes under jtwbKey. An unlisted source
        // gets an empty type and is refused below.
        val tokenType = when (tysrc) {
            "miniapp_tv9_sp" -> {
                "generic_token"
            }

            "miniapp_fsdl_sp" -> {
                "custom_token"
            }

            "miniapp_nuego_sp" -> {
                "custom_token"
            }

            "miniapp_jc_sp" -> {
                "jwt"
            }

            "miniapp_jt_sp" -> {
                "custom_token"
            }

            "miniapp_mj_sp" -> {
                "jwt"
            }

            else -> {
                ""
            }
        }

        // A refusal is reported to utils.miniAppConfig, not to cb. A duplicate call while a login
        // is pending is reported as unauthorized.
        if (loginInProgress || tokenType.isEmpty() || token.isEmpty()) {
            utils.miniAppConfig?.onUnauthorized()
        } else {
            // Set before the request is queued, so a second setToken arriving before the response
            // is refused.
            loginInProgress = true
            jwtLogin(token, tokenType, cb, utils.sessionCache)
        }
    }

    private fun jwtLogin(token: String, tokenType: String, hook: ExtraDataHook, tysrc: String) {
        utils.logMessage(2, tag, "login(tysrc: $tysrc)")
        val defaultVersion = utils.defaultVersion
        val networkModule = NetworkModule(context)
        // Sends the token as a Bearer header along with defaultVersion, the token type and the ty
        // source. The result comes back asynchronously through the Callback below.
        networkModule.getSecondaryService().jwtLogin(defaultVersion, "Bearer $token", tokenType, tysrc)
            .enqueue(
                object : Callback<LoginResponse> {
                    override fun onResponse(
                        call: Call<LoginResponse>,
                        response: Response<LoginResponse>
                    ) {
                        // For each Set-Cookie header, only the text before the first ";" is kept.
                        // Example: "sessionid=abc; Path=/" becomes "sessionid=abc", and only a
                        // value starting with sessionid= is stored.
                        response.headers().forEach {
                            if (it.first == "Set-Cookie") {
                                val cookie = it.second.split(";")
                                val cookieString = cookie[0]
                                if (cookieString.startsWith("sessionid=")) {
                                    utils.apply {
                                        putDataToSP(
                                            context,
                                            cookieKey,
                                            cookieString,
                                            PrefType.STRING
                                        )
                                        // lastPlayedGame holds the cookie. postLoginProcessing
                                        // logs it as the session id and passes it to
                                        // SdkFacade.setOauthToken.
                                        lastPlayedGame = cookieString
                                    }
                                }
                            }
                        }

                        // The cookie is saved above whatever the status code, before the code is
                        // checked.
                        var data = response.body()
                        // Cleared before the status branch so that every outcome ends the login.
                        loginInProgress = false
                        if (response.code() == 200) {
                            // loginWithWot reads the token back from the same key for each ty
                            // source. This choice must stay in step with the mapping in setToken.
                            val sp = if (tokenType == "jwt") {
                                utils.jwtKey
                            } else {
                                utils.jtwbKey
                            }
                            utils.putDataToSP(context, sp, token, PrefType.STRING)

                            loggedIn = true
                            // A null body skips every profile field but still leads to
                            // postLoginProcessing. Inside, toString on a null field gives the text
                            // "null", so a missing field is stored as "null", not as an empty
                            // value.
                            data?.let { loginData ->
                                utils.lastSessionKey =
                                    loginData.payload?.subscriberId.toString()
                                utils.setLastDeepLink(loginData.payload?.username.toString())
                                utils.setPendingDeepLink(loginData.payload?.alias.toString())
                                utils.setLastGameId(loginData.payload?.gamerName.toString())
                                utils.setCurrentGameName(loginData.payload?.cdnDict?.cdnToken.toString())
                                utils.pendingGameUrl =
                                    loginData.payload?.fullName.toString()
                                utils.setCachedGameUrl(loginData.payload?.jwtToken.toString())
                                var apiProfile =
                                    loginData.payload?.profileImage.toString()
                                val profileImage = if (apiProfile.startsWith("https")) {
                                    apiProfile
                                } else {
                                    apiProfile = apiProfile.replace("http", "https")
                                    apiProfile
                                }
                                val imageUrl = "$profileImage?AkaToken=${loginData.payload?.cdnDict?.cdnToken}"
                                utils.defaultAvatarUrl = imageUrl
                                utils.logMessage(2, tag, "profile image login ${utils.defaultAvatarUrl}")

                                // The whole payload is saved through its toString, and each field
                                // is also saved under its own key. loginWithWot restores the
                                // fields from those separate keys.
                                utils.putDataToSP(
                                    context,
                                    utils.loginKey,
                                    loginData.payload.toString(),
                                    PrefType.STRING
                                )

                                utils.putDataToSP(
                                    context,
                                    utils.localJwtTokenKey,
                                    loginData.payload?.jwtToken.toString(),
                                    PrefType.STRING
                                )

                                utils.putDataToSP(
                                    context,
                                    utils.subscriberIdKey,
                                    loginData.payload?.subscriberId.toString(),
                                    PrefType.STRING
                                )

                                utils.putDataToSP(
                                    context,
                                    utils.userNameKey,
                                    loginData.payload?.username.toString(),
                                    PrefType.STRING
                                )

                                utils.putDataToSP(
                                    context,
                                    utils.userAliasKey,
                                    loginData.payload?.alias.toString(),
                                    PrefType.STRING
                                )

                                utils.putDataToSP(
                                    context,
                                    utils.gamerNameKey,
                                    loginData.payload?.gamerName.toString(),
                                    PrefType.STRING
                                )

                                utils.putDataToSP(
                                    context,
                                    utils.cdnTokenKey,
                                    loginData.payload?.cdnDict?.cdnToken.toString(),
                                    PrefType.STRING
                                )

                                utils.putDataToSP(
                                    context,
                                    utils.fullNameKey,
                                    loginData.payload?.fullName.toString(),
                                    PrefType.STRING
                                )

                                utils.putDataToSP(
                                    context,
                                    utils.profileImageKey,
                                    imageUrl,
                                    PrefType.STRING
                                )
                            }

                            // Reached only for a 200 response, after the token and profile fields
                            // have been saved.
                            postLoginProcessing(hook, "Post Login")
                        } else if (response.code() == 401) {
                            loginInProgress = false
                            // A 401 goes to hook.onUnauthorized; any other code goes to
                            // onLoginError.
                            hook.onUnauthorized()
                        } else {
                            loginInProgress = false
                            hook.onLoginError()
                        }
                    }

                    // A transport failure with no HTTP response is reported the same way as a
                    // non-401 error code.
                    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                        loginInProgress = false
                        hook.onLoginError()
                        utils.logMessage(
                            0,
                            tag,
                            "onFailure jwtLogin: ${t.message}"
                        )
                    }
                })
    }

    /**
     * Shared tail of jwtLogin and loginWithWot. It clears gameList and the session id so that data
     * from an earlier login is not reused.
     */
    private fun postLoginProcessing(hook: ExtraDataHook, source: String) {
        utils.apply {
            logMessage(2, tag, "postLoginProcessing from $source")
            gameList = null
            setSessionId(null)

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            // gameCount receives the day of the month (1 to 31), which is then compared with the
            // integer stored under accessGiftKey.
            gameCount = calendar[Calendar.DATE]
            var accessedDate = utils.getDataFromSP(
                context,
                utils.accessGiftKey,
                PrefType.INTEGER
            )
            // A missing value becomes 0, which never equals a day of the month, so isDarkMode ends
            // up false. Example: stored 14 gives true on the 14th and false on the 15th.
            if (accessedDate == null) accessedDate = 0
            isDarkMode = accessedDate is Int && gameCount == accessedDate
            try {
                val uTradeMap: MutableMap<String, String> = HashMap()
                uTradeMap["cid"] = lastSessionKey
            } catch (e: Exception) {
                logMessage(
                    0,
                    "JioGamesSdkManager",
                    "exception, postLoginProcessing: ${e.message}"
                )
            }
        }

        // Everything below runs only when the home headers call (checkAppVersion) reports true. A
        // false result goes to miniAppConfig.onLoginError, not to the hook.
        UtilApi.Instance.checkAppVersion(context) {
            if (it) {
                sdkService.prepareSyncDataGS(false)
                loggedIn = true
                utils.apply {
                    logMessage(1, tag, "AppEconomy sessionid $lastPlayedGame")
                    logMessage(1, tag, "AppEconomy isDebug $isNetworkReady")
                    // initialize runs before the setters. The setters take environmentType,
                    // isNetworkReady (the isDebug from setEnvironment), sessionCache (the ty
                    // source) and isFirstRun (from setTheme).
                    SdkFacade.initialize(context)
                    SdkFacade.setEnvironment(
                        context,
                        environmentType,
                        isNetworkReady
                    )
                    SdkFacade.setAppName("JIOGAMES")
                    SdkFacade.setTySource(sessionCache)
                    SdkFacade.setStoreFront("10")
                    SdkFacade.setDebugMode(isFirstRun)
                    // The OAuth token passed here is the session cookie that jwtLogin or
                    // loginWithWot placed in lastPlayedGame.
                    SdkFacade.setOauthToken(
                        context,
                        lastPlayedGame,
                        getGameDomainUrl(context),
                        "jiogames"
                    ) {
                        logMessage(
                            1,
                            tag,
                            "AppEconomySP setOauthToken, response : $it"
                        )
                        // markDailyLogin runs only after setOauthToken succeeds. activePolicies
                        // runs whatever the result.
                        if (it == true) {
                            UtilApi.Instance.markDailyLogin(context) { status ->
                                logMessage(
                                    1,
                                    tag,
                                    "AppEconomySP notifyEvent markDailyLogin $status"
                                )
                                Toast.makeText(
                                    context, status, Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        SdkFacade.activePolicies(context)
                    }

                    // Runs as soon as setOauthToken returns, without waiting for its callback.
                    SdkFacade.setBaseUrl("https://play.games.example/gameplay/share")

                    // Registers the handler for SDK events. Deep link URLs are forwarded to
                    // utils.sendUrlEvent.
                    SdkFacade.initSdk(context, object : DeepLinkHandler {
                        override fun onDeepLink(url: String, jsonObject: JSONObject) {
                            utils.logMessage(1,tag,"AppEconomy deeplink url: $url")
                            utils.sendUrlEvent(context,url)
                        }

                        // Uses only the first entry that has a "Crowns" key. Example:
                        // [{"Gems":5},{"Crowns":12}] sets the status code to 12 and sends
                        // [{"Crowns":12}] to the hook. With no such entry, nothing is updated and
                        // onCurrencyLoaded does not fire.
                        override fun onCurrencyList(currencylist: JSONArray) {
                            val balance = JsonArray()
                            for (i in 0 until currencylist.length()) {
                                val item = currencylist.getJSONObject(i)
                                if (item.has("Crowns")) {
                                    utils.setStatusCode(item.getInt("Crowns"))
                                    utils.setCurrencyLabel("Crowns")
                                    balance.add(JsonParser.parseString(item.toString()))
                                    // updateBalance runs on Dispatchers.Default in a new scope,
                                    // not on the thread that delivered the list.
                                    CoroutineScope(Dispatchers.Default).launch {
                                        hook.updateBalance(balance)
                                    }
                                    loginEventListener?.onCurrencyLoaded()
                                    break
                                }
                            }
                        }

                        override fun onDone() {
                        }

                    },
                        SdkFacade.ClientApp.JioGames
                    )
                    // The two list requests are sent independently, so their results can arrive in
                    // either order.
                    requestGameList("HTML")
                    requestGameList("CLOUD")
                }

                // Fires once the SdkFacade calls have been made, not once their callbacks have
                // returned.
                loginEventListener?.onLoginComplete()

                utils.apply {
                    logMessage(2, tag, "check if fragment is loaded : $isGamesLoaded")
                    logMessage(2, tag, "list of header : $gameList")
                    // busy-waits until the home fragment reports it is loaded
                    while (!isGamesLoaded) {
                        logMessage(2, tag, "Did you load home fragment?")
                    }
                    logMessage(2, tag, "fragment is loaded, getting home data next")
                    logMessage(2, tag, "is mLoginEventInterface null? $loginEventListener")
                }

                // Reached only after the isGamesLoaded loop above exits.
                loginEventListener?.onHomeLoaded()
                // A null value becomes 0 and a null label becomes "" before they are stored. The
                // broadcast afterwards lets other components know the balance changed.
                UtilApi.Instance.fetchAccountBalance(context) { data, label, value ->
                    utils.logMessage(2, tag, "$label: $value")
                    utils.setStatusCode(value ?: 0)
                    utils.setCurrencyLabel(label ?: "")
                    CoroutineScope(Dispatchers.Default).launch {
                        hook.updateBalance(data)
                    }
                    loginEventListener?.onCurrencyLoaded()
                    context.sendBroadcast(android.content.Intent("JioGamesSDKManager.accountEconomybroadcast"))
                }
                // Resets the tooltip position and tab index to 0 after each successful post-login
                // pass.
                utils.apply {
                    setTooltipPosition(0)
                    tabIndex = 0
                }
                // Pending deep links are resolved only when isIndianSuperLeague is false.
                if (!utils.isIndianSuperLeague) {
                    val deepLinkJobs = DeeplinkJobs[context]
                    deepLinkJobs.resolvePending()
                }
            } else {
                utils.miniAppConfig?.onLoginError()
            }
        }
    }

    /**
     * Initiates sdk
     * @param tysrc ty source
     * @param source source passed to the tracker
     * */
    fun initSdk(tysrc: String, source: String) {
        utils.logMessage(2, tag, "sdkInitiate(tysrc: $tysrc, source: $source)")
        // setToken writes sessionCache again, so the later of the two calls decides the ty source.
        utils.sessionCache = tysrc
        this@JioGamesSdkManager.source = source
        sdkService.init(source)
    }

    /**
     * The tag parameter shadows the class field of the same name. Example: "HTML" sends recom=1,
     * limit=9 and fdata={"gmplat":["HTML"]}.
     */
    private fun requestGameList(tag: String) {
        val params = HashMap<String, String>()
        params["recom"] = "1"
        params["limit"] = "9"
        val jsonObject = JSONObject()
        val jsonArray = JSONArray(listOf(tag))
        jsonObject.put("gmplat", jsonArray)
        val data = jsonObject.toString()
        params["fdata"] = data
        UtilApi.Instance.fetchTournamentDistribution(context, params, 0) { result ->
            val recom = result[0]
            val list = recom?.results
            if (!list.isNullOrEmpty()) {
                // Both platforms are saved locally, but only the HTML list becomes the recommended
                // list. An empty HTML result clears the recommended list to null; an empty CLOUD
                // result changes nothing.
                if (tag == "HTML") {
                    @Suppress("UNCHECKED_CAST")
                    utils.setRecommendedList(list as List<CategoryItem>)
                }
                utils.apply {
                    proceedToSaveGameLocally(context, tag, true, list, null)
                }
            } else if (tag == "HTML") {
                utils.setRecommendedList(null)
            }
        }
    }

    fun setTheme(isDarkMode: Boolean) {
        utils.logMessage(2, tag, "setTheme($isDarkMode)")
        // The value goes into isFirstRun, which postLoginProcessing passes to
        // SdkFacade.setDebugMode.
        utils.isFirstRun = isDarkMode
    }

    /**
     * Lets callers clear or set the guard that setToken checks before starting a login.
     */
    fun setLoginInProgress(value: Boolean) {
        loginInProgress = value
    }

    fun loginWithWot(
        ty: String,
        cb: ExtraDataHook
    ) {
        // Reads the token from the key that jwtLogin wrote for this ty source. Example:
        // "miniapp_mj_sp" reads jwtKey. An unlisted source, or a missing value, becomes "".
        val token = when (ty) {
            "miniapp_tv9_sp" -> {
                utils.getDataFromSP(context, utils.jtwbKey, PrefType.STRING)
                    ?.toString()
            }

            "miniapp_fsdl_sp" -> {
                utils.getDataFromSP(context, utils.jtwbKey, PrefType.STRING)
                    ?.toString()
            }

            "miniapp_nuego_sp" -> {
                utils.getDataFromSP(context, utils.jtwbKey, PrefType.STRING)
                    ?.toString()
            }

            "miniapp_jc_sp" -> {
                utils.getDataFromSP(context, utils.jwtKey, PrefType.STRING)?.toString()
            }

            "miniapp_jt_sp" -> {
                utils.getDataFromSP(context, utils.jtwbKey, PrefType.STRING)
                    ?.toString()
            }

            "miniapp_mj_sp" -> {
                utils.getDataFromSP(context, utils.jwtKey, PrefType.STRING)?.toString()
            }

            else -> {
                ""
            }
        } ?: ""
        
        // When offline, nothing happens and cb is never called.
        if (utils.isOnline(context)) {
            if (token.isEmpty() || ty.isEmpty()) {
                cb.onUnauthorized()
            } else {
                // Restores the profile fields that jwtLogin saved. A missing preference becomes
                // "".
                utils.apply {
                    lastSessionKey = (getDataFromSP(
                        context,
                        subscriberIdKey,
                        PrefType.STRING
                    ) ?: "").toString()
                    setLastDeepLink(
                        (getDataFromSP(
                            context,
                            userNameKey,
                            PrefType.STRING
                        ) ?: "").toString()
                    )
                    setPendingDeepLink(
                        (getDataFromSP(
                            context,
                            userAliasKey,
                            PrefType.STRING
                        ) ?: "").toString()
                    )
                    setLastGameId(
                        (getDataFromSP(
                            context,
                            gamerNameKey,
                            PrefType.STRING
                        ) ?: "").toString()
                    )
                    setCurrentGameName(
                        (getDataFromSP(
                            context,
                            cdnTokenKey,
                            PrefType.STRING
                        ) ?: "").toString()
                    )
                    defaultAvatarUrl = (getDataFromSP(
                        context,
                        profileImageKey,
                        PrefType.STRING
                    ) ?: "").toString()
                    // Restores the session cookie that setOauthToken later receives.
                    lastPlayedGame = (getDataFromSP(
                        context,
                        cookieKey,
                        PrefType.STRING
                    ) ?: "").toString()
                    pendingGameUrl = (getDataFromSP(
                        context,
                        fullNameKey,
                        PrefType.STRING
                    ) ?: "").toString()
                }
                // No network login happens on this path. loginInProgress is left untouched, and
                // loggedIn is set only inside the checkAppVersion callback.
                postLoginProcessing(cb, "loginWOT")
            }
        }
    }

    fun onAppExit() {
        utils.logMessage(2, tag, "AppExit: mark analytics app close")
        sdkService.markAppClose()
    }

    /**
     * Calls onDestroy on every ad view, then empties the list. If an exception is thrown partway
     * through, it is logged, and the later views are neither destroyed nor cleared.
     */
    fun destroyJioGames() {
        utils.logMessage(2, tag, " --- destroy previous ads instance if any --- ")
        try {
            utils.seenGameIds.clear()
            utils.adViews.forEach { adView ->
                utils.logMessage(2, tag, "destroyAdView: $adView")
                adView.onDestroy()
            }
            utils.adViews.clear()
            utils.seenGameIds.clear()

        } catch (e: Exception) {
            utils.logMessage(
                0,
                "JioGamesSdkManager",
                "exception, destroyJioGames: ${e.message}"
            )
        }
    }

    fun registerLoginListener(requestCode: Int, loginEventInterface: LoginEventListener) {
        // Only the matching request code replaces the listener; any other code leaves the current
        // one in place.
        when (requestCode) {
            2233235 -> {
                loginEventListener = loginEventInterface
            }

            else -> {
                // other request codes are ignored
            }
        }
    }
}
