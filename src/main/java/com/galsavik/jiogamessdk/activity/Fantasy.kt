/*
 * Hosts a fantasy-sports web page in a full-screen WebView and turns messages from that page into
 * shares and analytics calls. onCreate picks the theme from the darkTheme flag. It then sets up
 * the WebView with JavaScript and an object exposed as DroidHandler, and loads the URL supplied by
 * MiniAppManager.utils. Incoming message maps pass through handleMessage to dispatchMessage, which
 * switches on the "type" entry and, for analytics, on "subType". goBackOrFinish walks the WebView
 * history before closing the screen, and the dark-theme flag and a stored status code are carried
 * across instance-state saves and restores.
 */
package com.galsavik.jiogamessdk.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads.AppStyles
import app.ads.ColorRes
import app.ui.AppTracker
import app.ui.FantasyBackCallback
import app.ui.FantasyJsBridge
import app.ui.FantasyWebViewClient
import app.ui.LottieWebViewBinding
import app.ui.ObjectFormatter
import app.util.EventTracker
import app.util.MiniAppManager
import java.net.URLEncoder
import org.json.JSONObject

class Fantasy : AppCompatActivity() {
    private val TAG = Fantasy::class.java.simpleName
    /**
     * Filled from the "dl" intent extra in onCreate, and stays empty when no such extra was
     * passed.
     */
    var deepLink = ""
    /**
     * Read once when the activity object is built; it chooses the theme in onCreate and is written
     * into the saved state.
     */
    private var darkTheme = MiniAppManager.utils.isFirstRun()
    /**
     * Inflated lazily on first access; in onCreate that first access is setContentView.
     */
    val binding: LottieWebViewBinding by lazy { LottieWebViewBinding.inflate(layoutInflater) }

    /**
     * The public binding property already compiles to a JVM getBinding(), so this function is
     * renamed to bindingOf on the JVM to avoid a signature clash; Kotlin callers still call
     * getBinding().
     */
    @JvmName("bindingOf")
    fun getBinding(): LottieWebViewBinding =
        binding

    /**
     * TAG is private, so no property getter exists to clash with, and this function needs no
     * JvmName.
     */
    fun getTag(): String =
        TAG

    /**
     * Renamed on the JVM for the same reason as bindingOf: the public deepLink property already
     * produces a getDeepLink() getter.
     */
    @JvmName("deepLinkOf")
    fun getDeepLink(): String =
        deepLink

    fun handleMessage(data: Map<String, Any?>) {
        dispatchMessage(data)
    }

    private fun dispatchMessage(data: Map<String, Any?>) {
        val logger = MiniAppManager.utils
        logger.logMessage(Log.INFO, TAG, "Fantasy data: $data")
        // A null or unrecognised type matches no branch, so the message is dropped after being
        // logged; a non-String value throws ClassCastException, because the cast runs before
        // matching.
        when (data["type"] as String?) {
            "fantasyShareContest" -> {
                // startTime is turned into text first, so a missing value becomes "null" before
                // formatDate reads it with the ISO-style UTC pattern and rewrites it as day, short
                // month name and year.
                val date = logger.formatDate(
                    data["startTime"].toString(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd MMM yyyy"
                )
                // Encodes contestName for the query string, so "Big Match" becomes "Big+Match"; a
                // missing or non-String name throws here, and nothing in this branch catches it.
                val uid = URLEncoder.encode(data["contestName"] as String, "utf-8")
                // The incoming link is appended raw after "?" and followed by ct campaign tags;
                // with link "c=7" and the name above, the result ends in
                // "?c=7&utm_src=app&utm_med=ct&utm_cmp=ct_Big+Match".
                val link = "${logger.shareUrl}?${data["link"]}&utm_src=app&utm_med=ct&utm_cmp=ct_$uid"
                val gameId = logger.lastGameId
                val message = "You have been invited to join a private contest by $gameId on the Playzone StarSquad app. This is an exclusive opportunity to compete against your friends & family to win big prizes. Click here to Join.\n$link\n\nHere are the details of the contest:\nContest Name: ${data["contestName"]}\nEntry Fee: ${data["fee"]}\nMaximum Participants: ${data["maxParticipants"]}\nMatch Start Time: $date\n\nDon't miss out on this chance to show off your skills & win. Join the StarSquad contest now & show your friends who the real champion is!"
                // Hands the full invitation text, link included, to shareUrl, with this activity
                // as the context.
                logger.shareUrl(this, message)
            }

            "fantasyAnalytics" -> {
                logger.logMessage(Log.INFO, TAG, "data[subType]: ${data["subType"]}")
                logger.logMessage(Log.INFO, TAG, "data[data]: ${data["data"]}")
                when (data["subType"] as String?) {
                    "PageView" -> {
                        try {
                            // data["data"] must be a JSON string; when it is absent json is null
                            // and every field below falls back to an empty string, while malformed
                            // JSON or a non-String value lands in the catch.
                            val json = (data["data"] as String?)?.let { JSONObject(it) }
                            val pid = if (json?.has("pid") == true) json.getString("pid") else ""
                            val cn = if (json?.has("cn") == true) json.getString("cn") else ""
                            val cid = if (json?.has("cid") == true) json.getString("cid") else ""
                            val rca = if (json?.has("rca") == true) json.getString("rca") else ""
                            logger.logMessage(
                                Log.INFO,
                                TAG,
                                "(pid, cn, cid, rca): $pid, $cn, $cid, $rca"
                            )
                            // Keys missing from the payload arrive here as empty strings, so the
                            // tracker always receives four values.
                            EventTracker.getInstance(this)
                                .trackPlacement(pid, cn, cid, rca)
                        } catch (e: Exception) {
                            // Failures are only logged, at level 0, so a bad analytics payload
                            // never closes the screen.
                            logger.logMessage(0, TAG, "exception PageView: ${e.message}")
                        }
                    }

                    "ClickEvent" -> {
                        try {
                            // Parsed the same way as PageView, but with six keys.
                            val json = (data["data"] as String?)?.let { JSONObject(it) }
                            val bid = if (json?.has("bid") == true) json.getString("bid") else ""
                            val slid = if (json?.has("slid") == true) json.getString("slid") else ""
                            val cid = if (json?.has("cid") == true) json.getString("cid") else ""
                            val gid = if (json?.has("gid") == true) json.getString("gid") else ""
                            val gn = if (json?.has("gn") == true) json.getString("gn") else ""
                            val c1 = if (json?.has("c1") == true) json.getString("c1") else ""
                            logger.logMessage(
                                Log.INFO,
                                TAG,
                                "(ect, bid, slid, cid, gid, gn, c1): fclk, $bid, $slid, $cid, $gid, $gn, $c1"
                            )
                            // The event code is fixed to "fclk", and the last argument is always
                            // empty.
                            AppTracker.getInstance(this)
                                .markClickEvent("fclk", bid, slid, cid, gid, gn, c1, "")
                        } catch (e: Exception) {
                            logger.logMessage(0, TAG, "exception ClickEvent: ${e.message}")
                        }
                    }

                    "fcontest", "prtc", "fteam" -> {
                        try {
                            logger.logMessage(
                                Log.INFO,
                                TAG,
                                "(${data["subType"]}): ${data["data"]}"
                            )
                            // These three subtypes pass the raw subType and payload text on
                            // unparsed, and null values become empty strings.
                            AppTracker.getInstance(this).prepareGenericAnalytics(
                                data["subType"] as String? ?: "",
                                data["data"] as String? ?: ""
                            )
                        } catch (e: Exception) {
                            logger.logMessage(0, TAG, "exception fcontest/prtc/fteam${e.message}")
                        }
                    }
                }
            }

            "fantasyShareTeam" -> {
                val date = logger.formatDate(
                    data["startTime"].toString(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd MMM yyyy"
                )
                val join = URLEncoder.encode(data["contestName"] as String, "utf-8")
                // Same link shape as the contest share, but tagged tm instead of ct.
                val link = "${logger.shareUrl}?${data["link"]}&utm_src=app&utm_med=tm&utm_cmp=tm_$join"
                val message = " I just created a team on Playzone StarSquad for the upcoming ${data["contestName"]} match on $date. You can create your own team & Join with virtual crowns. No real money is involved on the StarSquad platform. Who else is ready for some friendly competition? Let's see who can build the ultimate team & come out on top. May the best StarSquad team win!\nClick here to Join\n$link"
                logger.shareUrl(this, message)
            }
        }
    }

    fun goBackOrFinish() {
        // Steps back through the WebView's own history first, and closes the activity only when no
        // earlier page exists.
        val isBackNavEnabled = binding.webView.canGoBack()
        MiniAppManager.utils.logMessage(
            Log.DEBUG,
            TAG,
            "can go back? $isBackNavEnabled"
        )
        if (isBackNavEnabled) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme runs before setContentView so that the inflated views pick up the chosen theme.
        if (darkTheme) {
            setTheme(AppStyles.dark_theme)
        } else {
            setTheme(AppStyles.light_theme)
        }
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // false asks for light status-bar icons, to suit the bar colour set on the next line.
        windowInsetsController.isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, ColorRes.fantasy_status_bar)
        setContentView(binding.rootLayout)
        val backNavigationCallback = FantasyBackCallback(this)
        onBackPressedDispatcher.addCallback(this, backNavigationCallback)
        val logger = MiniAppManager.utils
        logger.loadLottieAnimation(binding.lottieAnimationView, "preloader%201.json")

        val fantasyUrl = logger.getFantasyUrl(this)
        logger.logMessage(Log.INFO, TAG, "fantasy url: $fantasyUrl")
        // A "from" value of "FA" hides ivLoader; any other value, or none, leaves the view as the
        // layout defines it.
        if (intent.getStringExtra("from") == "FA") {
            binding.ivLoader.visibility = View.GONE
        }
        // Stored before the page loads, so getDeepLink already returns it while the first page is
        // loading.
        deepLink = intent.getStringExtra("dl").orEmpty()
        with(binding.webView.settings) {
            // JavaScript must be on for the page to call the DroidHandler object added below.
            javaScriptEnabled = true
            domStorageEnabled = true
            // LOAD_NO_CACHE makes the WebView fetch from the network instead of its cache, and
            // textZoom 100 keeps text at the page's own size whatever the system font scale.
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 100
        }
        binding.webView.webViewClient = FantasyWebViewClient(this)
        binding.webView.webChromeClient = WebChromeClient()
        // Added before loadUrl because a WebView exposes injected objects only to pages loaded
        // after the call; the bridge receives this activity as both of its arguments.
        binding.webView.addJavascriptInterface(
            FantasyJsBridge(this, this),
            "DroidHandler"
        )
        binding.webView.loadUrl(fantasyUrl)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Missing values fall back at each step: the stored key becomes an empty string before
        // appendAndRead, and the status code becomes 0.
        super.onRestoreInstanceState(savedInstanceState)
        // Reads the stored key from preferences, then the status code saved under it
        MiniAppManager.utils.setStatusCode(
            MiniAppManager.utils.getDataFromSP(
                this,
                ObjectFormatter.appendAndRead(
                    MiniAppManager.utils.getDataFromSP(
                        this,
                        MiniAppManager.utils.cookieKey,
                        MiniAppManager.PrefType.STRING
                    ) ?: "",
                    MiniAppManager.utils
                ),
                MiniAppManager.PrefType.INTEGER
            ) as Int? ?: 0
        )
        // A bundle without this key yields false.
        darkTheme = savedInstanceState.getBoolean("isDarkTheme")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the read in onRestoreInstanceState, which uses the same key.
        outState.putBoolean("isDarkTheme", darkTheme)
    }
}
