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
        private set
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
    fun initialize(context: Context) {
        // Nothing to set up
    }
    fun login(context: Context,loginCallBack: SdkFacade.LaunchDeeplinkCallback)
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
        SessionStore.observer?.openDeepLink2(url,jsonObject)
    }
    /**
     * SIT maps to "s" and PROD to "p"; every other environment falls through to "r".
     */
    fun envCode(env: SdkFacade.Environment): String = when (env) {
        SdkFacade.Environment.SIT -> "s"
        SdkFacade.Environment.PROD -> "p"
        else -> "r"
    }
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
