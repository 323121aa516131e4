/*
 * Builds the app's network requests and reward-event reports, and turns each answer into a call on
 * a plain lambda or listener. Every request method makes a new NetworkModule from the Context,
 * picks its primary or secondary service, builds a JSON or multipart body, and enqueues the call
 * asynchronously with a callback object that maps the HTTP outcome onto the caller's callback.
 * Many public functions are aliases that forward to one underlying method, such as arenaLogin,
 * joinTournament, checkout or fetchAutoRewardDistribution, under the names the calling screens
 * use. The mark* methods send several events in a row through sendTrackingEvent, each with its own
 * reporter, so one caller callback may be invoked once per event. Nothing is kept between calls
 * except the constant tag; tokens are written through MiniAppManager.
 */
package app.util

import android.content.Context
import android.os.Build
import app.ui.AppTracker
import app.ui.ArenaLoginResponse
import app.ui.CategoryListResponse
import app.ui.CheckOutResponse
import app.ui.EmptySongsCallback
import app.ui.NetworkModule
import app.ui.PrizeBreakupResponse
import app.utils.SdkFacade
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no instance state; every member lives in the companion object and is called as UtilApi.x.
 */
class UtilApi {
    companion object Instance {

        /**
         * Used as the log tag by most calls here, and as the prefix of the "$tag _UtilAPI" tag
         * that the mark* methods log under.
         */
        @JvmField val tag = "UtilAPI"

        /**
         * The companion and its tag under the names the callbacks use.
         */
        @JvmField val instance = this
        fun getTag(): String = tag

        /**
         * Every mark* method sends each of its events through here, so the same event string
         * reaches both SdkFacade.rewardUser and the PolicyResultLogger that wraps the caller's
         * action.
         */
        private fun sendTrackingEvent(
            context: Context,
            argua: String,
            action: (successMessage: String) -> Unit
        ) {
            // How the action is invoked, and how often, is decided by SdkFacade.rewardUser and
            // PolicyResultLogger; this method only connects them.
            SdkFacade.rewardUser(context, argua, PolicyResultLogger(argua, action))
        }

        /**
         * Sends the device model and manufacturer and the default version together with the
         * caller's body; FavoriteGameCallback handles the answer and nothing is reported back to
         * the caller.
         */
        fun sendDeviceInfo(context: Context, body: RequestBody) {
            NetworkModule(context).getSecondaryService().updateLastPlayed(
                Build.MODEL,
                Build.MANUFACTURER,
                Utils.getDefaultVersion(),
                body
            ).enqueue(FavoriteGameCallback())
        }

        /**
         * The request is built by profileUpdateCall, which updateUserProfile shares;
         * ProfileUpdateCallback gets the four submitted values and the Boolean lambda.
         */
        fun updateProfile(
            context: Context,
            username: String,
            fullName: String,
            dob: String,
            gender: String,
            it: (Boolean) -> Unit
        ) {
            profileUpdateCall(context, username, fullName, dob, gender)
                .enqueue(ProfileUpdateCallback(username, fullName, dob, gender, it))
        }

        /**
         * The profile update under the name the gamer-name screen uses: the same request as
         * updateProfile, whose callback stores the new values on 200; the listener gets the
         * server's JSON answer on 200, else the error body's text and the HTTP code (a failed
         * connection gives code 0).
         */
        fun updateUserProfile(
            context: Context,
            username: String,
            fullName: String,
            dob: String,
            gender: String,
            listener: util.ProfileUpdateListener
        ) {
            // This callback is kept only so that its response handling runs; its own lambda is
            // empty because the listener below is told instead.
            val stored = ProfileUpdateCallback(username, fullName, dob, gender) {}
            profileUpdateCall(context, username, fullName, dob, gender).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // It runs before the listener, so any values it stores are already in place
                    // when the listener is called.
                    stored.onResponse(call, response)
                    // Gson's JsonObject is turned into text and parsed again as an org.json
                    // JSONObject, which is the type the listener takes.
                    if (response.code() == 200) listener.onResponse(JSONObject(response.body().toString()))
                    else listener.onError(null, response.errorBody()?.string(), response.code())
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    stored.onFailure(call, t)
                    // The throwable becomes the cause of a new Exception, and its message is
                    // passed as the error text.
                    listener.onError(Exception(t), t.message, 0)
                }
            })
        }

        /**
         * Sends only the fields that changed: each argument is compared with a Utils getter, and a
         * field is added only when it differs. Example: if only gender differs, the body is
         * {"gender":"..."}; if none differ, it is {}.
         */
        private fun profileUpdateCall(
            context: Context,
            username: String,
            fullName: String,
            dob: String,
            gender: String
        ): Call<JsonObject> {
            val resultJSON = JSONObject()
            // username is compared with Utils.getLastGameId(), and the checks below compare
            // fullName, dob and gender with their own getters.
            if (username != Utils.getLastGameId())
                resultJSON.put("gamer_name", username)

            if (fullName != Utils.getPendingGameUrl())
                resultJSON.put("full_name", fullName)

            if (dob != Utils.getSelectedGameId())
                resultJSON.put("dob", dob)

            if (gender != Utils.getCachedRegion()) {
                resultJSON.put("gender", gender)
            }
            Utils.logMessage(1, tag, "updateProfile request object: $resultJSON")
            // The object is serialised and sent with a UTF-8 JSON media type.
            val requestBody = resultJSON.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            val networkModule = NetworkModule(context)
            // Returns the call without enqueuing it, so each caller attaches its own callback.
            return networkModule.getSecondaryService().updateProfile(
                Utils.getDefaultVersion(),
                requestBody
            )
        }

        /**
         * arenaLogin under the names the score dialog (login), the tournament list (fetch) and the
         * arena home (verifyToken) use: the session cookie or stored token is exchanged for the
         * arena token, which the callback receives.
         */
        fun login(context: Context, jgCookie: String, loginCallBack: (Boolean, String) -> Unit) =
            arenaLogin(context, jgCookie, loginCallBack)

        fun fetch(context: Context, jgCookie: String, loginCallBack: (Boolean, String) -> Unit) =
            arenaLogin(context, jgCookie, loginCallBack)

        fun verifyToken(context: Context, jgCookie: String, loginCallBack: (Boolean, String) -> Unit) =
            arenaLogin(context, jgCookie, loginCallBack)

        /**
         * Each of these four functions also passes its arguments to arenaLogin unchanged and
         * receives the same callback.
         */
        fun requestWithCookie(context: Context, jgCookie: String, loginCallBack: (Boolean, String) -> Unit) =
            arenaLogin(context, jgCookie, loginCallBack)

        fun fetchToken(context: Context, jgCookie: String, loginCallBack: (Boolean, String) -> Unit) =
            arenaLogin(context, jgCookie, loginCallBack)

        fun checkUserLogin(context: Context, jgCookie: String, loginCallBack: (Boolean, String) -> Unit) =
            arenaLogin(context, jgCookie, loginCallBack)

        fun validate(context: Context, jgCookie: String, loginCallBack: (Boolean, String) -> Unit) =
            arenaLogin(context, jgCookie, loginCallBack)

        /**
         * The arena login before a tournament card's join: on success the token is stored under
         * the arena token key and the card enrols; on failure nothing more happens.
         */
        fun checkAndJoin(context: Context, jgCookie: String, enroll: app.ui.CheckAndEnroll2) =
            arenaLogin(context, jgCookie) { success, token ->
                if (success) {
                    MiniAppManager.putDataToSP(context, MiniAppManager.arenaTokenKey, token, MiniAppManager.PrefType.STRING)
                    enroll.enrollUser()
                }
            }

        /**
         * The arena login for callers that take an app.ui.IResultHandler: on success the token is
         * stored under the arena token key before onSuccess gets it; arenaLogin gives no message
         * on failure, so onFailure gets null.
         */
        fun fetchData(context: Context, jgCookie: String, handler: app.ui.IResultHandler) =
            arenaLogin(context, jgCookie) { success, token ->
                if (success) {
                    MiniAppManager.putDataToSP(context, MiniAppManager.arenaTokenKey, token, MiniAppManager.PrefType.STRING)
                    handler.onSuccess(token)
                } else {
                    handler.onFailure(null)
                }
            }

        /**
         * Posts {"token": jgCookie} to validateJg on the primary service. The callback gets (true,
         * token) on HTTP 200 and (false, "") on any other status or on a transport failure.
         */
        fun arenaLogin(context: Context, jgCookie: String, loginCallBack: (Boolean, String) -> Unit) {
            val resultJSON = JSONObject()
            resultJSON.put("token", jgCookie)
            val requestBody = resultJSON.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            NetworkModule(context).getPrimaryService().validateJg(requestBody)
                .enqueue(object : Callback<ArenaLoginResponse?> {
                    // A connection or parse failure is logged and reported as (false, "").
                    override fun onFailure(call: Call<ArenaLoginResponse?>, t: Throwable) {
                        Utils.logMessage(0, tag, "failure arenaLogin()")
                        loginCallBack.invoke(false, "")
                    }

                    override fun onResponse(
                        call: Call<ArenaLoginResponse?>,
                        response: Response<ArenaLoginResponse?>
                    ) {
                        try {
                            // Only 200 counts as success; 201 or any other status takes the else
                            // branch.
                            when (response.code()) {
                                200 -> {
                                    // Example: a 200 whose body has token "abc" gives (true,
                                    // "abc"); a 200 with a null body or null token gives (true,
                                    // "").
                                    loginCallBack.invoke(true, response.body()?.token ?: "")
                                }

                                else -> {
                                    loginCallBack.invoke(false, "")
                                }
                            }
                        } catch (e: Exception) {
                            Utils.logMessage(0, tag, "exception arenaLogin(): ${e.message}")
                        }
                    }
                })
        }

        /**
         * The subscribe-to-play plan request of the game details page: the checkout call, whose
         * answer reaches the page whatever it is (an empty success body as an empty response).
         */
        fun postRequest(context: Context, requestBody: RequestBody, checkoutResponse: (CheckOutResponse) -> Unit) =
            checkout(context, requestBody) { checkoutResponse(it ?: CheckOutResponse()) }

        /**
         * Callback contract: 200 or 201 passes the body through, which may be null. Any other
         * status gives status "failed" with a code read from the error body, or "error". A
         * transport failure gives code "error".
         */
        fun checkout(context: Context, requestBody: RequestBody, checkoutResponse: (CheckOutResponse?) -> Unit) {
            NetworkModule(context).getSecondaryService().checkoutOrder(
                requestBody
            ).enqueue(object : Callback<CheckOutResponse?> {
                override fun onFailure(call: Call<CheckOutResponse?>, t: Throwable) {
                    // Only code is set here, so status keeps CheckOutResponse's default value; the
                    // callback runs before the failure is logged.
                    checkoutResponse.invoke(CheckOutResponse(code = "error"))
                    Utils.logMessage(0, "", "onFailure checkout(): ${t.message}")
                }

                override fun onResponse(
                    call: Call<CheckOutResponse?>,
                    response: Response<CheckOutResponse?>
                ) {
                    // 201 is accepted as well as 200, so a created order and a plain success are
                    // handled the same way.
                    if (response.code() == 201 || response.code() == 200) {
                        checkoutResponse.invoke(response.body())
                    } else if (response.body() == null && response.errorBody() != null) {
                        // the error code is read from the error body, falling back to a generic one
                        response.errorBody()?.let { errorBody ->
                            try {
                                // The error body is read once as text; text that is not a JSON
                                // object throws and falls to the catch branch.
                                val error = JSONObject(errorBody.string())
                                var errorCode = "error"
                                // Example: an error body {"code":"X1"} gives code "X1"; {} keeps
                                // "error". Either way status is "failed".
                                if (error.has("code")) {
                                    errorCode = error.getString("code")
                                }
                                checkoutResponse.invoke(
                                    CheckOutResponse(
                                        code = errorCode,
                                        status = "failed"
                                    )
                                )
                            } catch (e: Exception) {
                                Utils.logMessage(0, "", "exception checkout(): ${e.message}")
                                checkoutResponse.invoke(
                                    CheckOutResponse(
                                        code = "error",
                                        status = "failed"
                                    )
                                )
                            } finally {
                                // Runs after both the success path and the catch path, so the
                                // error body is always released.
                                errorBody.close()
                            }
                        }
                    } else {
                        // Reached when the status is not 200 or 201 but there is still a body, or
                        // when there is no error body.
                        checkoutResponse.invoke(
                            CheckOutResponse(
                                code = "error",
                                status = "failed"
                            )
                        )
                    }
                }
            })
        }

        /**
         * Builds the nested envelope
         * {"buffer_type":"Request","application_type":...,"buffer":{"request_type":"ACCOUNT_BALANCE","Body":{...}}};
         * fetchAutoRewardDistribution builds the same shape.
         */
        fun fetchAccountBalance(context: Context, currencyCallBack: (JsonArray?, String, Int) -> Unit) {
            val resultJSON = JSONObject()
            resultJSON.put("buffer_type", "Request")
            resultJSON.put("application_type", "JioGames_Tournament")
            val bufferObject = JSONObject()
            bufferObject.put("request_type", "ACCOUNT_BALANCE")
            val bodyJSON = JSONObject()
            // The Body holds one fixed key and value, sent exactly as written.
            bodyJSON.put("M@AID", "M@SID")
            bufferObject.put("Body", bodyJSON)
            resultJSON.put("buffer", bufferObject)
            val requestBody = resultJSON.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val mNetworkModule = NetworkModule(context)
            // AccountBalanceCallback gets both the caller's three-argument callback and the
            // context; the values it passes are decided there.
            mNetworkModule.getSecondaryService().fetchJioCoins(
                requestBody
            ).enqueue(AccountBalanceCallback(currencyCallBack, context))
        }

        /**
         * Asks the secondary service's getAvatar call; AvatarListCallback hands the caller a
         * JsonArray or null.
         */
        fun fetchRewardList(context: Context, it: (JsonArray?) -> Unit) {
            NetworkModule(context).getSecondaryService().getAvatar()
                .enqueue(AvatarListCallback(it))
        }

        /**
         * Sends the model, the manufacturer, the game version id as text and a fixed "1";
         * DynamicHeadersCallback reports back a single Boolean.
         */
        fun checkAppVersion(context: Context, it: (Boolean) -> Unit) {
            val homeTemplateCall = NetworkModule(context).getSecondaryService().getHomeTemplate(
                Build.MODEL,
                Build.MANUFACTURER,
                Utils.getGameVersionId(context).toString(),
                "1"
            )
            homeTemplateCall.enqueue(DynamicHeadersCallback(it))
        }

        /**
         * The home's header tabs, under the name the games home asks for them: the same
         * home-template call as checkAppVersion, which keeps the tabs (gameList) and the header's
         * id; the home is called back once the call is answered, whatever the answer.
         */
        fun fetchHomeHeaders(context: Context, callback: EmptySongsCallback) {
            // The Boolean result is ignored; only the fact that the call finished is passed on.
            checkAppVersion(context) { callback.onEmptySongs() }
        }

        /**
         * map may be null and is handed to getGameMaster unchanged; page is not sent with the
         * request and only goes to GameListCallback.
         */
        fun fetchTournamentDistribution(
            context: Context,
            map: Map<String, String>?,
            page: Int,
            it: (Map<Int, CategoryListResponse?>) -> Unit
        ) {
            val networkModule = NetworkModule(context)
            networkModule.getSecondaryService().getGameMaster(
                map
            ).enqueue(GameListCallback(page, it))
        }

        /** A games home row's games (cat_games/recom_games query), under the name the home asks for them. */
        fun fetchTabItems(context: Context, map: Map<String, String>?, page: Int, it: (Map<Int, CategoryListResponse?>) -> Any?) =
            fetchTournamentDistribution(context, map, page) { result -> it(result) }

        /**
         * Fetches a fixed JSON file, whose address goes through ServerSetting.url; configCallback
         * takes no arguments, so it only signals that RewardInfoCallback has finished.
         */
        fun fetchRewardConfig(context: Context, configCallback: () -> Unit) {
            val networkModule = NetworkModule(context)
            networkModule.getSecondaryService()
                .fetchUrl(settings.ServerSetting.url("https://cdn.example/mc/sp/miniapp/rewardConfiguration.json"))
                .enqueue(RewardInfoCallback(configCallback))
        }

        /**
         * Builds the same envelope as fetchAccountBalance, with the tournament settings in Body
         * and a single answer that goes to NullableResponseCallback as a PrizeBreakupResponse or
         * null.
         */
        fun fetchAutoRewardDistribution(
            context: Context,
            currencyType: String?,
            currencyValue: Int,
            currentRegistrations: Int,
            maxRegistrations: Int,
            totalWinners: Int,
            getCurrentParticipantDistribution: Boolean,
            getMaxParticipantDistribution: Boolean,
            it: (PrizeBreakupResponse?) -> Unit
        ) {
            val resultJSON = JSONObject()
            resultJSON.put("buffer_type", "Request")
            resultJSON.put("application_type", "JioGames_Tournament")
            val bufferObject = JSONObject()
            bufferObject.put("request_type", "GAME_FETCH_AUTOREWARD_DISTRIBUTION")
            val bodyGames = JSONObject()
            bodyGames.put("M@AID", "M@SID")
            bodyGames.put("tournament_type", "POLICY_GAME_RANK_AUTOREWARD")
            // host_contribution is always sent as an empty array.
            bodyGames.put("host_contribution", JSONArray())
            val regFees = JSONObject()
            // org.json drops a key whose value is null, so a null currencyType leaves
            // currency_type out of the fee object.
            regFees.put("currency_type", currencyType)
            regFees.put("currency_value", currencyValue)
            val regJsonArray = JSONArray()
            // The fee is sent as a one-element array. Example: currencyType "COINS" and value 10
            // give [{"currency_type":"COINS","currency_value":10}].
            regJsonArray.put(regFees)
            bodyGames.put("registration_fee", regJsonArray)
            bodyGames.put("current_registrations", currentRegistrations)
            bodyGames.put("max_registrations", maxRegistrations)
            bodyGames.put("total_winners", totalWinners)
            bodyGames.put(
                "get_current_participant_distribution",
                getCurrentParticipantDistribution
            )
            bodyGames.put("get_max_participant_distribution", getMaxParticipantDistribution)
            bufferObject.put("Body", bodyGames)
            resultJSON.put("buffer", bufferObject)
            resultJSON.put("buffer", bufferObject)
            val requestBody = resultJSON.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Logs the request body at priority 1 before the call is made.
            Utils.logMessage(1, tag, "prize breakup req body: $resultJSON")
            val mNetworkModule = NetworkModule(context)
            mNetworkModule.getSecondaryService().fetchJioCoinsHistory(
                requestBody
            ).enqueue(NullableResponseCallback(it))
        }

        /**
         * Requests the user profile with the default version; ProfileFetchCallback gets the
         * context and reports a single Boolean.
         */
        fun fetchUserStatus(context: Context, it: (isActive: Boolean) -> Unit) {
            val subscriptionCall = NetworkModule(context).getSecondaryService()
                .getUserProfile(Utils.getDefaultVersion())
            subscriptionCall.enqueue(ProfileFetchCallback(context, it))
        }

        fun joinTournament(
            context: Context,
            tournamentID: String,
            gamePlayUrl: String,
            rank: Int,
            gameName: String = "",
            gameIcon: String = "",
            gameID: String,
            rewards: String = "",
            challengeMode: Int = 0,
            challengeType: String = ""
        ) {
            // Mode 0 (a free tournament) joins the tournament first and opens it from the callback; any
            // other mode is the joining fee, and the warning sheet joins and takes it.
            if (challengeMode == 0) {
                // The tracker instance is taken here and passed to the join callback, which runs
                // after the join request completes.
                val usersJSON = AppTracker.getInstance(context)

                // A new NetworkModule is made on each call, as in the other methods here.
                val networkModule = NetworkModule(context)
                // The join goes to the primary service; JoinTournamentCallback gets the tracker
                // and every game value so it can open play once the answer arrives.
                networkModule.getPrimaryService().joinTournament(
                    tournamentID,
                    Utils.getDefaultVersion()
                ).enqueue(
                    JoinTournamentCallback(
                        usersJSON, gameID, gameName, tournamentID, context, gamePlayUrl, rank, gameIcon, rewards, challengeType, challengeMode
                    )
                )
            } else {
                // ArenaNavigator takes the same values, but gameID comes after gameIcon and
                // challengeMode before challengeType, which differs from this method's own order.
                ArenaNavigator.navigate(
                    context, tournamentID,
                    gamePlayUrl, rank, gameName, gameIcon, gameID, rewards, challengeMode, challengeType
                )
            }
        }

        /** A tournament card's join under the name the card uses: joinTournament. */
        fun joinTournamentDirect(
            context: Context,
            tournamentID: String,
            gamePlayUrl: String,
            rank: Int,
            gameName: String = "",
            gameIcon: String = "",
            gameID: String,
            rewards: String = "",
            challengeMode: Int = 0,
            challengeType: String = ""
        ) = joinTournament(context, tournamentID, gamePlayUrl, rank, gameName, gameIcon, gameID, rewards, challengeMode, challengeType)

        /**
         * A hosted tournament's join (UGTDetails) under that page's names, in joinTournament's
         * order: the code is the tournament id, then the play url, orientation, game name, icon,
         * game id, rewards (the players' JSON) and the mode (the joining fee: 0 joins at once, any
         * other fee through the warning sheet).
         */
        fun joinTournamentRequest(context: Context, code: String, title: String, count: Int, shareText: String, inviteCode: String, tournamentLink: String, playersJson: String, joiningFee: Int) =
            joinTournament(context, code, title, count, shareText, inviteCode, tournamentLink, playersJson, joiningFee)

        /** The host-tournament sheet's prize breakup for the chosen fee and players. */
        fun updateBet(
            context: Context,
            currencyType: String?,
            currencyValue: Int,
            currentRegistrations: Int,
            maxRegistrations: Int,
            totalWinners: Int,
            getCurrentParticipantDistribution: Boolean,
            getMaxParticipantDistribution: Boolean,
            it: (PrizeBreakupResponse?) -> Unit
        ) = fetchAutoRewardDistribution(
            context, currencyType, currencyValue, currentRegistrations, maxRegistrations, totalWinners,
            getCurrentParticipantDistribution, getMaxParticipantDistribution, it
        )

        /** The instant game play events (markInstantGamePlay) under the name the play screen uses. */
        fun checkGameStatus(context: Context, gameID: String, markInstantGamePlayCallback: (successMessage: String, failureMessage: String) -> Unit) =
            markInstantGamePlay(context, gameID, markInstantGamePlayCallback)

        /** An SDK event for the host app, handed to its hook (onGamesEvent) as {"event": name}. */
        fun sendEvent(context: Context, event: app.ui.SdkEvent) {
            // Logged before the hook is looked up, so the event shows in the log even when no hook
            // is set.
            Utils.logMessage(1, tag, "sendEvent(${event.name})")
            // getMiniAppConfig may return null; the ?. then skips the hook and the event is only
            // logged.
            Utils.getMiniAppConfig()?.onGamesEvent(JsonObject().apply { addProperty("event", event.name) })
        }

        /**
         * MiniAppManager's members under the UtilApi names the arena tournament sheet uses: the
         * log, the countdown ticker, the stored preferences and their key and type.
         */
        fun logMessage(priority: Int, callingClass: String, message: String) =
            MiniAppManager.logMessage(priority, callingClass, message)

        fun startTicker(leftTime: Long, updater: (Long, String, Boolean) -> Unit) =
            MiniAppManager.startTicker(leftTime, updater)

        fun getDataFromSP(context: Context, key: String, prefType: MiniAppManager.PrefType): Any? =
            MiniAppManager.getDataFromSP(context, key, prefType)

        val arenaTokenKey: String
            get() = MiniAppManager.arenaTokenKey

        /**
         * Returns the PrefTypeEntries object itself under the name PrefType, so callers write
         * UtilApi.PrefType.
         */
        val PrefType: PrefTypeEntries
            get() = PrefTypeEntries

        /**
         * Sends four events, one reporter per event. The game id is part of the first event string
         * only, and the braces are literal: gameID "42" gives "cgid={42}".
         */
        fun markArenaChallengeGamePlay(context: Context, gameID: String, markArenaChallengeGamePlayCallback: (successMessage: String, failureMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markArenaChallengeGamePlay($gameID)"
            )
            sendTrackingEvent(context, "cgid={$gameID}", ArenaChallengeGamePlayCgidReporter(markArenaChallengeGamePlayCallback))
            sendTrackingEvent(context, "pcc", ArenaChallengeGamePlayPccReporter(markArenaChallengeGamePlayCallback))
            sendTrackingEvent(context, "pg", ArenaChallengeGamePlayPgReporter(markArenaChallengeGamePlayCallback))
            sendTrackingEvent(context, "pag", ArenaChallengeGamePlayPagReporter(markArenaChallengeGamePlayCallback))
        }

        /**
         * The per-minute version: the id goes into "mgid={id}", followed by three fixed events,
         * each with its own reporter.
         */
        fun markArenaChallengePlayIncrementMinute(context: Context, gameID: String, markArenaChallengePlayIncrementMinuteCallback: (successMessage: String, failureMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markArenaChallengePlayIncrementMinute($gameID)"
            )
            sendTrackingEvent(context, "mgid={$gameID}", ArenaChallengePlayIncrementMinuteMgidReporter(markArenaChallengePlayIncrementMinuteCallback))
            sendTrackingEvent(context, "pgm", ArenaChallengePlayIncrementMinutePgmReporter(markArenaChallengePlayIncrementMinuteCallback))
            sendTrackingEvent(context, "pagm", ArenaChallengePlayIncrementMinutePagmReporter(markArenaChallengePlayIncrementMinuteCallback))
            sendTrackingEvent(context, "pccm", ArenaChallengePlayIncrementMinutePccmReporter(markArenaChallengePlayIncrementMinuteCallback))
        }

        /**
         * Sends the same four-event pattern for tournament play: "cgid={id}" and then three fixed
         * events.
         */
        fun markArenaTournamentGamePlay(context: Context, gameID: String, markArenaTournamentGamePlayCallback: (successMessage: String, failureMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markArenaTournamentGamePlay($gameID)"
            )
            sendTrackingEvent(context, "cgid={$gameID}", ArenaTournamentGamePlayCgidReporter(markArenaTournamentGamePlayCallback))
            sendTrackingEvent(context, "pac", ArenaGamePlayCgidCallback(markArenaTournamentGamePlayCallback))
            sendTrackingEvent(context, "pg", ArenaGamePlayPgCallback(markArenaTournamentGamePlayCallback))
            sendTrackingEvent(context, "pag", ArenaGamePlayPagCallback(markArenaTournamentGamePlayCallback))
        }

        /**
         * Sends the per-minute events for tournament play: "mgid={id}" and then three fixed
         * events.
         */
        fun markArenaTournamentGamePlayIncrementMinute(context: Context, gameID: String, markArenaTournamentGamePlayIncrementMinuteCallback: (successMessage: String, failureMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markArenaTournamentGamePlayIncrementMinute($gameID)"
            )
            sendTrackingEvent(context, "mgid={$gameID}", IncrementMinuteMgidCallback(markArenaTournamentGamePlayIncrementMinuteCallback))
            sendTrackingEvent(context, "pgm", IncrementMinutePgmCallback(markArenaTournamentGamePlayIncrementMinuteCallback))
            sendTrackingEvent(context, "pagm", IncrementMinutePagmCallback(markArenaTournamentGamePlayIncrementMinuteCallback))
            sendTrackingEvent(context, "pacm", IncrementMinutePacmCallback(markArenaTournamentGamePlayIncrementMinuteCallback))
        }

        /**
         * The first two events use inline lambdas that forward only non-empty results, with a
         * fixed label as the first argument. Example: a result "ok" for "pcg" gives ("markCloudGP
         * pcg", "ok"); an empty result sends nothing.
         */
        fun markCloudGP(context: Context, gameID: String, markCloudGPCallback: (successMessage: String, failureMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markCloudGP($gameID)"
            )
            sendTrackingEvent(context, "cgid={$gameID}") {
                if (it.isNotEmpty()) {
                    markCloudGPCallback.invoke("markCloudGP cgid", it)
                }
            }
            sendTrackingEvent(context, "pcg") {
                if (it.isNotEmpty()) {
                    markCloudGPCallback.invoke("markCloudGP pcg", it)
                }
            }
            // The third event uses a reporter class rather than an inline lambda.
            sendTrackingEvent(context, "pag", CloudPagMarkAction(markCloudGPCallback))
        }

        /**
         * Sends only three events, and unlike markCloudGP has no "pag" event.
         */
        fun markCloudGPM(context: Context, gameID: String, markCloudGPMCallback: (successMessage: String, failureMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markCloudGP($gameID)"
            )
            sendTrackingEvent(context, "mgid={$gameID}", CloudCgidMarkAction(markCloudGPMCallback))
            sendTrackingEvent(context, "pcgm", CloudPcgmMarkAction(markCloudGPMCallback))
            sendTrackingEvent(context, "pgm", CloudPgmMarkAction(markCloudGPMCallback))
        }

        /**
         * Sends one event, with no game id; StringForwardAction passes the result on to the
         * callback.
         */
        fun markDailyLogin(context: Context, markDailyLoginCallback: (successMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markDailyLogin()"
            )
            sendTrackingEvent(context, "dl", StringForwardAction(markDailyLoginCallback))
        }

        /**
         * Sends four events: "cgid={id}" and then three fixed events, each with its own reporter.
         */
        fun markInstantGamePlay(context: Context, gameID: String, markInstantGamePlayCallback: (successMessage: String, failureMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markInstantGamePlay($gameID)"
            )
            sendTrackingEvent(context, "cgid={$gameID}", InstantGameCgidMarkAction(markInstantGamePlayCallback))
            sendTrackingEvent(context, "pig", InstantGamePlayPigReporter(markInstantGamePlayCallback))
            sendTrackingEvent(context, "pg", InstantGamePlayPgReporter(markInstantGamePlayCallback))
            sendTrackingEvent(context, "pag", InstantGamePlayPagReporter(markInstantGamePlayCallback))
        }

        /**
         * Sends three events: "mgid={id}" and then two fixed events.
         */
        fun markInstantGamePlayIncrementMinute(context: Context, gameID: String, markInstantGamePlayIncrementMinuteCallback: (successMessage: String, failureMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markInstantGamePlayIncrementMinute($gameID)"
            )
            sendTrackingEvent(context, "mgid={$gameID}", InstantGamePlayIncrementMinuteMgidReporter(markInstantGamePlayIncrementMinuteCallback))
            sendTrackingEvent(context, "pgm", InstantGamePlayIncrementMinutePgmReporter(markInstantGamePlayIncrementMinuteCallback))
            sendTrackingEvent(context, "pigm", InstantGamePlayIncrementMinutePigmReporter(markInstantGamePlayIncrementMinuteCallback))
        }

        /**
         * This method and the two that follow each send one fixed event, with no game id, through
         * its own single-argument relay.
         */
        fun markSubscriptionBuy(context: Context, markSubscriptionBuyCallback: (successMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markSubscriptionBuy()"
            )
            sendTrackingEvent(context, "bsub", NonEmptyStringForwarder(markSubscriptionBuyCallback))
        }

        fun markUserProfileUpdate(context: Context, markUserProfileUpdateCallback: (successMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markUserProfileUpdate()"
            )
            sendTrackingEvent(context, "upp", NonEmptyStringRelay(markUserProfileUpdateCallback))
        }

        fun markVerifyEmail(context: Context, markVerifyEmailCallback: (successMessage: String) -> Unit) {
            Utils.logMessage(
                1, "$tag _UtilAPI",
                "markVerifyEmail()"
            )
            sendTrackingEvent(context, "vppe", NonEmptyStringPassthrough(markVerifyEmailCallback))
        }

        /**
         * Sends a form with two text fields, image_dimension and avatar_id; newProfileAvatar is
         * not sent and goes only to AvatarUpdateCallback together with the context.
         */
        fun updateAvatar(
            context: Context,
            newAvatarDimen: String,
            updatedAvatarId: String,
            newProfileAvatar: String,
            it: (Boolean) -> Unit
        ) {
            val photoFile = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image_dimension", newAvatarDimen)
                .addFormDataPart("avatar_id", updatedAvatarId)
                .build()
            NetworkModule(context).getSecondaryService().uploadProfileImage(photoFile)
                .enqueue(
                    AvatarUpdateCallback(
                        newProfileAvatar,
                        context,
                        it
                    )
                )
        }

    }
}
