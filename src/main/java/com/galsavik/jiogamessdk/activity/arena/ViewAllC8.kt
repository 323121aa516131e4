/*
 * Runs the screen for one challenge category. onCreate reads the category details from the
 * launching intent and, unless the launch came from a deeplink, fills the header through init():
 * the win tally, the icon and the days-left label. It then wires the toolbar, info and share
 * buttons. Every onResume runs fetchData, which shows a shimmer and, depending on whether an arena
 * token is stored, either requests a game session or asks the view model for the challenges and
 * hands the LiveData result to ViewAllResponseHandler. onSaveInstanceState and
 * onRestoreInstanceState carry the category fields, and the restore recomputes the currency from
 * shared preferences.
 */
package com.galsavik.jiogamessdk.activity.arena

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import app.ads.AppStyles
import app.ads.ColorRes
import app.ui.ApiClientHolder2
import app.ui.ArenaChallengeViewAllBinding
import app.ui.ArenaChallengeViewAllViewModel
import app.ui.ContentAdapter
import app.ui.GlideRequestFactory
import app.ui.ImageLoadUtils
import app.ui.LastDayLabelUpdater
import app.ui.LiveDataObserverAdapter
import app.ui.ObjectFormatter
import app.ui.RoundedCornersHelper
import app.ui.ViewAllBindingFactory
import app.ui.ViewAllCallback
import app.ui.ViewAllResponseHandler
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.net.URLEncoder
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class ViewAllC8 : AppCompatActivity() {
    /**
     * Built by ViewAllBindingFactory on first access. In the non-deeplink path that access is
     * init(), which runs before setContentView, so views are filled before they are attached.
     */
    val binding: ArenaChallengeViewAllBinding by lazy(ViewAllBindingFactory(this))
    internal lateinit var arenaChallengeViewAllViewModel: ArenaChallengeViewAllViewModel
    var actionBarCompat: ActionBar? = null
    /**
     * Read once when the activity object is constructed. It picks the theme, the status bar colour
     * and the status bar icon contrast in onCreate.
     */
    var isDarkTheme = MiniAppManager.utils.isFirstRun()
    /**
     * Snapshot of the shared status code taken at construction. It is written to the saved state
     * and re-read after a restore.
     */
    var currencyValue = MiniAppManager.utils.getStatusCode()
    var pageState = 1

    var isDeeplink: Boolean = false
    /**
     * Filled from the intent's "catId" on every launch, deeplink or not, because both fetch paths
     * need it.
     */
    var categoryId = ""
    var categoryName = ""
    var remainingTime = 0L
    var reward: String = ""
    var challengeType: String = ""
    var backgroundColor: String = ""
    var challengeIcon: String = ""
    var challengeSubHeader: String = ""
    var winText: String = ""
    var totalWinning: String = ""
    var totalWon: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set after super.onCreate but before setContentView, so the layout inflated
        // by the binding uses the chosen theme.
        if (isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarDark)
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarLight)
            setTheme(AppStyles.lightTheme)
        }
        // Dark icons on a light bar and light icons on a dark bar; the same setting is applied
        // again after the content view is attached.
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = !isDarkTheme

        isDeeplink = intent.getBooleanExtra("isDeeplink", false)
        categoryId = intent.getStringExtra("catId") ?: ""
        // Deeplink intents are expected to carry only the category id, so the header fields stay
        // empty and init() is skipped.
        if (!isDeeplink) {
            categoryName = intent.getStringExtra("catName") ?: ""
            remainingTime = intent.getLongExtra("remainingTime", 0L)
            challengeType = intent.getStringExtra("challengeType") ?: ""
            challengeIcon = intent.getStringExtra("challengeIcon") ?: ""
            challengeSubHeader = intent.getStringExtra("challengeSubHeader") ?: ""
            totalWinning = intent.getStringExtra("totalWinning") ?: ""
            totalWon = intent.getStringExtra("totalWon") ?: ""
            init()
        }
        // The toolbar shows no activity label; the category name goes into titleView inside the
        // layout instead.
        title = ""
        setContentView(binding.root)

        val toolbar = binding.toolbarArenaChallenge
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { navigateBack(it) }
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = !isDarkTheme
        toolbar.setTitleTextAppearance(this, AppStyles.toolbarTitle)
        actionBarCompat = supportActionBar
        actionBarCompat?.setDisplayHomeAsUpEnabled(true)
        actionBarCompat?.setDisplayShowHomeEnabled(true)
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes.
        arenaChallengeViewAllViewModel = ViewModelProvider(this).get(ArenaChallengeViewAllViewModel::class.java)
        val contentAdapter = ContentAdapter()
        binding.currencyView.text =
            MiniAppManager.utils.formatCompactNumber(MiniAppManager.utils.getStatusCode())
        binding.infoButton.setOnClickListener { openInfo(it) }
        Glide
            .with(this@ViewAllC8)
            .load(settings.ServerSetting.url("https://assets.example/mc/sp/miniapp/challenge_header.png"))
            .placeholder(ColorRes.placeholderImage)
            .into(binding.headerImage)
        // Encoded once with UTF-8, so a name like "Top Games" becomes "Top+Games". The listener
        // captures this value, so a later change to categoryName does not alter the share link.
        val encodedName = URLEncoder.encode(categoryName, "utf-8")
        binding.shareButton.setOnClickListener { shareChallenge(encodedName, it) }
    }

    fun init() {
        // Only the exact string "Crowns" selects the crowns view. For example, totalWon "3" and
        // totalWinning "10" give "You won 3/10" for crowns and "You won 3/10 Challenges"
        // otherwise.
        if (challengeType == "Crowns") {
            binding.challengesView.visibility = View.GONE
            binding.crownsView.visibility = View.VISIBLE
            winText = "$totalWon/$totalWinning"
            binding.winTextView.text = String.format("You won $winText")
        } else {
            binding.challengesView.visibility = View.VISIBLE
            binding.crownsView.visibility = View.GONE
            winText = "$totalWon/$totalWinning Challenges"
            binding.winTextView.text = String.format("You won $winText")
        }
        // The icon loads only when a URL was supplied. The request gets 4-unit rounded corners,
        // the placeholder as its error image and a full disk cache before the final request
        // options are applied.
        if (challengeIcon.isNotEmpty()) {
            val iconRequest: RequestBuilder<Drawable> = Glide
                .with(this@ViewAllC8)
                .load(challengeIcon)
            val iconOptions = (RoundedCornersHelper.roundedCorners(
                4,
                RequestOptions()
            ) as RequestOptions).error(ColorRes.placeholderImage)
            val cachedRequest = GlideRequestFactory.buildRequest(
                iconOptions,
                DiskCacheStrategy.ALL,
                iconRequest
            )
            ImageLoadUtils.applyRequestOption(80, RequestOptions(), cachedRequest)
                .into(binding.challengeIconView)
        }

        binding.titleView.text = categoryName
        binding.subHeaderView.text = challengeSubHeader
        // remainingTime is taken as epoch seconds and turned into milliseconds. diff is the time
        // from now to that moment.
        val time = Date((remainingTime) * 1000).time
        val now = System.currentTimeMillis()
        val diff = time - now
        // Days remaining, counting the current day
        val days = TimeUnit.MILLISECONDS.toDays(diff).toInt() + 1
        // A shared holder is used because LastDayLabelUpdater receives both this holder and the
        // label view. On the last-day path the label starts empty and is left to the ticker.
        val daysLeftText = Ref.ObjectRef<String>()
        daysLeftText.element = ""
        // Because toDays truncates, an end 36 hours away (129,600,000 ms) gives 1 + 1 = 2, so the
        // label reads "2 Days Left". An end 5 hours away, or one just past, gives 0 + 1 = 1 and
        // starts the ticker with diff.
        if (days == 1) {
            MiniAppManager.utils.startTicker(
                diff,
                LastDayLabelUpdater(
                    daysLeftText, binding.daysLeftView
                )
            )
        } else {
            daysLeftText.element = "$days Days Left"
        }
        binding.daysLeftView.text = daysLeftText.element

    }

    /**
     * Used by the toolbar's navigation arrow; the view argument only matches the listener
     * signature.
     */
    fun navigateBack(view: View) {
        finish()
    }

    /**
     * Sets a fresh ApiClientHolder2 as the view model's repository before each query. It then
     * observes the returned LiveData under this activity's lifecycle, so ViewAllResponseHandler
     * gets results only while the screen is active.
     */
    fun loadChallengeData() {
        val viewModel: ArenaChallengeViewAllViewModel = arenaChallengeViewAllViewModel
        val apiClient = ApiClientHolder2(this)
        viewModel.arenaViewAllRepository = apiClient
        val stringSet: String = MiniAppManager.utils.getDefaultVersion()
        val liveData = viewModel.getChallenges(categoryId, stringSet)
        val liveDataObserver = LiveDataObserverAdapter(ViewAllResponseHandler(this))
        liveData.observe(this, liveDataObserver)
    }

    /**
     * Kotlin's toString on a null preference gives "null", which is not empty. So only a stored
     * empty string sends the flow to the session request, and anything else loads the challenges
     * directly.
     */
    fun fetchData() {
        binding.shimmerView.visibility = View.VISIBLE
        binding.shimmerView.startShimmer()
        val arenaTokenKey: String = MiniAppManager.utils.getArenaTokenKey()
        val arenaTokenValue = MiniAppManager.utils.getDataFromSP(
            this,
            arenaTokenKey,
            MiniAppManager.PrefType.STRING
        )
        if (arenaTokenValue.toString().isEmpty()) {
            fetchGameSession()
        } else {
            loadChallengeData()
        }
    }

    /**
     * Sends the stored cookie, or "" when none is stored, with the session request;
     * ViewAllCallback receives the outcome.
     */
    fun fetchGameSession() {

        val ctx = this
        val callback = ViewAllCallback(this)

        val sdkCookie: String = (MiniAppManager.utils
            .getDataFromSP(ctx, MiniAppManager.utils.getCookieKey(), MiniAppManager.PrefType.STRING) ?: "")
            .toString()

        UtilApi.instance.requestWithCookie(ctx, sdkCookie, callback)

    }


    /**
     * Runs the full fetch on every resume, so returning from another screen reloads the challenges
     * and refreshes the currency text.
     */
    override fun onResume() {
        super.onResume()
        fetchData()
        binding.currencyView.text =
            MiniAppManager.utils.formatCompactNumber(MiniAppManager.utils.getStatusCode())
    }

    fun openInfo(v: View) {
        Navigator.helper.showInfo(this)
    }

    /**
     * Appends the category id and the pre-encoded name as query parameters after the fixed prefix
     * on getShareUrl().
     */
    fun shareChallenge(encodedName: String, v: View) {
        MiniAppManager.utils
            .shareUrl(
                this,
                "Hey Gamer\uD83C\uDFAE !" +
                        "  \uD83C\uDFC6 Let's see who's got the skills to complete all challenges and win prizes!" +
                        " \uD83D\uDE0E \n\n" +
                        MiniAppManager.utils.getShareUrl() + "aId=7103" +
                        "&catId=$categoryId" +
                        "&cn=$encodedName"
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tooltip dismissal goes through a newly constructed MiniAppManager rather than the shared
        // utils object.
        MiniAppManager()
            .dismissTooltip()
    }

    /**
     * Android calls this after onCreate, so the values restored here do not reach init() for this
     * instance; they only affect later fetches and the next save. The keys must match
     * onSaveInstanceState, including the "backGroundColor" spelling.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isDeeplink = savedInstanceState.getBoolean("isDeeplink", false)
        categoryId = savedInstanceState.getString("categoryId") ?: ""
        categoryName = savedInstanceState.getString("categoryName") ?: ""
        remainingTime = savedInstanceState.getLong("remainingTime")
        reward = savedInstanceState.getString("reward") ?: ""
        challengeType = savedInstanceState.getString("challengeType") ?: ""
        backgroundColor = savedInstanceState.getString("backGroundColor") ?: ""
        // The currency preference key is derived in two steps: the value stored under the cookie
        // key goes through ObjectFormatter.appendAndRead, and the result is used to read an
        // integer, with 0 when it is absent.
        val encodedBase = MiniAppManager.utils.getCookieKey()
        val baseKey = MiniAppManager.utils.getDataFromSP(
            this,
            encodedBase,
            MiniAppManager.PrefType.STRING
        )
        val finalKey = ObjectFormatter.appendAndRead(baseKey ?: "", MiniAppManager.utils)
        val currencyValue = (MiniAppManager.utils.getDataFromSP(
            this,
            finalKey,
            MiniAppManager.PrefType.INTEGER
        ) ?: 0) as Int
        MiniAppManager.utils
            .setStatusCode(currencyValue)
        // The theme was already applied in onCreate, so this value only changes what is saved next
        // time.
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
        this.currencyValue = MiniAppManager.utils.getStatusCode()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isDarkTheme", isDarkTheme)
        // Saved here, but the restore recomputes the currency from preferences instead of reading
        // this entry.
        outState.putInt("currencyValue", currencyValue)
        outState.putString("categoryId", categoryId)
        outState.putString("categoryName", categoryName)
        outState.putLong("remainingTime", remainingTime)
        outState.putString("reward", reward)
        outState.putString("challengeType", challengeType)
        outState.putString("backGroundColor", backgroundColor)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
