/*
 * Hosts the Arena screen. onCreate applies a dark or light theme and registers a receiver for the
 * account economy broadcast. It then sets up the toolbar and back handling, and adds an
 * ArenaHomeFragment on first creation only. The menu shows the crown count held by
 * utils.getStatusCode(), refilled from shared preferences whenever that value is 0. Choosing
 * redeem sets utils.setVisible(true); the next onStart clears the flag and fetches the balance
 * through UtilApi with a HomeArenaHandler, and otherwise just redraws the count. The receiver
 * stays registered from onCreate to onDestroy.
 */
package com.galsavik.jiogamessdk.activity.arena

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.AccountEconomyReceiver
import app.ui.ArenaBackCallback
import app.ui.ArenaHomeFragment
import app.ui.HomeArenaHandler
import com.galsavik.jiogamessdk.utils.PrefKeys as PrefKeyBuilder
import com.galsavik.jiogamessdk.databinding.HomeArenaBinding as ToolbarBinding
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.MenuRes
import app.util.MiniAppManager
import app.util.MiniAppManager.PrefType
import app.util.MiniAppManager.utils
import app.util.Navigator
import app.util.UtilApi

class HomeArena : AppCompatActivity() {
    private val binding: ToolbarBinding by lazy { ToolbarBinding.inflate(layoutInflater) }
    private var actionBar: ActionBar? = null
    /**
     * This stays null until onPrepareOptionsMenu finds the coins view, so the redraws in onStart
     * and onResume do nothing before the menu is built.
     */
    var coinsText: TextView? = null
    private val tag: String = "HomeArena"
    private val economyAction = "JioGamesSDKManager.accountEconomybroadcast"
    private var isDarkTheme = utils.isFirstRun()
    /**
     * Read once when the activity object is constructed; onRestoreInstanceState refreshes it from
     * utils.
     */
    private var currencyValue: Int = utils.getStatusCode()
    /**
     * Registered in onCreate and unregistered in onDestroy; it is created with this activity as
     * its argument.
     */
    private val economyReceiver = AccountEconomyReceiver(this)

    private fun registerEconomyEventReceiver() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(economyAction)
            // From API 33 a receiver registered at runtime must declare whether it is exported.
            // RECEIVER_NOT_EXPORTED keeps this one from receiving broadcasts sent by other apps.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(economyReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(economyReceiver, intentFilter)
            }
        } catch (err: Exception) {
            // A failed registration is only logged, so the screen still opens without economy
            // updates.
            utils.logMessage(0, tag, "registerEconomyEventReceiver: ${err.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView, so the lazily inflated layout uses it.
        if (isDarkTheme) {
            window.statusBarColor =
                ContextCompat.getColor(
                    this,
                    ColorRes.statusBarDark
                )
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor =
                ContextCompat.getColor(
                    this,
                    ColorRes.statusBarLight
                )
            setTheme(AppStyles.lightTheme)
        }
        setContentView(binding.root)
        registerEconomyEventReceiver()

        val toolbar = binding.toolbarArenaHome
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { view -> closeOnClick(view) }
        val wic = WindowInsetsControllerCompat(
            window,
            window.decorView
        )
        // Light status bar icons are requested only in light mode, to contrast with the bar color
        // chosen above.
        wic.isAppearanceLightStatusBars = !isDarkTheme

        //Set the title
        title = "Arena"
        // Because this activity is passed as lifecycle owner, ArenaBackCallback gets back presses
        // only while the activity is started, and it is removed on destroy.
        onBackPressedDispatcher.addCallback(this, ArenaBackCallback(this))

        // Set up support action bar if available
        actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        // On recreation the restored fragment is kept.
        if (savedInstanceState != null) return
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The transaction is recorded on the back stack, so popping it removes the fragment and
        // leaves the container empty.
        transaction.addToBackStack(null)
        transaction.replace(
            IdRes.homeArena,
            ArenaHomeFragment()
        )
        // The commit goes through even if state has already been saved.
        transaction.commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isDarkTheme", isDarkTheme)
        outState.putInt("currencyValue", currencyValue)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The key is built the same way as in ViewAllSlider: PrefKeyBuilder.appendAndRead applied
        // to the stored cookie string. A missing integer becomes 0 before the cast.
        utils.setStatusCode(
            (utils.getDataFromSP(
                this,
                PrefKeyBuilder.appendAndRead(utils.getDataFromSP(this, utils.cookieKey, PrefType.STRING)?:"",utils) , PrefType.INTEGER
            ) ?: 0) as Int
        )
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
        // currencyValue takes the value just stored through setStatusCode.
        currencyValue = utils.getStatusCode()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val inflater = menuInflater
        // Returning true makes the inflated menu visible.
        inflater.inflate(MenuRes.arenaMenu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val coinsMenu = menu.findItem(IdRes.menuCoins)
        // The coins item must carry a LinearLayout action view; otherwise the cast throws.
        val baseAction: LinearLayout = coinsMenu.actionView as LinearLayout
        coinsText = baseAction.findViewById<View>(IdRes.textViewCoins) as TextView

        // A value of 0 is treated as not yet loaded and is refilled from the currencyValueKey
        // preference. A missing entry gives 0 again.
        if (utils.getStatusCode() == 0){
            utils.setStatusCode(              (utils.getDataFromSP(
                this,
                utils.currencyValueKey,
                PrefType.INTEGER
            ) ?: 0) as Int)
        }

        coinsText?.text =
            utils.formatCompactNumber(
                utils.getStatusCode(),
            )
        // The action view shows only the short number, so this full sentence is what screen
        // readers announce.
        baseAction.contentDescription =
            "You have ${
                utils.formatCompactNumber(
                    utils.getStatusCode(),
                )
            } crowns. Click to earn more or redeem."
        baseAction.setOnClickListener { v -> onCoinsClick(v) }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        //check for the visibility request
        if (utils.isVisible()) {
            utils.setVisible(false)
            UtilApi.Instance.fetchAccountBalance(
                this,
                HomeArenaHandler(this)
            )
        } else {
            // Before the menu is prepared there is no view to update, so the reload is skipped.
            if (coinsText != null) {
                if (utils.getStatusCode() == 0){
                    utils.setStatusCode(              (utils.getDataFromSP(
                        this,
                        utils.currencyValueKey,
                        PrefType.INTEGER
                    ) ?: 0) as Int)
                }
                coinsText?.text =
                    utils.formatCompactNumber(utils.getStatusCode())
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Both calls share one try block, and any exception is only logged. One example is
            // unregisterReceiver throwing for a receiver whose registration failed in onCreate.
            MiniAppManager().dismissTooltip()
            unregisterReceiver(economyReceiver)
        } catch (err: Exception) {
            utils.logMessage(0, tag, "onDestroy: ${err.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        // This redraws the count from the current utils value each time the activity resumes.
        coinsText?.text =
            utils.formatCompactNumber(utils.getStatusCode())

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            IdRes.menuOpen -> {
                // This flag makes the following onStart, when returning from the redeem screen,
                // refetch the balance.
                utils.setVisible(true)
                Navigator.Instance.toRedeem(
                    this,
                    "0"
                )
                true
            }

            IdRes.menuCoins -> {
                // This opens the same wallet screen as tapping the coins action view, which goes
                // through onCoinsClick.
                Navigator.Instance.toWallet(
                    this
                )
                true
            }

            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun closeOnClick(v: View) {
        finish()
    }

    private fun onCoinsClick(v: View) {
        Navigator.Instance.toWallet(
            this
        )
    }
}
