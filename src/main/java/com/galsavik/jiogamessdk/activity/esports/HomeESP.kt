/*
 * Hosts the e-sports screen: it themes the window, sets up the toolbar, registers the shared
 * back-press callback and, on first creation only, places an EsportsFragment in the container with
 * a back-stack entry. isDarkTheme and currencyValue are written to the instance state. On restore,
 * a status code is reloaded from shared preferences under a key built from the stored cookie
 * value, and currencyValue is refreshed from it.
 */
package com.galsavik.jiogamessdk.activity.esports

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.EsportsFragment
import com.galsavik.jiogamessdk.utils.BackPressCallback as HomeEspBackPressedCallback
import app.ui.HomeEspBindingFactory
import com.galsavik.jiogamessdk.utils.PrefKeys
import app.ads.ColorRes
import app.ads.AppStyles
import app.ads.IdRes
import app.util.MiniAppManager

class HomeESP : AppCompatActivity() {
    /**
     * Starts true; onCreate reads it before onRestoreInstanceState has run.
     */
    private var isDarkTheme = true
    /**
     * A snapshot of the status code, taken when the activity object is constructed.
     */
    private var currencyValue = MiniAppManager.utils.getStatusCode()
    private var appActionBar: ActionBar? = null

    private val binding by lazy { HomeEspBindingFactory(this)() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.darkStatusBar)
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.lightStatusBar)
            setTheme(AppStyles.lightTheme)
        }
        val viewResponse = binding.root
        setContentView(viewResponse)

        setupToolbar()

        // Registered with this activity as owner, so the dispatcher drops it when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, HomeEspBackPressedCallback(this))

        val fragmentManager = supportFragmentManager
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState != null) return
        val transaction = fragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        // replace removes whatever the container already holds before adding the new fragment.
        transaction.replace(IdRes.fragmentContainer, EsportsFragment())
        transaction.commit()
    }

    private fun setupToolbar() {
        val myToolbar: Toolbar = binding.toolbarESportsHome
        setSupportActionBar(myToolbar)
        myToolbar.setNavigationOnClickListener {
            this@HomeESP.onNavigateUpClicked(it)
        }

        // To decide whether the status bar items are displayed in light or dark color
        val windowInsetsController: WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = !isDarkTheme

        this@HomeESP.title = "JioGames ESports"
        this@HomeESP.appActionBar = this@HomeESP.getSupportActionBar()
        this@HomeESP.appActionBar?.setDisplayHomeAsUpEnabled(true)
        this@HomeESP.appActionBar?.setDisplayShowHomeEnabled(true)

    }

    private fun onNavigateUpClicked(it: View?) {
        this@HomeESP.finish()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // The cookie key leads to a stored string, and PrefKeys.appendAndRead turns it into the
        // preference key under which the status code is kept.
        val cookieKey = MiniAppManager.utils.getCookieKey()
        val value = MiniAppManager.utils.getDataFromSP(this@HomeESP, cookieKey, MiniAppManager.PrefType.STRING)
        val sid = value ?: ""
        val key = PrefKeys.appendAndRead(sid, MiniAppManager.utils)
        val statusCode = MiniAppManager.utils.getDataFromSP(this@HomeESP, key, MiniAppManager.PrefType.INTEGER)
        // A missing stored value sets the status code to 0.
        MiniAppManager.utils.setStatusCode(statusCode as Int? ?: 0)

        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
        // Read after setStatusCode so that it matches the value just reloaded.
        currencyValue = MiniAppManager.utils.getStatusCode()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("isDarkTheme", isDarkTheme)
        outState.putInt("currencyValue", currencyValue)
    }

}
