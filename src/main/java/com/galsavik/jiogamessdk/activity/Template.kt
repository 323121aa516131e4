/*
 * Chooses a dark or light theme from MiniAppManager.utils.isFirstRun() when the instance is built,
 * and applies the status bar color and theme before the layout is inflated. It resolves a game id
 * from the "tid" extra, falls back to getGameVersionCode, and passes that id to the fragment. The
 * only saved state is the theme flag; restoring also reloads a status code into
 * MiniAppManager.utils from shared preferences.
 */
package com.galsavik.jiogamessdk.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.IdRes
import com.galsavik.jiogamessdk.utils.BackPressCallback
import app.ui.JioGamesHomeFragment
import com.galsavik.jiogamessdk.utils.PrefKeys
import app.ui.TemplateBinding
import app.ui.TemplateViewBinder
import app.util.MiniAppManager

/**
 * Hosts a JioGamesHomeFragment under a toolbar whose back arrow closes the activity.
 */
internal class Template : AppCompatActivity() {
    /**
     * Inflated lazily at setContentView, after setTheme has run, so the views use the chosen
     * theme.
     */
    private val binding: TemplateBinding by lazy { TemplateViewBinder(this).invoke() }
    private var actionBar: ActionBar? = null
    /**
     * Evaluated when the activity object is constructed, before onCreate applies it.
     */
    private var isDarkTheme = MiniAppManager.utils.isFirstRun()
    private var gameTid: String = ""

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply the initial theme before any views are created
        if (isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.TEMPLATE_DARK_STATUS_BAR)
            setTheme(AppStyles.DARK_THEME)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.TEMPLATE_LIGHT_STATUS_BAR)
            setTheme(AppStyles.LIGHT_THEME)
        }

        // Set the content view after applying the theme
        setContentView(binding.root)

        // Set up the toolbar
        val rdToolbar = binding.toolbar
        setSupportActionBar(rdToolbar)
        rdToolbar.setNavigationOnClickListener { onNavigationClick(it) }

        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = !isDarkTheme // Invert the condition

        // Set up the game fragment
        gameTid = intent.getStringExtra("tid") ?: MiniAppManager.utils.getGameVersionCode(this)
        title = intent.getStringExtra("title") ?: ""
        if (gameTid == "0") gameTid = MiniAppManager.utils.getGameVersionCode(this)
        actionBar = supportActionBar
        if (actionBar != null) actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        // System back presses go to BackPressCallback, which is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))

        // On recreation the restored fragment is kept, so its ids are set again here.
        val gameFragment = supportFragmentManager.findFragmentById(IdRes.fragmentContainer) as? JioGamesHomeFragment ?: JioGamesHomeFragment()
        // The ids are assigned on every onCreate, whether the fragment is new or was restored by
        // the fragment manager.
        gameFragment.apply {
            gameTabId = gameTid
            loggedIn = false
            setProfileIds("g_tmp", cid = gameTid)
        }

        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            // Runs only on the first onCreate; on recreation the restored fragment is kept.
            replace(IdRes.fragmentContainer, gameFragment)
            commit()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The status code is read under a key derived by PrefKeys.keyFor from the cookie
        // preference string, which is "" when absent, and 0 is used when no value is stored.
        val userJson = MiniAppManager.utils.getDataFromSP(this, MiniAppManager.utils.getCookieKey(), MiniAppManager.PrefType.STRING)
        MiniAppManager.utils.setStatusCode((MiniAppManager.utils.getDataFromSP(this, PrefKeys.keyFor(userJson ?: "", MiniAppManager.utils), MiniAppManager.PrefType.INTEGER) ?: 0) as Int)
        // This runs after onCreate has already chosen the theme, so the restored flag is what gets
        // saved next time.
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isDarkTheme", isDarkTheme)
    }

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }
}
