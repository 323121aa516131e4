/*
 * Shows a single web page in a themed activity configured entirely from intent extras: title,
 * lockOrientation, isFullScreen and url. onCreate picks the theme and hides the status bar before
 * inflating. It then chooses between a dedicated Redeem toolbar and the generic title header, and
 * finally installs a TournamentWebViewClient with JavaScript and DOM storage on before loading the
 * url. The Redeem navigation icon, the close button and up navigation each destroy the WebView
 * before finishing. The theme flag, url, orientation and full-screen flags and the WebView history
 * survive recreation through the saved-state bundle, while the title is read from the intent
 * again.
 */
package com.galsavik.jiogamessdk.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads.AppStyles
import app.ads.ColorRes
import app.ui.LayoutBindingFactory
import app.ui.ObjectFormatter
import app.ui.TournamentWebViewClient
import app.ui.WebBackCallback
import app.util.EventTracker
import app.util.MiniAppManager

internal class JGWebView : AppCompatActivity() {
    private var title: String = ""
    /** The page title, for the back handler (Redeem closes on back). */
    val pageTitle: String get() = title
    private var isFullScreen: Boolean = false
    private var lockOrientation: Boolean = true
    /**
     * Fixed when the activity is constructed, before onCreate; it selects the theme and, at the
     * end of onCreate, whether the status bar uses the light appearance.
     */
    private var isDarkTheme: Boolean = MiniAppManager.utils.isFirstRun()
    private var url: String = ""
    /**
     * Inflation waits until binding is first accessed, which in onCreate is
     * setContentView(binding.root), after the theme has been set.
     */
    val binding by lazy(LayoutBindingFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setTheme must run before setContentView so the inflated views pick up the chosen style;
        // both branches use the same status bar colour and differ only in theme.
        if (isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.webViewStatusBar)
            setTheme(AppStyles.webViewDarkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.webViewStatusBar)
            setTheme(AppStyles.webViewLightTheme)
        }

        // Below API 30 the status bar is hidden with the legacy fullscreen flag and the action bar
        // is hidden too; on API 30 and above only the status bars are hidden through the insets
        // controller, and nothing is hidden if no controller is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN)

            supportActionBar?.hide()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            val controller = window.decorView.windowInsetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars())
            }
        }

        setContentView(binding.root)

        // The later call at the end of onCreate overwrites this with the theme-based value.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true

        // Missing extras fall back to an empty title, a portrait lock and a visible header.
        title = intent.getStringExtra("title") ?: ""
        lockOrientation = intent.getBooleanExtra("lockOrientation", true)
        isFullScreen = intent.getBooleanExtra("isFullScreen", false)

        MiniAppManager.utils.loadLottieAnimation(binding.lottieAnimationWebView, "preloader%201.json")

        if (isFullScreen) binding.layoutHeader.visibility = View.GONE
        if (lockOrientation) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Only the exact title "Redeem" gets its own toolbar, installed as the action bar, whose
        // navigation icon closes the page; the generic header is hidden whatever isFullScreen
        // says.
        if (title == "Redeem") {
            binding.toolbarRedeem.visibility = View.VISIBLE
            binding.layoutHeader.visibility = View.GONE

            setTitle("Redeem")
            setSupportActionBar(binding.toolbarRedeem)
            binding.toolbarRedeem.setNavigationOnClickListener { v ->
                onRedeemNavigateClick(this, v)
            }

        } else {
            binding.toolbarRedeem.visibility = View.GONE
            binding.layoutTitle.visibility = View.VISIBLE

            // The literal text "null" is replaced by "PlayArena", while an empty title stays
            // blank.
            binding.textViewTitle.text = if (title != "null") title else "PlayArena"
            // supportActionBar is null when the current theme supplies no action bar, so both
            // calls are guarded.
            val actionBar = supportActionBar

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
            actionBar?.setDisplayShowHomeEnabled(true)
        }

        binding.buttonClose.setOnClickListener { v ->
            onCloseClick(this, v)
        }

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, WebBackCallback(this))

        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isDarkTheme

        url = intent.getStringExtra("url") ?: ""

        val domain = (if (url.startsWith("www.")) url else MiniAppManager.utils.getDomain(url)).replace("www.", "")

        MiniAppManager.utils.getDomain(url)

        binding.textViewSubTitle.text =
            MiniAppManager.utils.getDomain(url)

        binding.webView.webViewClient = TournamentWebViewClient(this, binding, domain, binding.textViewSubTitle)
        val webSettings: WebSettings = binding.webView.settings
        // JavaScript and DOM storage are on, LOAD_NO_CACHE fetches from the network instead of the
        // cache, and page text zoom is pinned at 100 percent.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setTextZoom(100)

        // Loading comes last so the first navigation already goes through the client and settings
        // above.
        binding.webView.loadUrl(url)
    }

    /**
     * Runs after onCreate, which has already loaded the intent url. A preference string stored
     * under getCookieKey() is turned into a second key by ObjectFormatter.appendAndRead, and the
     * integer stored there is passed to setStatusCode, with 0 used when it is absent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        val cookieKey = MiniAppManager.utils.getCookieKey()

        val cookieName = MiniAppManager.utils.getDataFromSP(
            this,
            cookieKey,
            MiniAppManager.PrefType.STRING
        )
        val cookieValue = MiniAppManager.utils.getDataFromSP(
            this,
            ObjectFormatter.appendAndRead(cookieName ?: "", MiniAppManager.utils),
            MiniAppManager.PrefType.INTEGER
        )
        MiniAppManager.utils.setStatusCode(
            (cookieValue ?: 0) as Int
        )

        // Restore UI state from the savedInstanceState.
        // This bundle has also been passed to onCreate.
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
        // These fields are restored after onCreate has already used the intent values, so theme,
        // orientation and header are not re-applied here; restoreState below replaces the
        // WebView's back-forward list.
        url = savedInstanceState.getString("url") ?: ""
        lockOrientation = savedInstanceState.getBoolean("lockOrientation")
        isFullScreen = savedInstanceState.getBoolean("isFullScreen")

        binding.webView.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, so a Redeem page reports
        // the placement event each time it becomes visible.
        if (title == "Redeem") {
            val mReporter = EventTracker(this)
            mReporter.trackPlacement("a_rshp", "", "", "")
        }
    }

    /**
     * The title is not saved; after recreation onCreate reads it from the intent again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("isDarkTheme", isDarkTheme)
        outState.putString("url", url)
        outState.putBoolean("lockOrientation", lockOrientation)
        outState.putBoolean("isFullScreen", isFullScreen)
        binding.webView.saveState(outState)
    }

    /**
     * This is the same exit as the close button: the WebView is destroyed before finish().
     */
    override fun onSupportNavigateUp(): Boolean {
        binding.webView.destroy()
        finish()
        return true
    }

    /**
     * activity is always this in the listener above, and v is not used.
     */
    private fun onRedeemNavigateClick(activity: JGWebView, v: View) {
        activity.binding.webView.destroy()
        activity.finish()
    }

    private fun onCloseClick(activity: JGWebView, v: View) {
        activity.binding.webView.destroy()
        activity.finish()
    }
}
