/*
 * Hosts the Watch screen: it themes the window from MiniAppManager, sets up the toolbar, registers
 * the shared back-press callback and, on first creation, places one LiveFragment in the container.
 * The transaction used for that is kept in a field so onDestroy can call remove on it. On restore,
 * the stored cookie value becomes the last game id and the theme flag is read back; only the theme
 * flag is saved.
 */
package com.galsavik.jiogamessdk.activity.watch

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentTransaction
import app.ui.LiveFragment
import app.ui.HomeWatchBindingProvider
import com.galsavik.jiogamessdk.utils.BackPressCallback as HomeWatchBackPressedCallback
import app.ads.ColorRes
import app.ads.AppStyles
import app.ads.IdRes
import app.util.MiniAppManager

class HomeWatch : AppCompatActivity() {
    private val tag : String = HomeWatch::class.java.simpleName
    /**
     * Read once, when the activity object is constructed, before onCreate.
     */
    private var isDarkTheme = MiniAppManager.utils.isDarkTheme()

    /**
     * Each activity instance builds its own fragment, but it is placed in the container only when
     * there is no saved state.
     */
    private val watchFragment: LiveFragment = LiveFragment()
    /**
     * Assigned only on first creation; on a recreated activity it stays unset, so reading it in
     * onDestroy throws, and the throw lands in that method's catch.
     */
    private lateinit var fragmentTransaction: FragmentTransaction
    private val binding by lazy { HomeWatchBindingProvider(this)() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.darkStatusBar)
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.lightStatusBar)
            setTheme(AppStyles.lightTheme)
        }
        setContentView(binding.root)
        val myToolbar = binding
            .toolbarESportsHome
        setSupportActionBar(myToolbar)
        myToolbar.setNavigationOnClickListener {
            this@HomeWatch.onNavigateUpClicked(it)
        }

        // To decide whether the status bar items are displayed in light or dark color
        val windowInsetsController: WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = !isDarkTheme


        this@HomeWatch.title = "Watch"

        this@HomeWatch.onBackPressedDispatcher.addCallback(this, HomeWatchBackPressedCallback(this))

        val appActionBar = supportActionBar
        appActionBar?.setDisplayHomeAsUpEnabled(true)
        appActionBar?.setDisplayShowHomeEnabled(true)
        // A failed fragment transaction is logged, leaving the toolbar with an empty container.
        // On recreation the restored fragment is kept.
        if (savedInstanceState == null) try {
            val fragmentManager = supportFragmentManager
            fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.addToBackStack(null)
            // replace removes whatever the container already holds before adding watchFragment.
            fragmentTransaction.replace(IdRes.fragmentContainer, watchFragment)
            fragmentTransaction.commit()
        } catch (ex: Exception) {
            MiniAppManager.utils.logMessage(0, tag, "exception watch: ${ex.message}")
        }
    }

    private fun onNavigateUpClicked(it: View?) {
        this@HomeWatch.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        MiniAppManager.utils.logMessage(0, tag, "onDestroy")
        try {
            // Any exception here, including the unset-field case, is logged, and destruction
            // carries on.
            fragmentTransaction.remove(watchFragment)
        } catch (ex: Exception) {
            MiniAppManager.utils.logMessage(0, tag, "exception onDestroy: ${ex.message}")
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val cookieKey = MiniAppManager.utils.getCookieKey()
        val value = MiniAppManager.utils.getDataFromSP(this@HomeWatch, cookieKey, MiniAppManager.PrefType.STRING)
        // A missing stored value becomes an empty id.
        val currentMAId = (value ?: "").toString()
        MiniAppManager.utils.setLastGameId(currentMAId)
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the theme flag is written; the game id is reloaded from preferences on restore.
        outState.putBoolean("isDarkTheme", isDarkTheme)
    }

}
