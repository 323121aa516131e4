/*
 * Gives the host app one entry point for configuring and driving the SDK, mostly by writing into
 * AppUtils and SessionStore and calling ApiUtils. initialize sets up SessionStore preferences,
 * setEnvironment and the setters store configuration, and initSdk records the client app and
 * observer and starts JioAds. activePolicies caches the live policy list in
 * SessionStore.listeners, which rewardUser checks before rewarding. launchDeeplink queues a
 * deeplink in DeeplinkHandler and waits on AppUtils.login, then either loads user data and
 * resolves the queued link or tells the observer that the user is not logged in.
 */
package app.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import app.api2.ApiUtils
import com.galsavik.jioads.adinterfaces.JioAds
import org.json.JSONObject
import session.DeepLinkHandler
import session.SessionStore

object SdkFacade {
    private var TAG = SdkFacade::class.java.simpleName

    enum class ClientApp {
        JioGames, JioFit, TV9VIRTUAL, QATEST
    }

    enum class Environment {
        PROD, REPLICA, SIT
    }

    fun setBaseUrl(baseURL: String) {
        AppUtils.enabled
        AppUtils.baseUrl = baseURL
    }

    // Sets the flag to the argument.
    fun setDebugMode(enable: Boolean) {
        AppUtils.enabled = enable
    }

    /**
     * Maps each enum constant to the upper-case id stored as AppUtils.referrer, e.g. JioFit to
     * "JIOFIT"; the when is exhaustive, so a new constant will not compile without a branch here.
     */
    private fun getClientApp(apps: ClientApp): String {

        return when (apps) {
            ClientApp.JioGames -> "JIOGAMES"
            ClientApp.JioFit -> "JIOFIT"
            ClientApp.TV9VIRTUAL -> "TV9VIRTUAL"
            ClientApp.QATEST -> "QATEST"
        }

    }

    fun initialize(context: Context) {

        // Failures are printed and swallowed, so the caller gets no signal if preference setup
        // fails.
        try {

            SessionStore.initSharedPreferences(context)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setAppName(appName: String) {
        SessionStore.updateAppName(appName)
    }

    fun setEnvironment(
        context: Context,
        environment: Environment,
        isDebug: Boolean
    ) {
        try {
            SessionStore.log(3, TAG, "setEnvironment(environment: $environment, isDebug: $isDebug)")

            val env = AppUtils.envCode(environment)
            // A null stored value compares as "p", so when envCode also returns "p" nothing is
            // written; the preference is rewritten only when the code differs.
            val pEnv = SessionStore.getValue(
                context,
                "env",
                "s"
            )
            if (env != (pEnv ?: "p").toString()) {
                SessionStore.putValue(
                    context,
                    "env",
                    env,
                    "s"
                )
            }

            // The in-memory environment and logging flag are updated on every call, even when the
            // stored value was unchanged.
            SessionStore.updateEnvironment(env)
            SessionStore.loggingEnabled = (isDebug)

            SessionStore.log(3, TAG, "setEnv env: $env")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    fun setOauthToken(
        context: Context,
        sessionId: String,
        domainName: String,
        authServer: String,
        isSuccessCallBack: (Boolean) -> Unit,
    ) {
        SessionStore.log(
            3,
            TAG,
            "setOauthToken(sessionId: ***, domainName: $domainName, authServer: $authServer)"
        )

        // An empty session id returns without calling isSuccessCallBack, so callers must not wait
        // on it in that case.
        if (sessionId.isNotEmpty()) {

            ApiUtils
                .setOauthToken(
                    context,
                    sessionId,
                    domainName,
                    authServer
                ) { success ->

                    isSuccessCallBack(success)
                }

        }

    }

    fun initSdk(context: Context, geCallbackInterface: DeepLinkHandler, client: ClientApp) {
        SessionStore.log(3, TAG, "sdkInitiate(source: $client)")

        val dataStored = AppUtils.enabled
        AppUtils.referrer = getClientApp(client)
        // The observer set here receives onNotLoggedIn from launchDeeplink.
        SessionStore.observer = (geCallbackInterface)
        SessionStore.putValue(
            context,
            SessionStore.appNameKey,
            AppUtils.referrer,
            "s"
        )
        SessionStore.log(3, TAG, "Client App: ${AppUtils.referrer}")

        // JioAds setup shares this try with the package lookup, so a lookup failure leaves JioAds
        // uninitialised.
        try {

            val packageInfo: PackageInfo
            val packageManager = context.getPackageManager()
            // Android 13 (TIRAMISU) added the PackageInfoFlags overload; older releases use the
            // int-flags one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(),
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
            }
            // toInt keeps only the low 32 bits of the long version code, dropping any major part.
            val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
            val versionName: String = packageInfo.versionName ?: ""
            SessionStore.log(3, TAG, "--- SDK version name: " + AppUtils.version + " ---")
            SessionStore.log(3, TAG, "--- Client version code: $versionCode ---")
            SessionStore.log(3, TAG, "--- Client version name: $versionName ---")

            // JioAds is set to PROD with DEBUG logging, independent of setEnvironment and isDebug.
            JioAds.getInstance().setEnvironment(JioAds.Environment.PROD)
            JioAds.getInstance().setLogLevel(JioAds.LogLevel.DEBUG)

            JioAds.getInstance().init(context)

        } catch (e: Exception) {
            SessionStore.log(0, TAG, "catch version check")

            e.printStackTrace()
        }
    }

    fun setStoreFront(storeFront: String) {
        SessionStore.updateSessionFlag(storeFront)
    }

    fun setTySource(tySrc: String) {
        SessionStore.updateTypeSource(tySrc)
    }

    fun activePolicies(context: Context) {
        SessionStore.log(3, TAG, "activePolicies()")

        // Clearing first makes rewardUser treat the policy list as absent until the fetch callback
        // stores the new one.
        SessionStore.listeners = (null)
        ApiUtils
            .fetchLivePolicies(context) { campaigns ->
                SessionStore.log(3, TAG, "Active Policies List: $campaigns")
                SessionStore.listeners = (campaigns)
            }
    }

    // The economy login screens call it under this name once the OTP is verified.
    fun launchDeeplink2(context: Context, data: JSONObject) {
        launchDeeplink(context, data)
    }

    fun launchDeeplink(context: Context, data: JSONObject) {
        SessionStore.log(3, TAG, "launchDeeplink(data: $data)")

        // Wrapping under "data" matches resolvePending, which unwraps that key.
        val deepLink = JSONObject()

        deepLink.put("data", data)

        // Queued before the login check so the link waits in the handler while login completes.
        DeeplinkHandler.FACTORY.getOrCreate(context).enqueue(deepLink)

        AppUtils.login(context) { isUserLoggedIn: Boolean ->
            if (isUserLoggedIn) {

                // The as String cast throws if no String is stored under sessionKey.
                val userSessionID = SessionStore.getValue(
                    context,
                    SessionStore.sessionKey,
                    "s"
                ) as String

                ApiUtils.fetchUserDetails(context, userSessionID) {
                    success: Boolean, resObj: JSONObject ->

                    if (success) {

                        SessionStore.log(1, TAG, "launchDeeplink FetchUser Response: $resObj")

                    } else {
                        SessionStore.log(0, TAG, "launchDeeplink Error retrieving user details")

                    }
                }

                ApiUtils
                    .fetchCurrencies(context) { success, _, curr ->
                        if (success) {
                            SessionStore.log(1, TAG, "launchDeeplink getAccountBalance list: $curr")

                        } else {
                            SessionStore.log(0, TAG, "launchDeeplink getAccountBalance failed")

                        }
                    }

                ApiUtils
                    .fetchAppConfig(context) { _, _, appConfig ->
                        SessionStore.tracker = (
                            appConfig
                        )
                    }

                SessionStore.initGETracker(context, AppUtils.referrer)

                // Runs right after the three fetches are issued rather than inside their
                // callbacks; it handles the newest queued link and clears the rest.
                DeeplinkHandler.FACTORY.getOrCreate(context).resolvePending()
            } else {
                SessionStore.log(0, TAG, "launchDeeplink user is not logged in")

                // The queued link stays in the stack here; a later resolvePending handles only the
                // newest entry.
                val listener = SessionStore.observer
                listener?.onNotLoggedIn()
            }
        }
    }

    /**
     * With no cached policy list the reward is requested unchecked; with a list, policyId must
     * match some entry's activityId. The callback gets (true, 200, message) on a successful
     * response and (false, -500, null) otherwise. When the list lacks the id it gets (false, -404,
     * null) and no request is made; e.g. a list [A, B] with policyId C yields -404.
     */
    fun rewardUser(
        context: Context,
        policyId: String,
        rewardUserCallBack: (Boolean, Int, String?) -> Unit
    ) {

        SessionStore.log(3, TAG, "policyId : $policyId")
        val campaignList = SessionStore.listeners

        if (campaignList == null || campaignList.isEmpty()) {
            SessionStore.log(3, TAG, "policy list is null, rewarding next")
            ApiUtils.rewardUser(
                context, "parent_app", policyId
            )
            { _, _, response ->
                if (response?.notificationData?.success == true) {
                    val message: String? = response.notificationData?.message
                    rewardUserCallBack(true, 200, message)
                } else {
                    rewardUserCallBack(false, -500, null)
                }
            }
            return
        }

        var found = false
        for (i in campaignList.indices) {
            // Null entries and entries without an activityId are skipped.
            if (campaignList[i]?.activityId != null) {
                if (campaignList[i]!!.activityId == policyId) {
                    found = true
                    break
                }
            }
        }


        if (found) {
            SessionStore.log(3, TAG, "policy id $policyId available in the list, rewarding next")
            ApiUtils
                .rewardUser(
                    context,
                    "parent_app",
                    policyId
                ) { _, _, response ->
                    if (response?.notificationData?.success == true) {
                        val message: String? = response.notificationData?.message
                        rewardUserCallBack(true, 200, message)
                    } else {
                        rewardUserCallBack(false, -500, null)
                    }
                }
            return
        }


        rewardUserCallBack(false, -404, null)
        SessionStore.log(3, TAG, "policy id $policyId not available in the list")
    }

}
