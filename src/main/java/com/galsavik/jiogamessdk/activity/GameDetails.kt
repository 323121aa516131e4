/*
 * Shows one game's detail screen. onCreate applies a dark or light theme, hides the content behind
 * a running shimmer and asks the repository held by the state view model for the game's details,
 * observing the answer through a fresh live data object. getJioGameDetails fills the banner,
 * texts, play button label, favourite toggle, info sheet and media list from a details response,
 * and wires click handlers that keep that response for later. Tabs appear only when setupTabs runs
 * with both tabsReady and leaderboardReady true. onStart builds new tab collections, onPause drops
 * them while a reload is pending, onResume reloads once, and onDestroy sends the favourite change
 * only if it differs from the loaded value.
 */
package com.galsavik.jiogamessdk.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonElement
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.DrawableRes
import app.ads.StringIds
import app.ui.ApiClientHolder
import app.ui.AppTracker
import app.ui.BannerItem
import app.ui.CategoryViewModel
import app.ui.FeedItem
import app.ui.FunctionObserver14
import app.ui.GameDetailsBinding
import app.ui.GameAvailabilityCallback
import app.ui.GameDetailsInitializer
import app.ui.GameDetailsResponse
import app.ui.GameDetailsResultHandler
import app.ui.GameDetailsViewBinder
import app.ui.GameInfoDialog
import app.ui.GameInfoSheet
import app.ui.MapValueLambda
import app.ui.StateViewModel
import app.ui.StoreFrontRepository
import app.ui.TabPagerAdapter
import app.ui.VideoListAdapter
import app.ui.VideoScrollListener
import app.util.EventTracker
import app.util.JpegCompressTransformation
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Activity whose fields are shared by the click handlers, the lifecycle callbacks and the tab
 * setup, so most of them are only meaningful after onCreate and the first getJioGameDetails call.
 */
class GameDetails : AppCompatActivity() {

    /**
     * Tag passed to every logMessage call in this class.
     */
    val TAG = "GameDetails"
    /**
     * Action of the broadcast sent from onDestroy, and only when the favourite state was changed
     * on this screen.
     */
    private val recentGameEvent = "JioGamesHomeFragment.RecentGameEvent"
    /**
     * These five are read once from MiniAppManager.utils when the activity object is built.
     * darkMode picks the theme in onCreate, and the mutable ones can be replaced in
     * onRestoreInstanceState.
     */
    private var darkMode: Boolean = MiniAppManager.utils.isFirstRun
    private var cdnToken: String = MiniAppManager.utils.currentGameName
    private val gamerName: String = MiniAppManager.utils.lastGameId
    private var profileImage: String = MiniAppManager.utils.defaultAvatarUrl
    private var baseShareUrl: String = MiniAppManager.utils.shareUrl

    /**
     * Built lazily by GameDetailsViewBinder. Its first use is binding.root in onCreate, after
     * setTheme has run.
     */
    val binding: GameDetailsBinding by lazy(GameDetailsViewBinder(this))
    /**
     * Both dialogs are created on first use and then reused. getJioGameDetails feeds them their
     * data before it wires the icons that open them.
     */
    private val infoDialog: GameInfoSheet by lazy { GameInfoSheet() }
    private val readMoreDialog: GameInfoDialog by lazy { GameInfoDialog() }
    /**
     * Starts true and takes the response's restriction flag in getJioGameDetails.
     * onPlayButtonClick uses it to choose between the subscription flow and starting the game
     * directly.
     */
    private var isRestricted: Boolean = true

    /**
     * Comes from the "src" intent extra, or "" when absent. onPlayButtonClick reads its prefix to
     * pick the analytics label, so onCreate or a restore must set it before any click.
     */
    private lateinit var source: String
    /**
     * Lets onShareClick ignore repeated taps until a delayed post on the share button clears it.
     */
    private var isShareClicked: Boolean = false
    /**
     * Assigned in onCreate before loadGameData reads its state field. Calling loadGameData earlier
     * would fail on the uninitialised lateinit.
     */
    private lateinit var gameDetailsViewModel: StateViewModel
    /**
     * Set just before opening the subscription screen. onPause then drops the tab state, and the
     * next onResume clears the flag and reloads the details once.
     */
    private var needResume: Boolean = false
    /**
     * setupTabs does nothing until both of these flags are true. They are public so code outside
     * this class can set them.
     */
    var leaderboardReady: Boolean = false
    var tabsReady: Boolean = false
    /**
     * Entries for a "Leaderboard" tab. setupTabs adds it only when this list is non-empty and the
     * tab type is not "3".
     */
    var leaderboardList: ArrayList<Any>? = null
    /**
     * Recreated empty in onStart and set to null in onPause while a reload is pending. setTabTitle
     * reads it by pager position.
     */
    private var tabTitle: ArrayList<String>? = null
    /** The tab titles and the pager adapter, under the names the tab callbacks of app.ui use. */
    var tabTitles: ArrayList<String>?
        get() = tabTitle
        set(value) {
            tabTitle = value
        }
    var pagerAdapter: TabPagerAdapter?
        get() = supportStoreUtils
        set(value) {
            supportStoreUtils = value
        }
    /**
     * Per-tab items keyed by tab title, including the "Leaderboard" entry that setupTabs adds.
     */
    var tabFragments: HashMap<String, ArrayList<Any>>? = null
    /**
     * Handed to the adapter's updateTabs after a cast to HashMap<String, app.ui.JgsNodeItem>.
     */
    var tabData: HashMap<String, Any>? = null
    /**
     * Built in onStart. setupTabs gives it the tab data and installs it on the view pager.
     */
    private var supportStoreUtils: TabPagerAdapter? = null
    /**
     * Kept so that a second details render can remove the previous listener before adding a new
     * one, rather than stacking listeners on the same recycler.
     */
    private var videoScrollListener: VideoScrollListener? = null
    /**
     * Assigned in onCreate. Every call goes through ?., so events fired while it is null are
     * dropped.
     */
    private var mFirebaseAnalytics: AppTracker? = null
    private var actionBar: ActionBar? = null
    /**
     * recentGameDesc is the live favourite state that the two favourite handlers flip.
     * recentGameDescOldValue is the state the last response reported. onDestroy compares them to
     * decide whether to send an update.
     */
    private var recentGameDesc: Boolean = false
    private var recentGameDescOldValue: Boolean = false
    /**
     * Read from the "gameId" intent extra, with "" when the extra is absent. It is used in
     * analytics, in the share link, in the details request and in the onDestroy body.
     */
    lateinit var gameId: String

    private fun onBackClick(view: View) {
        // The toolbar's navigation icon calls this handler, and it simply closes the screen.
        finish()
    }

    private fun onSearchClick(view: View) {
        // Opens search with a fixed keyword string.
        Navigator.Instance.toSearch(this, "g_gd_srh_kw")
    }

    /**
     * Debounced share. The first tap records the click, builds the link and opens the share flow.
     * Further taps do nothing until the flag is cleared 1500 ms later.
     */
    private fun onShareClick(jgGameDetail: FeedItem?, view: View) {
        if (!isShareClicked) {
            isShareClicked = true
            mFirebaseAnalytics?.markClickEvent(
                getString(StringIds.game_details_category),
                getString(StringIds.share_click), "", "", gameId, "", "", "")
            val gameName = jgGameDetail?.gameName
            val shareBaseUrl = baseShareUrl
            // The link appends "id=", the game id and "&aId=3000" directly to the base share URL.
            // With gameId "42", the link ends in the base URL followed by "id=42&aId=3000".
            val shareLink = "Hey! I am playing $gameName on GameHub. $shareBaseUrl" + "id=" + gameId + "&aId=3000"
            MiniAppManager.utils.shareUrl(this, shareLink)
            // The reset is posted on the share button's handler, so the 1.5 s window is measured
            // from the tap that opened the share flow.
            binding.shareButton.postDelayed({
                isShareClicked = false
            }, 1500)
        }
    }

    private fun onInfoIconClick(view: View) {
        // Records the info click before opening the sheet that getJioGameDetails filled through
        // readFromJson.
        mFirebaseAnalytics?.markClickEvent(getString(StringIds.game_details_category), getString(StringIds.info_click), "", "", gameId, "", "", "")
        showGameInfoBottomSheet()
    }

    /**
     * Bound to favoriteLayout. It flips the favourite flag and swaps which of the two icons is
     * visible. Nothing is sent here; onDestroy sends the change.
     */
    private fun onCollapseClick(view: View) {
        recentGameDesc = !recentGameDesc
        mFirebaseAnalytics?.markClickEvent(
            getString(StringIds.game_details_category)
            , getString(StringIds.favourite_click), "", "", gameId, "", "", "")
        if (recentGameDesc) {
            binding.favoriteIcon.visibility = View.VISIBLE
            binding.unfavoriteIcon.visibility = View.GONE
        } else {
            binding.favoriteIcon.visibility = View.GONE
            binding.unfavoriteIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Bound to unfavoriteLayout, and its body matches onCollapseClick. Whichever layout is tapped,
     * the flag flips, so two taps restore the loaded state and onDestroy then sends nothing.
     */
    private fun onExpandClick(view: View) {
        recentGameDesc = !recentGameDesc
        mFirebaseAnalytics?.markClickEvent(
            getString(StringIds.game_details_category)
            , getString(StringIds.favourite_click), "", "", gameId, "", "", "")
        if (recentGameDesc) {
            binding.favoriteIcon.visibility = View.VISIBLE
            binding.unfavoriteIcon.visibility = View.GONE
        } else {
            binding.favoriteIcon.visibility = View.GONE
            binding.unfavoriteIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Two paths. When the game is not restricted and a subscription object exists, the button is
     * swapped for a progress view and the subscription fields decide what happens. Otherwise the
     * click is recorded and the game is launched, in the cloud launcher for "CLOUD" games and
     * through toGamePlay for all others.
     */
    private fun onPlayButtonClick(jgGameDetails: GameDetailsResponse, mFeedItem: FeedItem?, imageUrl: String, view: View) {
        if (!isRestricted && jgGameDetails.userSubscription != null) {
            binding.playButton.visibility = View.GONE
            binding.playProgress.visibility = View.VISIBLE
            if (jgGameDetails.userSubscription!!.isSubscribed == true) {
                // method and action are compared in upper case, so "post" and "upgrade" also
                // match. A null method falls to the else branch.
                val method = jgGameDetails.userSubscription!!.method?.uppercase()
                if (method == "POST") {
                    val action = jgGameDetails.userSubscription!!.action?.uppercase()
                    // On "UPGRADE" the user goes to the subscription screen and the play button is
                    // shown again. needResume is not set here, so returning does not reload the
                    // details.
                    if (action == "UPGRADE") {
                        Navigator.Instance.toSubscriptionActivity(this@GameDetails)
                        binding.playButton.visibility = View.VISIBLE
                    } else {
                        // For any other action under POST, a JSON body is built with subscribable
                        // true, the plan action, the group id and auto_ft_activate 1. It is posted
                        // with GameDetailsInitializer as the handler, which receives this activity
                        // and the response.
                        val root = JSONObject()
                        root.put("subscribable", true)
                        root.put("plan_action", jgGameDetails.userSubscription!!.action)
                        root.put("group_id", jgGameDetails.userSubscription!!.groupId)
                        root.put("auto_ft_activate", 1)
                        val finalResult = root.toString()
                        val body = finalResult.toRequestBody("application/json; charset=utf-8".toMediaType())
                        UtilApi.Instance.postRequest(this@GameDetails, body, GameDetailsInitializer(this@GameDetails, jgGameDetails))
                    }
                } else {
                    // Subscribed, but the method is not POST. The flag makes onResume reload the
                    // details after the subscription screen returns.
                    needResume = true
                    Navigator.Instance.toSubscriptionActivity(this@GameDetails)
                    binding.playButton.visibility = View.VISIBLE
                }
            } else {
                // Not subscribed, so the user goes to the subscription screen and the details are
                // reloaded on return.
                needResume = true
                Navigator.Instance.toSubscriptionActivity(this@GameDetails)
                binding.playButton.visibility = View.VISIBLE
            }
        } else {
            // The prefix test ignores case. For example, a source of "SGA_home" is recorded as a
            // play_sga_click, and a source of "" is recorded as a plain play_click.
            if (source.startsWith("sga", ignoreCase = true)) {
                mFirebaseAnalytics?.markClickEvent(getString(StringIds.game_details_category), getString(StringIds.play_sga_click), "", "", gameId, "", "", "")
            } else if (source.startsWith("cla", ignoreCase = true)) {
                mFirebaseAnalytics?.markClickEvent(getString(StringIds.game_details_category), getString(StringIds.play_cla_click), "", "", gameId, "", "", "")
            } else {
                mFirebaseAnalytics?.markClickEvent(getString(StringIds.game_details_category), getString(StringIds.play_click), "", "", gameId, "", "", "")
            }
            // The comparison is exact and case-sensitive, so "cloud" takes the toGamePlay path.
            if (mFeedItem?.gameType == "CLOUD") {
                launchGameplay(mFeedItem, jgGameDetails)
            } else {
                // A missing slug falls back to "" and a missing playableId to 0.
                Navigator.Instance.toGamePlay(
                    this, gameId,
                    mFeedItem?.slug ?: "",
                    mFeedItem?.playableId ?: 0, imageUrl, mFeedItem?.gameName.toString()
                )
            }
        }
    }

    /**
     * Fetches items for a tab described by a URL's query string. Only the "cat_games" and
     * "game_recom" tabs, with a non-empty c_id or recom, lead to a request. Otherwise no request
     * is made and caller is never called. Any exception is logged and swallowed, and caller is not
     * called in that case either.
     */
    fun getTabList(url: String, tab: String, platform: String, caller: (Any?) -> Unit) {
        try {
            if (tab == "cat_games" || tab == "game_recom") {
                // A LinkedHashMap keeps the parameters in insertion order: make, model, limit,
                // offset, then the optional ones.
                val tabParam: MutableMap<String, String> = LinkedHashMap()
                tabParam["make"] = Build.MANUFACTURER
                tabParam["model"] = Build.MODEL
                // A missing query parameter reads as "", so an absent c_id and an empty c_id are
                // treated alike.
                val cId: String = MiniAppManager.utils.getQueryParameter(url, "c_id") ?: ""
                val recom: String = MiniAppManager.utils.getQueryParameter(url, "recom") ?: ""

                if (cId.isNotEmpty() || recom.isNotEmpty()) {
                    val data = MiniAppManager.utils.getQueryParameter(url, "fdata") ?: ""
                    // limit defaults to "10" and offset to "0" when the URL lacks them. gid, c_id
                    // and recom are added only when non-empty.
                    val limit = MiniAppManager.utils.getQueryParameter(url, "limit") ?: "10"
                    val offSet = MiniAppManager.utils.getQueryParameter(url, "offset") ?: "0"
                    val gId = MiniAppManager.utils.getQueryParameter(url, "gid") ?: ""
                    tabParam["limit"] = limit
                    tabParam["offset"] = offSet
                    if (gId.isNotEmpty()) {
                        tabParam["gid"] = gId
                    }

                    if (cId.isNotEmpty()) {
                        tabParam["c_id"] = cId
                    }

                    if (recom.isNotEmpty()) {
                        tabParam["recom"] = recom
                    }

                    // The URL's fdata value itself is not forwarded; only its presence matters.
                    // For a URL with c_id=7 and fdata=x on platform "android", fdata becomes
                    // {"gmplat":["android"]} and limit=10, offset=0 and c_id=7 are sent with it.
                    if (data.isNotEmpty()) {
                        val list = listOf(platform)
                        val obj = JSONObject()
                        obj.put("gmplat", JSONArray(list))
                        tabParam["fdata"] = obj.toString()
                    }
                    // The result reaches caller through MapValueLambda.
                    UtilApi.Instance.fetchTabItems(this, tabParam, -99, MapValueLambda(caller))
                }
            }
        } catch (e: Exception) {
            // The message is logged at level 0, as every exception in this class is.
            MiniAppManager.utils.logMessage(0, TAG, "exception, getTabList: " + e.message)
        }
    }

    private fun showGameInfoBottomSheet() {
        // The sheet is shown under its own tag.
        infoDialog.show(this.supportFragmentManager, infoDialog.tag)
    }

    /**
     * The theme and status bar color must be set before setContentView, so the layout inflates
     * with the chosen theme. The details load starts at the end, once gameId and the view model
     * state exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (darkMode) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.dark_status_bar)
            setTheme(AppStyles.DarkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.light_status_bar)
            setTheme(AppStyles.LightTheme)
        }
        // This is the first access to the lazy binding, so every binding use below it finds the
        // inflated views.
        setContentView(binding.root)
        val toolbar: Toolbar = binding.toolbarGameDetails
        setSupportActionBar(toolbar)
        // The navigation icon finishes the activity through onBackClick.
        toolbar.setNavigationOnClickListener { view ->
            onBackClick(view)
        }

        // In light mode the status bar icons are drawn dark, so they stay readable on the light
        // status bar color set above.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !darkMode

        mFirebaseAnalytics = AppTracker.getInstance(this)

        // Clears the activity title so the toolbar shows only its icons and the content below.
        title = ""

        actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)

        // The category view model gets an ApiClientHolder as its repository. Nothing else in this
        // class reads it.
        val categoryListViewModel =
            ViewModelProvider(this)[CategoryViewModel::class.java]
        categoryListViewModel.repository = ApiClientHolder(this)
        gameDetailsViewModel = ViewModelProvider(this)[StateViewModel::class.java]

        // Both extras default to "", so a missing game id still sends a details request with an
        // empty id.
        gameId = intent.getStringExtra("gameId") ?: ""
        source = intent.getStringExtra("src") ?: ""

        binding.searchIcon.setOnClickListener { view ->
            onSearchClick(view) }

        // The content starts hidden behind a running shimmer while the details load.
        binding.contentLayout.visibility = View.INVISIBLE
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()

        // The repository must be stored before loadGameData, which reads
        // gameDetailsViewModel.state.
        gameDetailsViewModel.state = StoreFrontRepository(this)
        loadGameData(gameId, false)
    }

    /**
     * Renders a details response into the screen. The outer try logs any exception and leaves the
     * screen as far as it got. The inner try only covers the game type, description and mode
     * lines, and a failure there hides the mode and description texts but lets the rest render.
     */
    fun getJioGameDetails(jgGameDetails: GameDetailsResponse) {
        try {
            val alGameDetail = jgGameDetails.game
            val developerName = alGameDetail?.developerName ?: ""
            val publisherName = alGameDetail?.publisherName ?: ""
            val description = alGameDetail?.description ?: ""
            val containsAds = alGameDetail?.containsAds
            val containInAppPurchases = alGameDetail?.containInAppPurchases
            val ageGroup = alGameDetail?.ageGroup ?: ""
            val emailAddress = alGameDetail?.emailAddress ?: ""
            val address = alGameDetail?.address ?: ""
            val privacyUrl = alGameDetail?.privacyUrl ?: ""
            val mVersion = alGameDetail?.version ?: ""
            val lastUpdate = alGameDetail?.lastUpdate ?: ""
            val releaseDate = alGameDetail?.releaseDate ?: ""
            val description_text_short = alGameDetail?.shortDescription ?: ""
            val description_text_long = alGameDetail?.longDescription ?: ""
            // The read more dialog gets both texts now, before its link is wired further down.
            readMoreDialog.setDescriptions(description_text_short, description_text_long)
            val squareImageUrl = pickImageUrl(alGameDetail)

            // The banner shows a placeholder color while Glide loads the image chosen by
            // pickImageUrl, through a JpegCompressTransformation.
            Glide.with(this)
                .load(squareImageUrl)
                .apply(
                    RequestOptions().transform(
                        JpegCompressTransformation(
                            80
                        )
                    )
                )
                .placeholder(ColorRes.banner_placeholder).into(binding.bannerImage)

            binding.gameNameText.text = alGameDetail?.gameName ?: ""
            binding.gameNameText.contentDescription = (alGameDetail?.gameName ?: "") + " banner"
            // A rating of exactly "0.0" is shown as "3.0". Any other value is shown as the
            // response gave it.
            binding.ratingText.text = if (alGameDetail?.rating == "0.0") "3.0" else alGameDetail?.rating.toString()

            val age = alGameDetail?.ageGroup ?: ""
            if (age.isNotEmpty()) {
                // The last character of the age group is dropped and "+" is added back, so "12+"
                // becomes "U/A 12+". An empty age hides the whole age badge.
                binding.ageRatingText.text = String.format("U/A %s+", age.substring(0, age.length - 1))
            } else {
                binding.ageRatingContainer.visibility = View.GONE
            }
            try {
                // The level badge shows only for cloud games whose subscription has at least one
                // level and is not flagged restricted. It shows the first level's name.
                if (alGameDetail?.gameType == "CLOUD") {
                    binding.gameTypeText.text = "Cloud Game"
                    binding.gameTypeText.contentDescription = "Cloud Game"
                    binding.gameTypeIcon.setImageResource(DrawableRes.ic_cloud_game)
                    val subscription = jgGameDetails.userSubscription
                    if (subscription != null) {
                        val levels = subscription.levels
                        if (!levels.isNullOrEmpty() && jgGameDetails.userSubscription!!.isRestricted != true) {
                            binding.levelContainer.visibility = View.VISIBLE
                            binding.levelText.text = jgGameDetails.userSubscription!!.levels!![0].name
                        }
                    }
                } else {
                    binding.gameTypeText.text = "Instant Game"
                    binding.gameTypeText.contentDescription = "Instant Game"
                    binding.gameTypeIcon.setImageResource(DrawableRes.ic_instant_game)
                }

                // An empty description hides the text view.
                if (description.isEmpty()) {
                    binding.descriptionText.visibility = View.GONE
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The description passes through Html.fromHtml, so markup inside it is
                        // rendered, and "&#8226;" becomes a bullet. The two-argument form is used
                        // only on API 24 and above.
                        val generalInfoText = "&#8226;  $description"
                        binding.descriptionText.text = Html.fromHtml(generalInfoText, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        val generalInfoText = "&#8226;  $description"
                        binding.descriptionText.text = Html.fromHtml(generalInfoText)
                    }
                    // Screen readers get the raw description instead of the rendered HTML.
                    binding.descriptionText.contentDescription = description
                }
                // Online multiplayer and local co-op each fill their own line. Flags that are null
                // or false leave that line unchanged.
                if (alGameDetail != null && alGameDetail.isOnlineMultiplayer == true) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val OnlineMultiplayerText = "&#8226;  Online Multiplayer"
                        binding.gameModeText.text = Html.fromHtml(OnlineMultiplayerText, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        val OnlineMultiplayerText = "&#8226;  Online Multiplayer"
                        binding.gameModeText.text = Html.fromHtml(OnlineMultiplayerText)
                    }
                }
                if (alGameDetail != null && alGameDetail.hasLocalCoop == true) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val LocalCoopText = "&#8226;  Local co-op"
                        binding.localCoopText.text = Html.fromHtml(LocalCoopText, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        val LocalCoopText = "&#8226;  Local co-op"
                        binding.localCoopText.text = Html.fromHtml(LocalCoopText)
                    }
                }

                // "Single player" is written only when both flags are explicitly false. If either
                // flag is null, none of the three mode texts is set.
                if (alGameDetail != null
                    && alGameDetail.isOnlineMultiplayer == false
                    && alGameDetail.hasLocalCoop == false
                ) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val OnlineMultiplayerText = "&#8226;  Single player"
                        binding.gameModeText.text = Html.fromHtml(OnlineMultiplayerText, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        val OnlineMultiplayerText = "&#8226;  Single player"
                        binding.gameModeText.text = Html.fromHtml(OnlineMultiplayerText)
                    }
                }
            } catch (exp: Exception) {
                binding.gameModeText.visibility = View.GONE
                binding.descriptionText.visibility = View.GONE
                MiniAppManager.utils.logMessage(0, TAG, "exception, renderUI: " + exp.message)
            }

            // A missing subscription, or a missing restriction flag, counts as not restricted.
            // With no subscription, onPlayButtonClick still goes straight to play, because it also
            // needs the subscription object to be present.
            val restricted = jgGameDetails.userSubscription?.isRestricted == true
            isRestricted = restricted
            val subscription = jgGameDetails.userSubscription
            if (!restricted && subscription != null) {
                // The trial label needs all four conditions. For example, with 7 trial days it
                // reads "Start 7 Days Free Trial", and with 1 it reads "Start 1 Day Free Trial".
                val trialText: String? =
                    if (subscription.isSubscribed == true
                        && subscription.isRestricted == false
                        && subscription.isTrialEligible == true
                        && subscription.action?.uppercase() == "BUY"
                    ) {
                        val trialDays = subscription.trialDays
                        val dayText = if (trialDays != null && trialDays > 1) "Days" else "Day"
                        "Start " + subscription.trialDays + " " + dayText + " Free Trial"
                    } else {
                        null
                    }
                if (trialText != null) {
                    binding.playButton.text = String.format(trialText)
                    binding.playButton.contentDescription = String.format(trialText)
                } else if (subscription.isTrialEligible == true) {
                    val action = subscription.action?.uppercase()
                    if (action != "BUY" && action != "UPGRADE") {
                        binding.playButton.text = getString(StringIds.play_now)
                        binding.playButton.contentDescription = "Play now"
                    } else {
                        val actionString = if (subscription.action!!.uppercase() == "BUY"
                        ) "Subscribe" else if (subscription.action!!.uppercase() == "UPGRADE"
                        ) "Upgrade" else ""
                        val price = subscription.price
                        binding.playButton.text = String.format("$actionString to $price")
                        binding.playButton.contentDescription = "$actionString to $price"
                    }
                } else {
                    binding.playButton.text = getString(StringIds.play_now)
                    binding.playButton.contentDescription = "Play now"
                }
            } else {
                binding.playButton.text = getString(StringIds.play_now)
                binding.playButton.contentDescription = "Play now"
            }
            // The listener keeps this response, the game item and the banner URL. A later render
            // replaces it with the newer ones.
            binding.playButton.setOnClickListener { v ->
                onPlayButtonClick(jgGameDetails, alGameDetail, squareImageUrl, v)
            }
            // The start and end indexes are both taken after the "..." append, so the bold and the
            // color spans both cover just "  Read more". For example, a short text "Fun" gives
            // "Fun...  Read more", with both spans from index 6 to 17.
            val readMore = SpannableStringBuilder()
            readMore.append(description_text_short + "...")
            val boldSpan = StyleSpan(Typeface.BOLD)
            val startReadMore = readMore.length
            val purpleColor = ContextCompat.getColor(this, ColorRes.read_more)
            val purpleSpan = ForegroundColorSpan(purpleColor)

            val endReadMore = readMore.length
            readMore.append("  Read more")
            readMore.setSpan(purpleSpan, endReadMore, readMore.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            readMore.setSpan(boldSpan, startReadMore, readMore.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.readMoreText.text = SpannedString(readMore)
            binding.readMoreText.contentDescription = description_text_short
            binding.readMoreText.setOnClickListener { view ->
                onReadMoreClick(view)
            }
            /* Controllers */
            var allController: String? = null
            // Every controller object is flattened into its key and value pairs. The "name" values
            // other than "Keyboard & Mouse" are kept and joined with ", ", and the quotes that
            // JsonElement's text form adds are removed. For example, Gamepad, Keyboard & Mouse and
            // Touch give "Gamepad, Touch".
            val controllers = alGameDetail?.controllers
            if (controllers != null) {
                val allControllersList = ArrayList<Map.Entry<String, JsonElement>>()
                for (innerArrayEntry in controllers) {
                    val mapEntry: Set<Map.Entry<String, JsonElement>> =
                        innerArrayEntry?.asJsonObject?.entrySet() ?: emptySet()
                    allControllersList.addAll(mapEntry)
                }
                val namedControllers = allControllersList.filter { x -> x.key == "name" && x.value.asString != "Keyboard & Mouse" }
                val controllerMap: List<JsonElement> = namedControllers.map { x -> x.value }
                val controllerString = controllerMap.joinToString(separator = ", ")
                allController = controllerString.replace("\"", "")
            }
            // The line is hidden only when the joined list is empty. When the game has no
            // controllers list, allController stays null and the line shows only its bold label.
            if (allController != null && allController.isEmpty()) {
                binding.controllersText.visibility = View.GONE
            } else {
                binding.controllersText.visibility = View.VISIBLE
                val starWars = SpannableStringBuilder()
                val controllersBold = StyleSpan(Typeface.BOLD)
                val startIndex = starWars.length
                starWars.append("Controllers Supported: ")
                starWars.setSpan(controllersBold, startIndex, starWars.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                starWars.append(allController ?: "")
                binding.controllersText.text = SpannedString(starWars)
                binding.controllersText.contentDescription = "values"
            }

            if (containsAds == true || containInAppPurchases == true) {
                // When both flags are true the text reads "Ads & In-App Purchases". When neither
                // is true the line is hidden.
                val value: String = if (containsAds == true && containInAppPurchases == true) {
                    "Ads & In-App Purchases"
                } else if (containsAds == true) {
                    "Ads"
                } else {
                    "In-App Purchases"
                }
                binding.containsText.visibility = View.VISIBLE
                val starWars = SpannableStringBuilder()
                val containsBold = StyleSpan(Typeface.BOLD)
                val startIndex = starWars.length
                starWars.append("Contains: ")
                starWars.setSpan(containsBold, startIndex, starWars.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                starWars.append(value)
                binding.containsText.text = SpannedString(starWars)
                binding.containsText.contentDescription = value
            } else {
                binding.containsText.visibility = View.GONE
            }
            // The developer line is always shown, with an empty name after the label when the
            // response has none.
            val starWars = SpannableStringBuilder()
            val developerBold = StyleSpan(Typeface.BOLD)
            val startIndex = starWars.length
            starWars.append("Developer Name: ")
            starWars.setSpan(developerBold, startIndex, starWars.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            starWars.append(developerName)
            binding.developerText.text = SpannedString(starWars)
            binding.developerText.contentDescription = developerName

            // Both copies start from the response, with false when the user details are missing.
            // Only the handlers below change recentGameDesc.
            recentGameDescOldValue = jgGameDetails.userDetails?.isFavorite ?: false
            recentGameDesc = jgGameDetails.userDetails?.isFavorite ?: false

            if (recentGameDesc) {
                binding.favoriteIcon.visibility = View.VISIBLE
                binding.unfavoriteIcon.visibility = View.GONE
            } else {
                binding.favoriteIcon.visibility = View.GONE
                binding.unfavoriteIcon.visibility = View.VISIBLE
            }
            // favoriteLayout is bound to onCollapseClick and unfavoriteLayout to onExpandClick.
            // Both flip the same flag.
            binding.favoriteLayout.setOnClickListener { view ->
                onCollapseClick(view) }

            binding.unfavoriteLayout.setOnClickListener { view ->
                onExpandClick(view) }
            binding.shareButton.setOnClickListener { view ->
                onShareClick(alGameDetail, view)
            }

            //  Information Bottom Sheet
            val infoDialogJsonObject = JSONObject()
            // The info sheet reads these keys through readFromJson. website is always "".
            // org.json's put with a null value removes the key, so a missing ads or purchase flag
            // leaves that key out of the object.
            infoDialogJsonObject.put("gameTitle", alGameDetail?.gameName ?: "")
            infoDialogJsonObject.put("privacyPolicy", privacyUrl)
            infoDialogJsonObject.put("website", "")
            infoDialogJsonObject.put("email", emailAddress)
            infoDialogJsonObject.put("address", address)
            infoDialogJsonObject.put("lastReleaseDate", releaseDate)
            infoDialogJsonObject.put("lastUpdated", lastUpdate)
            infoDialogJsonObject.put("version", mVersion)
            infoDialogJsonObject.put("developersName", developerName)
            infoDialogJsonObject.put("publishersName", publisherName)
            infoDialogJsonObject.put("containsAds", containsAds)
            infoDialogJsonObject.put("containInAppPurchases", containInAppPurchases)
            infoDialogJsonObject.put("ageGroup", ageGroup)

            infoDialog.readFromJson(infoDialogJsonObject)
            binding.infoIcon.setOnClickListener { view ->
                onInfoIconClick(view)
            }

            // Each screenshot becomes an "ss" item. A "trailer" item is added in front only when
            // trailerUrl is non-empty, even if videoUrl is set.
            val screenshots = alGameDetail?.screenshots
            if (screenshots != null && screenshots.isNotEmpty()) {
                binding.screenshotsContainer.visibility = View.VISIBLE
                val mediaItems = buildScreenshotItems(alGameDetail.screenshots)
                val trailer = alGameDetail.trailerUrl
                if (!trailer.isNullOrEmpty()) {
                    val video = alGameDetail.videoUrl
                    // The video URL wins over the trailer unless it is missing or points to "/None"
                    val trailerUrl =
                        if (!video.isNullOrEmpty() && !video.endsWith("/None")) video
                        else alGameDetail.trailerUrl ?: ""
                    // The trailer goes at index 0, so it comes before every screenshot in the
                    // adapter's list.
                    mediaItems.add(0, mapOf("trailer" to trailerUrl))
                }
                // Set up the adapter
                val videoAdapter = VideoListAdapter(this, mediaItems)
                // A new adapter is built for each render.
                binding.screenshotsRecycler.adapter = videoAdapter
                // The previous render's listener is removed first, so a reload leaves only one
                // listener on the recycler, and that listener is tied to the new adapter.
                videoScrollListener?.let { binding.screenshotsRecycler.removeOnScrollListener(it) }
                val scrollListener = VideoScrollListener(videoAdapter)
                videoScrollListener = scrollListener
                binding.screenshotsRecycler.addOnScrollListener(scrollListener)
            } else {
                binding.screenshotsContainer.visibility = View.GONE
            }

        } catch (jsonExp: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                TAG,
                "exception, renderUI: " + jsonExp.message
            )
        }
    }

    /**
     * Each start replaces the tab titles, items, data and adapter with new empty ones. Tabs
     * gathered before a stop are therefore gone unless they are filled again before setupTabs.
     */
    override fun onStart() {
        super.onStart()
        tabTitle = ArrayList()
        tabFragments = HashMap()
        tabData = HashMap()
        supportStoreUtils = TabPagerAdapter(
            this, supportFragmentManager,
            lifecycle
        )
    }

    /**
     * Builds the tabs once both data sources are ready. A type of "3" skips the leaderboard. The
     * adapter gets the titles, type, data and items, and the pager and tab strip are shown only
     * when at least one title exists. Exceptions are logged as processTab errors.
     */
    fun setupTabs(type: String, from: String) {

        MiniAppManager.utils.logMessage(4, TAG, "tab from: $from")
        try {
            if (tabsReady && leaderboardReady) {
                if (type != "3") {
                    val leaderboard = leaderboardList
                    if (leaderboard != null && !leaderboard.isEmpty()) {
                        val titles = tabTitle
                        // The leaderboard goes in third place when at least two titles exist, and
                        // is appended otherwise. For example, [A, B, C] becomes [A, B,
                        // Leaderboard, C] and [A] becomes [A, Leaderboard].
                        if (titles != null && !titles.isEmpty() && tabTitle?.size!! >= 2) {
                            tabTitle?.add(2, "Leaderboard")
                        } else {
                            tabTitle?.add("Leaderboard")
                        }
                        tabFragments?.put("Leaderboard", leaderboardList!!)
                    }
                }
                val titles = tabTitle
                if (titles != null) {
                    val data = tabData
                    if (data != null) {
                        val fragments = tabFragments
                        if (fragments != null) {
                            // The titles and data are passed through unchecked casts to the types
                            // updateTabs declares. Wrong element types are not caught here.
                            @Suppress("UNCHECKED_CAST")
                            supportStoreUtils?.updateTabs(gameId, titles as ArrayList<Any>, type, data as HashMap<String, app.ui.JgsNodeItem>, fragments)
                        }
                    }
                }
                if (!tabTitle.isNullOrEmpty()) {
                    binding.tabLoader.visibility = View.GONE
                    binding.viewPager.visibility = View.VISIBLE
                    binding.tabLayout.visibility = View.VISIBLE
                    binding.viewPager.adapter = supportStoreUtils
                    // Every page is kept alive off screen, because the limit equals the tab count.
                    // This branch only runs with at least one title, so the limit is at least 1.
                    binding.viewPager.offscreenPageLimit = tabTitle?.size ?: 0
                    binding.viewPager.currentItem = 0
                    // The mediator links the tab strip to the pager and names each tab through
                    // setTabTitle.
                    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                        setTabTitle(tab, position)
                    }.attach()
                } else {
                    binding.tabLoader.visibility = View.GONE
                    binding.viewPager.visibility = View.GONE
                    binding.tabLayout.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(0, TAG, "exception, processTab: " + e.message)
        }
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // The title is read by position from tabTitle. If tabTitle is null, the tab text becomes
        // "0".
        tab.text = (tabTitle?.get(position) ?: 0).toString()
    }

    /**
     * Android calls this after onStart, so onCreate has already read the intent and started
     * loading. The restored gameId and source take over for later clicks and reloads.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // The keys match the ones written in onSaveInstanceState. Missing strings become "".
        darkMode = savedInstanceState.getBoolean("isDarkTheme")
        cdnToken = savedInstanceState.getString("cdnToken", "") ?: ""
        profileImage = savedInstanceState.getString(
            "profileImage",
            "https://media.example/Profile_Avatar/Avattar1.png"
        ) ?: ""
        gameId = savedInstanceState.getString("gameId") ?: ""
        source = savedInstanceState.getString("src") ?: ""
        baseShareUrl = savedInstanceState.getString("baseShareUrl") ?: ""
        // The cookie is read from shared preferences only to build the status code key below.
        val cookie = MiniAppManager.utils.getDataFromSP(
            this,
            MiniAppManager.utils.cookieKey,
            MiniAppManager.PrefType.STRING)
        val statusCode = MiniAppManager.utils.getDataFromSP(
            this,
            (cookie ?: "").toString() + MiniAppManager.utils.getCurrencyValueKey(),
            MiniAppManager.PrefType.INTEGER
        )
        // The stored status code is keyed by the cookie value followed by the currency value key. A missing
        // entry becomes 0.
        MiniAppManager.utils.statusCode = (statusCode ?: 0) as Int
        // The stored token replaces the cdnToken restored from the bundle a few lines above, and
        // is also published as currentGameName.
        val token = MiniAppManager.utils.getDataFromSP(this, MiniAppManager.utils.cdnTokenKey, MiniAppManager.PrefType.STRING)
        cdnToken = (token ?: "").toString()
        MiniAppManager.utils.currentGameName = cdnToken
    }

    override fun onResume() {
        super.onResume()
        // A placement event is recorded on every resume, with "g_" followed by the game id.
        EventTracker(this).trackPlacement("g_gd", "", "g_$gameId", "")
        // The flag is cleared before reloading, so each trip to the subscription screen triggers
        // one reload.
        if (needResume) {
            needResume = false
            loadGameData(gameId, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // The tab state is dropped only when a reload is pending. If the activity was also
        // stopped, onStart builds new tab state before onResume reloads.
        if (needResume) {
            tabTitle = null
            tabFragments = null
            tabData = null
            supportStoreUtils = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The body {"game_id": gameId} is built every time, but it is only sent when the favourite
        // state differs from the loaded one. Toggling twice sends nothing.
        val gameObject = JSONObject()
        gameObject.put("game_id", gameId)
        val result = gameObject.toString()
        val body = result.toRequestBody("application/json; charset=utf-8".toMediaType())
        if (recentGameDescOldValue != recentGameDesc) {
            val storeId = MiniAppManager.utils.defaultVersion
            // A new repository object sends the body with the default version as the store id. The
            // broadcast then tells listeners for the recent game action that something changed.
            StoreFrontRepository(this).submitDeviceInfo(storeId, body)
            sendBroadcast(Intent(recentGameEvent))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match what onRestoreInstanceState reads back.
        outState.putBoolean("isDarkTheme", darkMode)
        outState.putString("gameId", gameId)
        outState.putString("profileImage", profileImage)
        outState.putString("gamerName", gamerName)
        outState.putString("cdnToken", cdnToken)
        outState.putString("src", source)
        outState.putString("baseShareUrl", baseShareUrl)
    }

    fun loadGameData(id: String, isRefresh: Boolean) {
        // Each call creates its own live data. The callback fills it when the request completes,
        // and the observer, which is tied to this activity's lifecycle, passes the result to
        // GameDetailsResultHandler with the isRefresh flag.
        val repository = gameDetailsViewModel.state
        val gameDetailsData = MutableLiveData<Any?>()
        // The callback is cast to retrofit2.Callback<GameDetailsResponse> to match what
        // getGameDetails enqueues.
        @Suppress("UNCHECKED_CAST")
        repository.apiService.getGameDetails(id).enqueue(GameAvailabilityCallback(gameDetailsData, repository) as retrofit2.Callback<GameDetailsResponse>)
        gameDetailsData.observe(this, FunctionObserver14(GameDetailsResultHandler(this, isRefresh)))
    }

    private fun onReadMoreClick(view: View) {
        showReadMoreDialog()
    }

    private fun showReadMoreDialog() {
        try {
            // The dialog is shown under a fixed tag, and any exception from show is logged rather
            // than rethrown.
            readMoreDialog.show(this.supportFragmentManager, "CustomRMADFragment")
        } catch (anExp: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                TAG, "Exception showReadMoreDialog: " + anExp.message
            )
        }
    }

    /**
     * Opens the cloud launcher page. A script of localStorage.setItem calls is built for it to
     * run, carrying the token, environment code, default version, slug, numeric id, user info JSON
     * and IP type. Each value is placed inside double quotes as is, and userInfo is embedded as a
     * JSON.stringify of the object literal.
     */
    fun launchGameplay(mFeedItems: FeedItem?, jgGameDetails: GameDetailsResponse) {
        val userDetailsJSON = JSONObject()
        userDetailsJSON.put("subscriber_id", MiniAppManager.utils.subscriberId)

        // The in-memory cached value is used when non-empty. Otherwise the stored local JWT string
        // is read from shared preferences.
        val cachedToken = MiniAppManager.utils.cachedGameUrl
        val token = if (cachedToken.isEmpty()) {
            MiniAppManager.utils.getDataFromSP(
                this@GameDetails,
                MiniAppManager.utils.localJwtTokenKey, MiniAppManager.PrefType.STRING)
        } else {
            cachedToken
        }
        val codeForCll = MiniAppManager.utils.getCodeForEnv(this)
        val sharedPrefFramework = MiniAppManager.utils.defaultVersion
        val gameSlug = mFeedItems?.slug
        val numericId = mFeedItems?.numericId
        val ip = jgGameDetails.ipType

        val dataToLoadAtWebLauncherSide =
            "localStorage.setItem(\"jioGamesToken\", \"$token\");\n" +
                "localStorage.setItem(\"tid\", \"$codeForCll\");\n" +
                "localStorage.setItem(\"sf\", \"$sharedPrefFramework\");\n" +
                "localStorage.setItem(\"latestGameName\", \"$gameSlug\");\n" +
                "localStorage.setItem(\"latestGameId\", \"$numericId\");\n" +
                "localStorage.setItem(\"userInfo\", JSON.stringify($userDetailsJSON));\n" +
                "localStorage.setItem(\"ip\", \"$ip\");"

        // The page URL is the base URL followed by "gameplay".
        val url1 = MiniAppManager.utils.getBaseUrl(this) + "gameplay"

        // A missing playableId falls back to -1 and a missing numericId to 0. The second argument
        // is always "".
        Navigator.Instance.toCloudGamePlay(
            this@GameDetails,
            url1,
            "",
            playableId = mFeedItems?.playableId ?: (-1),
            localStorageData = dataToLoadAtWebLauncherSide,
            gameId = (mFeedItems?.numericId ?: 0).toString()
        )
    }

    // Picks the landscape image for the banner, or the square one otherwise
    private fun pickImageUrl(gameDetails: FeedItem?): String {
        // The type is fixed to "banner". The result starts as landscapeImage, or "" when absent.
        val imageType = "banner"
        var imageName: String
        if (imageType == "banner") {
            imageName = gameDetails?.landscapeImage ?: ""
            val images = gameDetails?.images
            // Every image named "landscape" overwrites the result, so the last match wins. For
            // example, landscape images a and then b give b.
            if (images != null && images.isNotEmpty()) {
                for (im in images) {
                    val name = im?.name ?: ""
                    if (name == "landscape") {
                        imageName = im?.imageUrl.toString()
                    }
                }
            }
        } else {
            imageName = gameDetails?.squareImage ?: ""
            val images = gameDetails?.images
            if (images != null && images.isNotEmpty()) {
                for (im in images) {
                    val name = im?.name ?: ""
                    if (name == "square") {
                        imageName = im?.name.toString()
                    }
                }
            }
        }
        return imageName
    }

    private fun buildScreenshotItems(screenshots: List<BannerItem?>?): ArrayList<Map<String?, String?>> {
        val items = ArrayList<Map<String?, String?>>()
        // A null or empty list gives an empty list.
        if (screenshots != null && !screenshots.isEmpty()) {
            for (screenshot in screenshots) {
                // Each entry, even a null one, adds an "ss" item, with "" when there is no image.
                // The order matches the input.
                items.add(mapOf("ss" to (screenshot?.img ?: "")))
            }
        }
        return items
    }

    companion object {
        const val startTab: Int = 0
    }
}
