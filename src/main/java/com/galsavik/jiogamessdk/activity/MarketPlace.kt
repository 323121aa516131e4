/*
 * Hosts a store web page in a web view and lets the user leave it through a confirmation dialog.
 * onCreate applies the theme and status bar, finds a session cookie string (the last played game,
 * else the one saved in shared preferences) and takes the session id from its first pair. It then
 * enables JavaScript, attaches a Basic Authorization header and the DroidHandler bridge, and loads
 * the store URL with an optional brand path. Any failure in that setup shows a toast and closes
 * the activity. isDarkTheme survives recreation through the saved-state bundle, and restore also
 * reloads a stored status code.
 */
package com.galsavik.jiogamessdk.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.LayoutIds
import com.galsavik.jiogamessdk.utils.BackPressCallback
import app.ui.LottieWebViewBinding
import app.ui.WebBridge
import app.ui.WebViewLoggingClient
import app.util.EventTracker
import app.util.MiniAppManager
import java.util.Base64
import java.util.HashMap
import kotlin.text.Charsets.UTF_8

class MarketPlace : AppCompatActivity() {

    private val tag: String = javaClass.simpleName
    private val binding by lazy { LottieWebViewBinding.inflate(layoutInflater) }
    /**
     * Starts from isFirstRun(); after recreation it is replaced by the bundled value, which falls
     * back to false.
     */
    var isDarkTheme: Boolean = MiniAppManager.utils.isFirstRun()
    val mListener: EventTracker = EventTracker.getInstance(this)
    /**
     * Stays empty when the intent has no "brand" extra, and then no brand path is added to the
     * URL.
     */
    private var brand: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding is first read at setContentView, so the layout is inflated after this
        // theme is set.
        setTheme(AppStyles.marketPlaceTheme)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBar)
        setContentView(binding.root)
        brand = intent.getStringExtra("brand")?:""
        intent.getStringExtra("selectedItem")

        var playedGames = MiniAppManager.utils.lastPlayedGame
        if (playedGames.isEmpty()) {
            // If both sources are empty, playedGames is "" and the URL step below fails.
            val cookies_sp = (MiniAppManager.utils.getDataFromSP(this, MiniAppManager.utils.cookieKey, MiniAppManager.PrefType.STRING) ?: "").toString()
            playedGames = cookies_sp
        }
        if (intent.getStringExtra("from") == "MP") {
            binding.ivLoader.visibility = View.VISIBLE
        }

        MiniAppManager.utils.isFirstRun()

        MiniAppManager.utils.loadLottieAnimation(binding.lottieAnimationView, "preloader%201.json")
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        try {
            // For "sid=abc; x=y" the first piece is "sid=abc", so game[1] is "abc". For "" split
            // returns [""], the list is not empty, and game[1] throws into the catch.
            val playedGameArr = playedGames.split(";")
            if (!playedGameArr.isNullOrEmpty()) {
                // The session id is the value of the first "key=value" cookie pair
                val game = playedGameArr[0].split("=")
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.domStorageEnabled = true
                binding.webView.webViewClient = WebViewLoggingClient(this, binding)

                val username = "<username>"
                val password = "<password>"

                // From API 26 java.util.Base64 is used. Older devices use android.util.Base64 with
                // NO_WRAP so no trailing newline ends up in the header.
                val auth: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val basicBytes = Base64.getEncoder().encode("$username:$password".toByteArray(UTF_8))
                    String(basicBytes, UTF_8)
                } else {
                    val basicBytes = "$username:$password".toByteArray(UTF_8)
                    String(android.util.Base64.encode(basicBytes, android.util.Base64.NO_WRAP), UTF_8)
                }

                var authHeader = "Basic $auth"
                var extraHeaders: MutableMap<String, String> = HashMap()
                extraHeaders["Authorization"] = authHeader
                // Registered before loadUrl so the page's scripts can reach the bridge as
                // DroidHandler from the first load.
                binding.webView.addJavascriptInterface(WebBridge(this,  this), "DroidHandler")
                var additionalParam = ""
                if(brand.isNotEmpty()){
                    // Uri.encode escapes reserved characters, so a brand such as "A&B" becomes
                    // "A%26B" and cannot add its own query parameters.
                    additionalParam = "&path=products&brand=${Uri.encode(brand)}"
                }
                val marketURL =
                    MiniAppManager.utils.storeIntegrationUrl + "?sessionid=" + game[1] + "&mode=light&devicetype=mobile&referrer=jiogames_sp"+additionalParam
                // Only the part before "?sessionid=" is logged, so the session id stays out of the
                // log.
                MiniAppManager.utils.logMessage(Log.INFO, tag, "marketURL: ${marketURL.substringBefore("?sessionid=")}")
                // The Authorization header goes with this loadUrl request.
                binding.webView.loadUrl(marketURL, extraHeaders)
            }
        } catch (ex: Exception) {
            Toast.makeText(this, "Couldn't load market place", Toast.LENGTH_SHORT).show()
            MiniAppManager.utils.logMessage(0, tag, "Exception onCreate ${ex.message}")
            finish()
        }
    }

    fun showLeaveDialog() {

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val popupView: View = inflater.inflate(LayoutIds.exitDialog, null)
        builder.setView(popupView).setCancelable(true)
        val dialog: AlertDialog = builder.create()
        // The dialog is shown first, and its views are then set up through popupView, which it
        // displays.
        dialog.show()

        dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        popupView.findViewById<TextView>(IdRes.dialogMessage).text = "Do you really want to leave store?";
        val yesBtn = popupView.findViewById<TextView>(IdRes.yesButton)
        val noBtn = popupView.findViewById<TextView>(IdRes.noButton)
        // Hides the extra content and extra action sections so the dialog shows only the message
        // and the yes and no buttons.
        popupView.findViewById<LinearLayout>(IdRes.extraContentLayout).visibility = View.GONE
        popupView.findViewById<LinearLayout>(IdRes.extraActionsLayout).visibility = View.GONE

        yesBtn.setOnClickListener {
            dialog.dismiss()
            // Confirming closes the dialog and finishes the activity.
            finish()
        }
        noBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The status code is stored under the cookie string followed by the statusCode suffix. If
        // nothing is stored, the value 0 is used.
        val accessToken_sp = MiniAppManager.utils.getDataFromSP(this, MiniAppManager.utils.cookieKey, MiniAppManager.PrefType.STRING) ?: ""
        val statusCode_sp = MiniAppManager.utils.getDataFromSP(
            this,
            "$accessToken_sp${MiniAppManager.utils.statusCode}",
            MiniAppManager.PrefType.INTEGER
        )
        // The cast expects the INTEGER lookup to return an Int.
        MiniAppManager.utils.setStatusCode((statusCode_sp ?: 0) as Int)

        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onRestoreInstanceState reads.
        outState.putBoolean("isDarkTheme", isDarkTheme)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation finishes the activity, and returning true marks the event as handled.
        finish()
        return true
    }
}
