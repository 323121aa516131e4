/*
 * Shows one challenge category in a list, with a header coloured by challenge type, a balance chip
 * and the days remaining. onCreate only reads the intent extras and builds the views; every fetch
 * happens in refreshChallenges from onResume, which logs in with the stored cookie when no arena
 * token is stored and otherwise calls loadChallenges right away. The extras survive recreation
 * through saved state, and the balance shown is the status code that onRestoreInstanceState
 * recomputes from preferences.
 */
package com.galsavik.jiogamessdk.activity.arena

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider

import app.ui.ApiClientHolder2
import app.ui.ArenaChallengeViewAllViewModel
import app.ui.FunctionObserver13
import app.ui.HomeAdapter
import app.ui.ObjectFormatter
import app.ui.ViewAllC7Binding
import app.ui.ViewAllLoadingHandler
import app.ui.ViewAllResponseHandler2

import app.ads.AppStyles
import app.ads.ColorRes

import app.util.ArenaNavigator
import app.util.MiniAppManager
import app.util.UtilApi

class ViewAllC7 : AppCompatActivity() {
    /**
     * Category id sent to the challenges request together with the user id.
     */
    private var categoryId = ""
    private var categoryName = ""
    private var reward = ""
    private var remainingDays = ""
    private var actionBar: ActionBar? = null
    var challengeType = ""
    /**
     * Lazy, so the layout is inflated at setContentView, after setTheme has run.
     */
    val binding by lazy { ViewAllC7Binding.inflate(layoutInflater) }
    private var backgroundColor = ""
    private var fromDeepLink = false
    var currentPage = 1
    internal lateinit var arenaChallengeViewAllViewModel: ArenaChallengeViewAllViewModel
    lateinit var viewAllC7Adapter: HomeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = intent.getStringExtra("catId") ?: ""
        categoryName = intent.getStringExtra("catName") ?: ""
        remainingDays = intent.getStringExtra("remainingDays") ?: ""
        reward = intent.getStringExtra("reward") ?: ""
        challengeType = intent.getStringExtra("challengeType") ?: ""
        // Must be a string Color.parseColor accepts, such as "#RRGGBB", when not empty.
        backgroundColor = intent.getStringExtra("backGroundColor") ?: ""
        fromDeepLink = intent.getBooleanExtra("fromDeepLink", false)

        // Set before binding.root is first read, so the inflated views pick up this theme.
        setTheme(AppStyles.viewAllTheme)
        setContentView(binding.root)

        // Header colours depend on the challenge type
        when (challengeType) {
            "Crowns" -> {
                if (backgroundColor.isNotEmpty()) {
                    binding.headerBackground.setBackgroundColor(Color.parseColor(backgroundColor))
                    binding.toolbarBackground.setBackgroundColor(Color.parseColor(backgroundColor))
                    window.statusBarColor = Color.parseColor(backgroundColor)
                } else {
                    binding.headerBackground.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            ColorRes.crownsHeader
                        )
                    )
                    binding.toolbarBackground.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            ColorRes.crownsHeader
                        )
                    )
                    window.statusBarColor =
                        androidx.core.content.ContextCompat.getColor(this, ColorRes.crownsHeader)
                }
            }

            "CouponCDS" -> {
                // Coupon challenges hide the challenge info panel as well.
                binding.layoutChallengeInfo.setVisibility(View.GONE)
                if (backgroundColor.isNotEmpty()) {
                    binding.headerBackground.setBackgroundColor(Color.parseColor(backgroundColor))
                    binding.toolbarBackground.setBackgroundColor(Color.parseColor(backgroundColor))
                    window.statusBarColor = Color.parseColor(backgroundColor)
                } else {
                    binding.headerBackground.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            ColorRes.couponHeader
                        )
                    )
                    binding.toolbarBackground.setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(
                            this,
                            ColorRes.couponHeader
                        )
                    )
                    window.statusBarColor =
                        androidx.core.content.ContextCompat.getColor(this, ColorRes.couponHeader)
                }
            }
        }

        val toolbar: Toolbar = binding.toolbarArenaChallenge
        setSupportActionBar(toolbar)
        // Back button Click Listener
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // Set to false so the status bar icons are light on the coloured header.
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = false
        toolbar.setTitleTextAppearance(this, AppStyles.toolbarTitleText)
        // Set after setSupportActionBar, so the toolbar shows the category name as its title.
        title = categoryName
        actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        arenaChallengeViewAllViewModel = ViewModelProvider(this).get(ArenaChallengeViewAllViewModel::class.java)
        viewAllC7Adapter = HomeAdapter()
        binding.rvChallenges.setAdapter(viewAllC7Adapter)
        // The balance is the stored status code in compact form, shown again in onResume so it
        // reflects any change made while the screen was away.
        binding.tvBalance.setText(MiniAppManager.utils.formatCompactNumber(MiniAppManager.utils.getStatusCode()))
        binding.tvRemainingDays.setText(remainingDays)
        // Only this exact string gets the last-day colour.
        if (remainingDays == "Last Day") {
            binding.tvRemainingDays.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    this,
                    ColorRes.lastDayText
                )
            )
        }
        // The balance chip opens the arena screen through ArenaNavigator.
        binding.btnBalance.setOnClickListener {
            ArenaNavigator.launch(this)
        }
    }

    /**
     * Assigns a fresh repository on every call before requesting the category's challenges, then
     * observes the result against this activity's lifecycle.
     */
    fun loadChallenges() {
        arenaChallengeViewAllViewModel.arenaViewAllRepository = ApiClientHolder2(this)
        arenaChallengeViewAllViewModel.getChallenges(categoryId, MiniAppManager.utils.getUserId())
            .observe(
                this,
                FunctionObserver13(ViewAllResponseHandler2(this))
            )
    }

    /**
     * Uses the same keys that onSaveInstanceState writes, with "backGroundColor" spelled as in the
     * intent extra.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restore the saved data for rotation and other state changes
        categoryId = savedInstanceState.getString("categoryId") ?: ""
        categoryName = savedInstanceState.getString("categoryName") ?: ""
        remainingDays = savedInstanceState.getString("remainingDays") ?: ""
        reward = savedInstanceState.getString("reward") ?: ""
        challengeType = savedInstanceState.getString("challengeType") ?: ""
        backgroundColor = savedInstanceState.getString("backGroundColor") ?: ""
        fromDeepLink = savedInstanceState.getBoolean("fromDeepLink")
        val cookie = MiniAppManager.utils.getDataFromSP(
            this, MiniAppManager.utils.getCookieKey(), MiniAppManager.PrefType.STRING
        )
        // The status code comes from a preference keyed on the stored cookie, and becomes 0 when
        // that preference is absent.
        MiniAppManager.utils.setStatusCode(
            (
                    MiniAppManager.utils.getDataFromSP(
                        this,
                        ObjectFormatter.appendAndRead(cookie ?: "", MiniAppManager.utils),
                        MiniAppManager.PrefType.INTEGER
                    )
                        ?: 0) as Int
        )

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so returning to the screen
        // always reloads the list.
        refreshChallenges()
        binding.tvBalance.setText(MiniAppManager.utils.formatCompactNumber(MiniAppManager.utils.getStatusCode()))

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved data and values used in onRestoreInstanceState
        outState.run {
            putString("categoryId", categoryId)
            putString("categoryName", categoryName)
            putString("remainingDays", remainingDays)
            putString("reward", reward)
            putString("challengeType", challengeType)
            putString("backGroundColor", backgroundColor)
            putBoolean("fromDeepLink", fromDeepLink)
        }
    }

    /**
     * Shows the shimmer first, then either logs in through UtilApi.arenaLogin with the stored
     * cookie when the token string is empty, or loads the challenges directly.
     */
    fun refreshChallenges() {
        binding.shimmerLayout.setVisibility(View.VISIBLE)
        binding.shimmerLayout.startShimmer()
        val token = MiniAppManager.utils.getDataFromSP(
            this, MiniAppManager.utils.getArenaTokenKey(), MiniAppManager.PrefType.STRING
        ).toString()
        if (token.length == 0) {
            val cookie: String = (MiniAppManager.utils
                .getDataFromSP(
                    this,
                    MiniAppManager.utils.getCookieKey(),
                    MiniAppManager.PrefType.STRING
                ) ?: "")
                .toString()
            UtilApi.arenaLogin(
                this, cookie,
                ViewAllLoadingHandler(this)
            )
        } else {
            loadChallenges()
        }
    }
}
