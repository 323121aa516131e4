/*
 * Hosts a two-tab pager of the player's tournaments, labelled Ongoing and Completed, with a coin
 * balance in the toolbar. onCreate applies the theme and registers an economy broadcast receiver.
 * It then sets up the toolbar and wires a TabPagerAdapter2 to the tab layout, starting on the tab
 * index from the intent. The coin text view is found each time the options menu is prepared. It
 * shows the cached status code, or a stored value when that code is 0. When the redeem menu item
 * is used, a visibility flag is set, and the next onResume spends that flag on one server balance
 * fetch. The receiver is unregistered in onDestroy.
 */
package com.galsavik.jiogamessdk.activity.arena

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.MenuRes
import app.ui.EconomyEventReceiver
import app.ui.MyTournamentBinding
import app.ui.TabPagerAdapter2
import app.ui.TournamentBinder
import app.ui.TournamentScoreCallback
import app.util.EventTracker
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import com.google.android.material.tabs.TabLayoutMediator

class MyTournament : AppCompatActivity() {
    /**
     * Holds the action bar returned after setSupportActionBar. It is used only to turn on the up
     * and home indicators.
     */
    private var supportActionBar: ActionBar? = null

    /** View binding for the activity layout */
    private val binding: MyTournamentBinding by lazy(TournamentBinder(this))

    /** Displays the coins balance in the action bar */
    var coinsView: TextView? = null

    /** Broadcast receiver for real-time coin balance updates */
    private val economyReceiver = EconomyEventReceiver(this)


    val tag: String = "MyTournament"

    /** Economy broadcast action constant */
    private val economyBroadcastAction = "JioGamesSDKManager.accountEconomybroadcast"

    /** Sets up activity state and initializes UI components */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (MiniAppManager.isFirstRun()) {
            window.statusBarColor = ContextCompat.getColor(
                this,
                ColorRes.statusBarFirstRun
            )
            setTheme(AppStyles.firstRunTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(
                this,
                ColorRes.statusBarDefault
            )
            setTheme(AppStyles.defaultTheme)
        }

        setContentView(binding.root)

        // Register receiver for real-time economy updates
        registerEconomyReceiver()

        setSupportActionBar(binding.toolbarMyTournament)
        binding.toolbarMyTournament.setNavigationOnClickListener { finish() }
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = (
                !MiniAppManager.isFirstRun()
            )
        title = "My Tournaments"
        supportActionBar = getSupportActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)



        // Chooses the tab to open on, with 0 as the default.
        val index = intent.getIntExtra("index", 0)
        val adapter = supportFragmentManager.let {
            TabPagerAdapter2(
                it,
                this.lifecycle
            )
        }
        binding.viewPager.adapter = adapter

        binding.viewPager.setCurrentItem(index)

        // Connect TabLayout with ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "Ongoing"


                1 -> tab.text = "Completed"
            }
        }.attach()
    }

    /**
     * Register economy event receiver for real-time coin balance updates
     */
    private fun registerEconomyReceiver() {
        try {
            val filter = IntentFilter().apply {
                addAction(economyBroadcastAction)
            }

            // Android 13+ (API 33+) requires an explicit export flag
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_NOT_EXPORTED stops other apps from delivering this action to the
                // receiver.
                registerReceiver(
                    economyReceiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(
                    economyReceiver,
                    filter
                )
            }
        } catch (e: Exception) {
            // A failed registration is only logged. The later unregister in onDestroy then throws,
            // and that error is caught and logged too.
            MiniAppManager.logMessage( 0, tag, "registerEconomyEventReceiver: ${e.message}")
        }
    }

    /** Creates action-bar menu items */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(MenuRes.arenaMenu, menu)
        return true
    }

    /** Handles action-bar menu item selections */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            IdRes.actionOpenPage -> {
                // Sets the flag before leaving, so that when this screen resumes it fetches a
                // fresh balance from the server instead of showing the cached one.
                MiniAppManager.setVisible(true)
                Navigator.toRedeem(this, "0")
                true
            }

            IdRes.actionCoins -> {
                Navigator.toWallet(this)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /** Updates menu visibility and content before display */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This expects the inflated menu to contain actionCoins. Its action view supplies the coin
        // text view.
        val actionView: View? = menu.findItem(IdRes.actionCoins).actionView
        coinsView = actionView?.findViewById<TextView>(IdRes.textViewCoins)

        // A status code of 0 counts as not yet loaded and is refilled from the stored currency
        // value. A real balance of 0 is therefore re-read each time the menu is prepared.
        if (MiniAppManager.getStatusCode() == 0) {
            MiniAppManager.setStatusCode(
                (MiniAppManager.getDataFromSP(
                    this,
                    MiniAppManager.currencyValueKey,
                    MiniAppManager.PrefType.INTEGER
                ) ?: 0) as Int
            )
        }
        coinsView?.text = MiniAppManager.formatCompactNumber(MiniAppManager.getStatusCode())

        actionView?.setOnClickListener { Navigator.toWallet(this) }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        EventTracker(this).trackPlacement("a_mt", "", "", "")
        // The flag is reset before the fetch, so one redeem visit leads to exactly one balance
        // request. Otherwise the cached code is shown again.
        if (MiniAppManager.isVisible()) {
            MiniAppManager.setVisible(false)
            UtilApi.fetchAccountBalance(
                this,
                TournamentScoreCallback(this)
            )
        } else {
            coinsView?.text = MiniAppManager.formatCompactNumber(MiniAppManager.getStatusCode())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because unregisterReceiver throws if registration failed in onCreate.
        try {
            unregisterReceiver(economyReceiver)
        } catch (err: Exception) {
            MiniAppManager.logMessage(0, tag, "onDestroy: ${err.message}")
        }
    }


}
