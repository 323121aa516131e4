/*
 * Runs the crown-earning screen: it shows the user's crown balance, a reward streak and a
 * watch-video button, and asks a remote service for the streak and the maximum reward value with
 * JSON requests sent through OkHttp bodies. Each request gets a fresh MutableLiveData that is
 * stored on EarnCrownViewModel and observed by a helper class given this activity. Those helpers
 * call back into public methods such as showAmount, refreshWatchButton and claimReward. loadStreak
 * must run before any other request, because it installs the repository that the max-reward and
 * claim requests read from the view model. A hidden testing panel, unlocked by tapping the crown
 * image, lets a tester play rewarded ads by code with type "P" or "L".
 */
package com.galsavik.jiogamessdk.activity.earnCrown

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

import app.ui.AdClientHolder
import ui.ClaimRewardObserver
import app.ui.ClaimRewardsResponse
import ui.EarnCrownViewModel
import app.ui.EarnCrownsAdCallback
import app.ui.EarnCrownsBindingProvider
import app.ui.EarnCrownsHandler
import ui.MaxRewardCallback
import ui.MaxRewardObserver
import app.ui.ObjectFormatter
import ui.RequestOptionsHelper
import app.ui.LiveDataCallback6
import app.ui.StreakResponse
import ui.StreakObserver
import app.ui.VideoAdListener

import app.ads.AppStyles
import app.ads.ColorRes
import ads.RewardedAdManager

import app.util.EventTracker
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import java.util.Calendar

class EarnCrowns: AppCompatActivity() {
    val tag = "EarnCrowns"
    val TAG get() = tag

    /**
     * Used as the name of the SharedPreferences file opened in onCreate, not as a key; that file
     * holds the "count" and "runningDay" integers read in this class.
     */
    private val videoCountKey = "videoCount"
    private lateinit var earnCrownViewModel: EarnCrownViewModel
    var prefs: SharedPreferences? = null
    val preferences get() = prefs
    /**
     * Opened on prefs once in onCreate and null before that.
     */
    var editor: SharedPreferences.Editor? = null
    /**
     * Captures the time at which the activity object is constructed, not when it is shown.
     */
    val calendar: Calendar = Calendar.getInstance()

    /**
     * Ad code used by the Watch Video button; any testing-panel button overwrites it, so a later
     * Watch Video tap requests that ad code instead.
     */
    private var currentCode = "7ivt5fzs"
    private var adManager: RewardedAdManager? = null
    /**
     * Read once from MiniAppManager.utils.isFirstRun when the activity is constructed, and used by
     * onCreate to pick the theme.
     */
    private var isDarkTheme = MiniAppManager.utils.isFirstRun

    /**
     * Snapshot of MiniAppManager.utils.statusCode taken at construction; onResume shows the live
     * value instead, and this copy is what goes into the saved instance state.
     */
    private var currencyValue = MiniAppManager.utils.statusCode
    private var actionBar: ActionBar? = null
    /**
     * Loaded from prefs in onCreate, falling back to 0 when either prefs or the key is missing.
     */
    var runningDay = 0

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the views are
     * built after setTheme has applied the chosen theme.
     */
    val binding by lazy(EarnCrownsBindingProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar colour only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set,
        // which is why the flag is added first.
        window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBar)

        // The theme has to be set before binding is first touched below; otherwise the layout
        // would inflate with the manifest theme.
        if(isDarkTheme) {
            setTheme(AppStyles.darkTheme)
        } else {
            setTheme(AppStyles.lightTheme)
        }

        setContentView(binding.root)
        setSupportActionBar(binding.toolbarEarnCrown)

        binding.toolbarEarnCrown.setNavigationOnClickListener{
            onBackClick(it)
        }
        adManager = RewardedAdManager()
        // false requests light status bar icons, which suit the coloured bar set above.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

        binding.toolbarEarnCrown.setTitleTextAppearance(this, AppStyles.toolbarTitleText)
        title = "Earn Crowns"
        prefs = getSharedPreferences(videoCountKey, Context.MODE_PRIVATE)
        editor = prefs?.edit()

        actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        showAmount(currencyValue.toString())
        // Stays disabled until refreshWatchButton finds a count other than 0.
        binding.watchVideoButton.isEnabled = false

        binding.infoButton.setOnClickListener {
            onNavigatorClick(it)
        }

        binding.navigateButton.setOnClickListener {
            onVisibleClick(it)
        }

        // Keeps the toolbar colour and the collapsed title in step with how far the app bar has
        // scrolled.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onOffsetChanged(binding.toolbarEarnCrown, appBarLayout, offset)
        })

        earnCrownViewModel = ViewModelProvider(this)[EarnCrownViewModel::class.java]
        // Must come before the max-reward request below, because loadStreak stores the
        // AdClientHolder repository that the request reads back from the view model.
        loadStreak()

        // Builds an envelope shaped like
        // {"buffer_type":"Request","application_type":…,"buffer":{"request_type":"GET_MAXIMUM_REWARD_VALUE","Body":{"policy_id":"POLICY_REWARD_ADVERT_DEFAULT",…}}}.
        // loadStreak and claimReward build the same shape with a different request_type and
        // policy.
        val userActivityRequest = JSONObject()
        userActivityRequest.put("buffer_type", "Request")
        userActivityRequest.put("application_type", "JioGames_Tournament")

        val subMiniAppCountBuffer = JSONObject()
        subMiniAppCountBuffer.put("request_type", "GET_MAXIMUM_REWARD_VALUE")

        val userActivityBody = JSONObject()
        userActivityBody.put("M@AID", "M@SID")
        userActivityBody.put("policy_id", "POLICY_REWARD_ADVERT_DEFAULT")
        subMiniAppCountBuffer.put("Body", userActivityBody)
        userActivityRequest.put("buffer", subMiniAppCountBuffer)

        val userActivity = userActivityRequest.toString()
        val userActivityType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val userActivityBodyApi = userActivity.toRequestBody(userActivityType)
        val repository = earnCrownViewModel.earnCrownRepository
        val maxRewardData = MutableLiveData<Any>()
        // MaxRewardCallback fills maxRewardData when the call completes; the LiveData is then
        // stored on the view model and observed here, so MaxRewardObserver is tied to this
        // activity's lifecycle.
        repository.api.getMaxRewardValue(userActivityBodyApi).enqueue(MaxRewardCallback(maxRewardData))
        earnCrownViewModel.mutableLiveDataMaxReward = maxRewardData
        earnCrownViewModel.mutableLiveDataMaxReward.observe(this, Observer(MaxRewardObserver(this)))

        // The memory cache is skipped, but DiskCacheStrategy.ALL still keeps the file on disk, so
        // repeat loads are served from disk rather than the network.
        Glide.with(this)
            .load("https://assets.example/MiniApp/assets/yet_to_watch_1.webp")
            .apply(
                RequestOptionsHelper.configure(16, RequestOptions())
                    .error(ColorRes.imagePlaceholder).skipMemoryCache(true).diskCacheStrategy(
                        DiskCacheStrategy.ALL))
            .placeholder(ColorRes.imagePlaceholder)
            .into(binding.yetToWatchImage)

        // These two loads use Glide defaults and put the same image into both the large image and
        // the small icon.
        Glide.with(this)
            .load("https://assets.example/MiniApp/assets/won_crown.webp")
            .placeholder(ColorRes.imagePlaceholder).into(binding.wonCrownImage)

        Glide.with(this)
            .load("https://assets.example/MiniApp/assets/won_crown.webp")
            .placeholder(ColorRes.imagePlaceholder).into(binding.wonCrownIcon)

        runningDay = prefs?.getInt("runningDay", 0) ?: 0

        binding.watchVideoButton.setOnClickListener {
           onWatchVideoClick(it)
        }

        // Tapping the crown image is also the gesture that unlocks the hidden testing panel.
        binding.wonCrownImage.setOnClickListener {
            onTapCounterClick(it)
        }

        binding.closeAdsTestingButton.setOnClickListener {
            onHideAdTestingClick(it)
        }

        // There are 14 buttons named portrait, each mapped to its own handler below; the 14
        // landscape buttons use the same codes with type "L".
        binding.portraitAdButton1.setOnClickListener { clickPc6o312xv(it) }
        binding.portraitAdButton2.setOnClickListener { clickPc5gxl67i(it) }
        binding.portraitAdButton3.setOnClickListener { clickP3wfeb817(it) }
        binding.portraitAdButton4.setOnClickListener { clickP2tpvu5z8(it) }
        binding.portraitAdButton5.setOnClickListener { clickPd8nktyp2(it) }
        binding.portraitAdButton6.setOnClickListener { clickP8mhp0tcz(it) }
        binding.portraitAdButton7.setOnClickListener { clickPme468xvr(it) }
        binding.portraitAdButton8.setOnClickListener { clickPxgr20z8s(it) }
        binding.portraitAdButton9.setOnClickListener { clickPmwg8jtda(it) }
        binding.portraitAdButton10.setOnClickListener { clickPtz3gfasb(it) }
        binding.portraitAdButton11.setOnClickListener { clickPzqarn2su(it) }
        binding.portraitAdButton12.setOnClickListener { clickPl8x7h4fr(it) }
        binding.portraitAdButton13.setOnClickListener { clickPpmzrx3tc(it) }
        binding.portraitAdButton14.setOnClickListener { clickPghnjtaw0(it) }

        binding.landscapeAdButton1.setOnClickListener { clickLc6o312xv(it) }
        binding.landscapeAdButton2.setOnClickListener { clickLc5gxl67i(it) }
        binding.landscapeAdButton3.setOnClickListener { clickL3wfeb817(it) }
        binding.landscapeAdButton4.setOnClickListener { clickL2tpvu5z8(it) }
        binding.landscapeAdButton5.setOnClickListener { clickLd8nktyp2(it) }
        binding.landscapeAdButton6.setOnClickListener { clickL8mhp0tcz(it) }
        binding.landscapeAdButton7.setOnClickListener { clickLme468xvr(it) }
        binding.landscapeAdButton8.setOnClickListener { clickLxgr20z8s(it) }
        binding.landscapeAdButton9.setOnClickListener { clickLmwg8jtda(it) }
        binding.landscapeAdButton10.setOnClickListener { clickLtz3gfasb(it) }
        binding.landscapeAdButton11.setOnClickListener { clickLzqarn2su(it) }
        binding.landscapeAdButton12.setOnClickListener { clickLl8x7h4fr(it) }
        binding.landscapeAdButton13.setOnClickListener { clickLpmzrx3tc(it) }
        binding.landscapeAdButton14.setOnClickListener { clickLghnjtaw0(it) }
    }

    /**
     * Only hides the panel and leaves the tap counter as it is.
     */
    private fun onHideAdTestingClick(view: View) {
        binding.adsTestingLayout.visibility = View.GONE
    }

    // Five taps within the reset delay unlock the ads testing panel
    private fun onTapCounterClick(view: View) {
        // Trace: taps one to five each find a count below 5, post a reset and raise the count to 1
        // through 5. The next tap finds 5, shows the panel and Snackbar, and sets the count to 0,
        // which the increment then leaves at 1. Each reset fires 2000 ms after its own tap, so the
        // first tap's reset zeroes the count unless the unlocking tap lands within about two
        // seconds of it.
        if (adTapCount == 5) {
            binding.adsTestingLayout.visibility = View.VISIBLE
            Snackbar.make(binding.rootContent, "You have unlocked Ads Testing features", Snackbar.LENGTH_LONG)
                .show()
            adTapCount = 0
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ resetTapCount() }, 2000)
        }
        adTapCount++
    }

    /**
     * Shared by onTapCounterClick and the delayed resets it posts to the main looper.
     */
    private var adTapCount = 0
    private fun resetTapCount() {
        adTapCount = 0
    }


    /**
     * Disables the button while the ad caches, so repeated taps do not start several loads;
     * EarnCrownsAdCallback receives the outcome for currentCode.
     */
    private fun onWatchVideoClick(view: View) {
        binding.adLoadingView.visibility = View.VISIBLE
        binding.rewardContentView.visibility = View.GONE
        binding.watchVideoButton.isEnabled = false

        adManager?.cacheRewardedVideo(this, currentCode, EarnCrownsAdCallback(this), "P")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Banner views sit in a list shared through MiniAppManager.utils; each one is destroyed
        // and then the list is emptied, so no destroyed views remain in it once this screen is
        // gone.
        for (bannerViews in MiniAppManager.utils.bannerAdViews) {
            bannerViews.onDestroy()
        }
        MiniAppManager.utils.bannerAdViews.clear()
    }

    override fun onStart() {
        super.onStart()
        // isVisible is set by onVisibleClick just before another screen opens. Clearing it before
        // fetchData means the refresh runs once per return, not on every later onStart.
        if(MiniAppManager.utils.isVisible) {
            MiniAppManager.utils.isVisible = false
            UtilApi.Instance.fetchData(this, EarnCrownsHandler(this))
        }
    }

    override fun onResume() {
        super.onResume()

        // Records a placement event each time the screen comes to the foreground.
        EventTracker(this).trackPlacement("a_ercr", "", "", "")
        // Reads the live balance rather than currencyValue, so a change made on another screen
        // shows on return; after a restore, onRestoreInstanceState has already set statusCode
        // before this runs.
        showAmount(MiniAppManager.utils.statusCode.toString())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved from this activity's fields, not from MiniAppManager.utils.
        outState.putBoolean("isDarkTheme", isDarkTheme)
        outState.putInt("currencyValue", currencyValue)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The balance is rebuilt from shared preferences. A stored cookie string is passed with
        // MiniAppManager.utils to ObjectFormatter.appendAndRead to form the key of an integer
        // preference, and a missing value becomes 0.
        val cookieValue = MiniAppManager.utils.getDataFromSharedPref(
            this, MiniAppManager.utils.cookieKey,
            MiniAppManager.PrefType.STRING
        )
        val storedValue = MiniAppManager.utils.getDataFromSharedPref(
            this, ObjectFormatter.appendAndRead(cookieValue ?: "", MiniAppManager.utils),
            MiniAppManager.PrefType.INTEGER
        )
        MiniAppManager.utils.statusCode = (storedValue ?: 0) as Int
        // This runs after onCreate and onStart, so the theme chosen in onCreate is already in
        // place when the flag is restored.
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
        currencyValue = savedInstanceState.getInt("currencyValue", 0)
    }

    fun refreshWatchButton() {
        // The count comes from prefs with -1 for a missing key. Only exactly 0 dims the row to 60%
        // and disables the button. For example, 3 shows "Watch Video (3)", enabled at full
        // opacity, while a missing key shows "Watch Video (-1)" and stays enabled.
        val count = prefs?.getInt("count", -1)
        binding.watchVideoText.text = "Watch Video ($count)"

        if (count == 0) {
            binding.watchVideoLayout.alpha = 0.6F
            binding.watchVideoButton.isEnabled = false
        } else {
            binding.watchVideoLayout.alpha = 1F
            binding.watchVideoButton.isEnabled = true
        }
    }

    /**
     * Unlike onWatchVideoClick, this leaves the watch button enabled and hands the result to
     * VideoAdListener rather than EarnCrownsAdCallback; adType is passed straight to
     * RewardedAdManager.
     */
    private fun playAd(adCode: String, adType: String) {
        binding.adLoadingView.visibility = View.VISIBLE
        binding.rewardContentView.visibility = View.GONE
        binding.watchVideoButton.isEnabled = true

        adManager?.cacheRewardedVideo(this, adCode, VideoAdListener(this), adType)
    }

    /**
     * Each testing handler stores its code in currentCode before playing, so Watch Video later
     * requests that same code. The handlers differ only in the code and in the type letter.
     */
    private fun clickPc6o312xv(view: View) {
        currentCode = "c6o312xv" //Ad code
        playAd("c6o312xv", "P")
    }

    private fun clickPc5gxl67i(view: View) {
        currentCode = "c5gxl67i" //Ad code
        playAd("c5gxl67i", "P")
    }

    private fun clickP3wfeb817(view: View) {
        currentCode = "3wfeb817" //Ad code
        playAd("3wfeb817", "P")
    }

    private fun clickP2tpvu5z8(view: View) {
        currentCode = "2tpvu5z8" //Ad code
        playAd("2tpvu5z8", "P")
    }

    private fun clickPd8nktyp2(view: View) {
        currentCode = "d8nktyp2" //Ad code
        playAd("d8nktyp2", "P")
    }

    private fun clickP8mhp0tcz(view: View) {
        currentCode = "8mhp0tcz" //Ad code
        playAd("8mhp0tcz", "P")
    }

    private fun clickPme468xvr(view: View) {
        currentCode = "me468xvr" //Ad code
        playAd("me468xvr", "P")
    }

    private fun clickPxgr20z8s(view: View) {
        currentCode = "xgr20z8s" //Ad code
        playAd("xgr20z8s", "P")
    }

    private fun clickPmwg8jtda(view: View) {
        currentCode = "mwg8jtda" //Ad code
        playAd("mwg8jtda", "P")
    }

    private fun clickPtz3gfasb(view: View) {
        currentCode = "tz3gfasb" //Ad code
        playAd("tz3gfasb", "P")
    }

    private fun clickPzqarn2su(view: View) {
        currentCode = "zqarn2su" //Ad code
        playAd("zqarn2su", "P")
    }

    private fun clickPl8x7h4fr(view: View) {
        currentCode = "l8x7h4fr" //Ad code
        playAd("l8x7h4fr", "P")
    }

    private fun clickPpmzrx3tc(view: View) {
        currentCode = "pmzrx3tc" //Ad code
        playAd("pmzrx3tc", "P")
    }

    private fun clickPghnjtaw0(view: View) {
        currentCode = "ghnjtaw0" //Ad code
        playAd("ghnjtaw0", "P")
    }

    /**
     * Same 14 codes as the handlers above, passed with type "L" for the buttons named landscape.
     */
    private fun clickLc6o312xv(view: View) {
        currentCode = "c6o312xv" //Ad code
        playAd("c6o312xv", "L")
    }

    private fun clickLc5gxl67i(view: View) {
        currentCode = "c5gxl67i" //Ad code
        playAd("c5gxl67i", "L")
    }

    private fun clickL3wfeb817(view: View) {
        currentCode = "3wfeb817" //Ad code
        playAd("3wfeb817", "L")
    }

    private fun clickL2tpvu5z8(view: View) {
        currentCode = "2tpvu5z8" //Ad code
        playAd("2tpvu5z8", "L")
    }

    private fun clickLd8nktyp2(view: View) {
        currentCode = "d8nktyp2" //Ad code
        playAd("d8nktyp2", "L")
    }

    private fun clickL8mhp0tcz(view: View) {
        currentCode = "8mhp0tcz" //Ad code
        playAd("8mhp0tcz", "L")
    }

    private fun clickLme468xvr(view: View) {
        currentCode = "me468xvr" //Ad code
        playAd("me468xvr", "L")
    }

    private fun clickLxgr20z8s(view: View) {
        currentCode = "xgr20z8s" //Ad code
        playAd("xgr20z8s", "L")
    }

    private fun clickLmwg8jtda(view: View) {
        currentCode = "mwg8jtda" //Ad code
        playAd("mwg8jtda", "L")
    }

    private fun clickLtz3gfasb(view: View) {
        currentCode = "tz3gfasb" //Ad code
        playAd("tz3gfasb", "L")
    }

    private fun clickLzqarn2su(view: View) {
        currentCode = "zqarn2su" //Ad code
        playAd("zqarn2su", "L")
    }

    private fun clickLl8x7h4fr(view: View) {
        currentCode = "l8x7h4fr" //Ad code
        playAd("l8x7h4fr", "L")
    }

    private fun clickLpmzrx3tc(view: View) {
        currentCode = "pmzrx3tc" //Ad code
        playAd("pmzrx3tc", "L")
    }

    private fun clickLghnjtaw0(view: View) {
        currentCode = "ghnjtaw0" //Ad code
        playAd("ghnjtaw0", "L")
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onNavigatorClick(view: View) {
        Navigator.Instance.openInfo(this)
    }

    /**
     * Sets the flag that onStart checks, so coming back from the opened screen triggers one data
     * refresh.
     */
    private fun onVisibleClick(view: View) {
        MiniAppManager.utils.isVisible = true
        Navigator.Instance.openWithCode(this, "0")
    }

    private fun onOffsetChanged(toolbar: Toolbar, appBarLayout: AppBarLayout, offset: Int) {
        // offset is 0 when the bar is fully expanded and -totalScrollRange when fully collapsed.
        // With a range of 300, an offset of -300 gives 0 and selects the collapsed colour and
        // title, while -299 still counts as expanded.
        if (Math.abs(offset) - appBarLayout.totalScrollRange == 0) {
            //  Collapsed
            toolbar.setBackgroundColor(ContextCompat.getColor(this, ColorRes.toolbarCollapsed))
            binding.collapsedTitleLayout.visibility = View.VISIBLE
        } else {
            //Expanded
            toolbar.setBackgroundColor(ContextCompat.getColor(this, ColorRes.toolbarExpanded))
            binding.collapsedTitleLayout.visibility = View.GONE
        }
    }

    /**
     * Each call builds a new AdClientHolder, stores it as the view model's repository and observes
     * a new LiveData. The max-reward request and claimReward rely on that repository, and
     * onClaimResponse calls this again after a claim.
     */
    fun loadStreak() {
        val userActivityRequest = JSONObject()
        userActivityRequest.put("buffer_type", "Request")
        userActivityRequest.put("application_type", "JioGames_Tournament")

        val subMiniAppCountBuffer = JSONObject()
        subMiniAppCountBuffer.put("request_type", "GET_REWARD_STREAK")

        val userActivityBody = JSONObject()
        userActivityBody.put("M@AID", "M@SID")
        userActivityBody.put("policy_id", "POLICY_REWARD_SCRATCHCARD_DEFAULT")
        subMiniAppCountBuffer.put("Body", userActivityBody)
        userActivityRequest.put("buffer", subMiniAppCountBuffer)

        val userActivity = userActivityRequest.toString()
        val userActivityType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val userActivityBodyApi = userActivity.toRequestBody(userActivityType)

        val repository = AdClientHolder(this)
        earnCrownViewModel.earnCrownRepository = repository

        val streakData = MutableLiveData<Any>()
        // LiveDataCallback6 fills streakData with the StreakResponse when the call finishes, and
        // StreakObserver then updates this activity.
        repository.api.getRewardStreak(userActivityBodyApi).enqueue(LiveDataCallback6<StreakResponse>(streakData))
        earnCrownViewModel.mutableLiveDataStreak = streakData
        earnCrownViewModel.mutableLiveDataStreak.observe(this, Observer(StreakObserver(this)))
    }

    /**
     * Writes both the header counter and the toolbar counter, so the expanded and collapsed views
     * show the same balance.
     */
    fun showAmount(amount: String) {
        binding.crownCountText.text = amount
        binding.toolbarCrownCountText.text = amount
    }

    /** The balance shown after a claim (ClaimRewardsCallback's name for showAmount). */
    fun updateCrownBalance(amount: String) = showAmount(amount)

    /** The video count after a claim (ClaimRewardsCallback's name for refreshWatchButton). */
    fun refreshVideoReward() = refreshWatchButton()

    /** A claim was answered: the streak is fetched again so the claimed day shows. */
    fun onClaimResponse() = loadStreak()

    companion object {
        const val DEFAULT_VALUE = 0

        // Gives helper classes that hold this activity access to its inflated views.
        fun bindingOf(crowns: EarnCrowns) = crowns.binding
    }

    /**
     * Only policyID goes into the request; position travels with it to ClaimRewardObserver, which
     * handles the REWARD_ACCOUNT response.
     */
    fun claimReward(position: Int, policyID: String) {
        val userActivityRequest = JSONObject()
        userActivityRequest.put("buffer_type", "Request")
        userActivityRequest.put("application_type", "JioGames_Tournament")

        val subMiniAppCountBuffer = JSONObject()
        subMiniAppCountBuffer.put("request_type", "REWARD_ACCOUNT")

        val userActivityBody = JSONObject()
        userActivityBody.put("M@AID", "M@SID")
        userActivityBody.put("policy_id", policyID)
        subMiniAppCountBuffer.put("Body", userActivityBody)
        userActivityRequest.put("buffer", subMiniAppCountBuffer)

        val userActivity = userActivityRequest.toString()
        val userActivityType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val userActivityBodyApi = userActivity.toRequestBody(userActivityType)

        // Reads the repository that loadStreak installs, so this depends on onCreate having
        // already run.
        val repository = earnCrownViewModel.earnCrownRepository
        val claimRewardsData = MutableLiveData<Any>()
        repository.api.rewardAccount(userActivityBodyApi).enqueue(LiveDataCallback6<ClaimRewardsResponse>(claimRewardsData))
        earnCrownViewModel.mutableLiveDataClaimRewards = claimRewardsData
        earnCrownViewModel.mutableLiveDataClaimRewards.observe(this, Observer(ClaimRewardObserver(this, policyID, position)))
    }
}
