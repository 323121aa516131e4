package app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.economy.ui.BooleanCallbackAdapter
import session.SessionStore
import org.json.JSONException
import org.json.JSONObject
import java.net.URL

object AppUtils {
    val version: String = "3.0.1"
    var enabled:Boolean = true
    var state = 0
    var baseUrl = SessionStore.deviceInfo
    var currency:String = "INR"
    var referrer = ""
    val shareLink = "app://play.games.example/gameplay/share?code=5601"
    val statusPendingApproval = "PENDING_APPROVAL"
    val statusPending = "PENDING"
    val statusRejected = "REJECTED"
    val statusRekyc = "REKYC"
    val cashImageUrl = "https://fantasy.cdn.example/GE/PROD/default_resources/policy/policy_card_details/card_image/cash.webp"
    val crownsImageUrl = "https://fantasy.cdn.example/GE/PROD/default_resources/policy/policy_card_details/card_image/crowns.webp"
    // The client app the SDK runs in (SdkFacade.initSdk keeps it in referrer: "JIOGAMES", "JIOFIT", ...).
    val appVariant: String
        get() = referrer
    val platform: String
        get() = referrer
    // The primary currency's name (ApiUtils keeps the app config's primary_currency_type in
    // SessionStore.deviceInfo) and the cash currency's.
    val crowns: String
        get() = SessionStore.deviceInfo
    val BASE_URL: String
        get() = SessionStore.deviceInfo
    var INR: String = "INR"
    // The names the economy screens save and show the two currencies under: the primary one (kept in
    // SessionStore.deviceInfo, as crowns reads it) and the cash one (currency).
    var currencyName: String
        get() = SessionStore.deviceInfo
        set(value) { SessionStore.deviceInfo = value }
    var currencyINR: String
        get() = currency
        set(value) { currency = value }
    @get:JvmName("statusPendingApprovalName")
    val StatusPendingApproval: String
        get() = statusPendingApproval
    // The client app's name, saved under "appName" (the web page screen saves referrer there).
    var appName: String
        get() = referrer
        set(value) { referrer = value }
    // The dark-theme flag is enabled (backgroundColor and the prizes page read it); these are its
    // other names.
    var isDarkMode: Boolean
        get() = enabled
        set(value) { enabled = value }
    val isDarkTheme: Boolean
        get() = isDarkMode
    @JvmName("isDarkModeNow")
    fun isDarkMode(): Boolean = enabled
    // The client app (referrer), as the crowns wallet picks its colours by it.
    val appType: String
        get() = referrer
    // The crowns wallet's events carry the SDK version where the other screens' do.
    val pageName: String
        get() = version
    val groupPageName: String
        get() = version
    val hostApp: String
        get() = referrer
    var currencyInr: String
        get() = currency
        set(value) { currency = value }
    // The streaks screen's claim event: the SDK version, and the primary currency it is paid in.
    val eventSource: String
        get() = version
    val rewardCurrencyName: String
        get() = currencyName
    // The group whose tab is selected in the crowns wallet.
    var selectedGroupName = ""
    val kycVerifiedStatus = "VERIFIED"
    fun isInternetAvailable(context: Context): Boolean = isOnline(context)
    fun prepareSession(context: Context) = initialize(context)
    var isReferralHistory = false
    // The SDK version the analytics events carry (sdv), as the other callers pass version.
    val VERSION: String
        get() = version
    // The build-info taps are counted in state.
    var tapCounter: Int
        get() = state
        set(value) { state = value }
    var screenName = ""
    val infoPage = "info"
    val detailsPage = "details"
    val iconKey = "info"
    // The key the wallet's info taps report (ForwardDefaultLambda, TrackAndNotifyLambda).
    val log: String
        get() = iconKey
    // Events sent to the host app through the observer, as deep links named by these.
    val ERROR_EVENT = "error"
    val deepLinkTarget = ERROR_EVENT
    val SUPPORTED_REGION_PRIMARY = "IN"
    val SUPPORTED_REGION_SECONDARY = "IND"
    val SUPPORTED_REGION_TERTIARY = "INDIA"

    fun sendEvent(event: String, data: JSONObject) {
        openDeepLink2(event, data)
    }

    fun getBuildInfo(): String = "$version (${SessionStore.versionName}, env ${SessionStore.environment})"

    fun getBalances(): Map<String, Int> = SessionStore.cacheMap

    fun getBalanceKey(): String = crowns

    private var appContext: Context? = null

    fun updateContext(context: Context) {
        appContext = context.applicationContext
    }

    fun initialize(context: Context) {
        // Nothing to set up
    }
    fun login(context: Context,loginCallBack: (Boolean) -> Unit)
    {
        SessionStore.checkUserLoggedIn(context, BooleanCallbackAdapter(loginCallBack))
    }
    var cachedValue: String = ""
        private set
    @Throws(JSONException::class)
    fun openDeepLink2(url:String, jsonObject:JSONObject)
    {
        log(3,"openDeepLink(url: ${url}, jsonObject: ${jsonObject})")
        // If no observer is registered, the deep link is dropped without any error.
        SessionStore.observer?.onDeepLink(url,jsonObject)
    }
    /**
     * SIT maps to "s" and PROD to "p"; every other environment falls through to "r".
     */
    fun envCode(env: SdkFacade.Environment): String = when (env) {
        SdkFacade.Environment.SIT -> "s"
        SdkFacade.Environment.PROD -> "p"
        else -> "r"
    }
    // With the calling class's tag: SessionStore.log.
    fun log(logType: Int, tag: String, message: String) = SessionStore.log(logType, tag, message)

    // logType: 0 error, 1 debug, 2 info, 3 warning, anything else verbose
    fun log(logType:Int,message: String) {
        // Nothing is written unless SessionStore.loggingEnabled is set. Every level shares one
        // tag, so filtering by tag shows all levels together.
        if(SessionStore.loggingEnabled) {
            when (logType) {
                0 -> Log.e("+==+" + "--- Utils ----", "--- Utils ---- -> $message")
                1 -> Log.d("+==+" + "--- Utils ----", "--- Utils ---- -> $message")
                2 -> Log.i("+==+" + "--- Utils ----", "--- Utils ---- -> $message")
                3 -> Log.w("+==+" + "--- Utils ----", "--- Utils ---- -> $message")
                else -> Log.v("+==+" + "--- Utils ----", "--- Utils ---- -> $message")
            }
        }
    }


    fun getDomain(url: String): String {
        return try {
            val uri = URL(url)
            uri.host
        } catch (e: Exception) {
            log(0,"exception getDomain: ${e.message}")
            ""
        }
    }

    /**
     * Only cellular or Wi-Fi transports count as online, so an Ethernet-only network reports
     * false. No active network, no capabilities, or any exception also gives false.
     */
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        try {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                else -> false
            }
        }
        catch (e:Exception)
        {
            log(0,"isOnline exception")
        }
        return false
    }
}
