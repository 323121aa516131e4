/*
 * Hosts one arena game in a WebView, in either tournament mode or challenge mode. onCreate copies
 * the launch extras into public fields and builds the loader screen and reward details with
 * renderRewards. It then registers the play with UtilApi, starts an ArenaPoller in a main-thread
 * coroutine scope, and either loads the game URL directly or first goes through a login and
 * details request whose callbacks receive this activity. A draggable floating button opens a small
 * menu for sharing, the full leaderboard and the tournament story. Lifecycle callbacks tell the
 * page about pause and resume through JavaScript, restart the poller and record analytics, while
 * the exit dialog and exitWithResult record the close and finish.
 */
package com.galsavik.jiogamessdk.activity.arena

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import ui.AppTracker
import app.ui.ArenaBindingFactory
import app.ui.ArenaDetailsCallback
import app.ui.ArenaEventNotifier
import app.ui.ArenaEventNotifier2
import app.ui.ArenaLayoutBinding
import app.ui.ArenaPoller
import app.ui.ArenaTournamentCallback
import app.ui.ChallengeCallback
import ui.FabDragListener
import ui.FabLongPressListener
import app.ui.FactoryProvider
import app.ui.GPArenaBackCallback
import app.ui.GameArenaBridge
import app.ui.GameWebViewClient
import app.ui.NetworkModule

import ads.AdManager
import app.ads.AppStyles
import app.ads.ColorRes
import ads.DrawableRes
import app.ads.IdRes
import app.ads.LayoutIds
import app.ads.StringIds

import com.bumptech.glide.request.RequestOptions

import app.util.EventTracker
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi

import org.json.JSONArray

import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GPArena : AppCompatActivity() {

    // Read by GameArenaBridge; its JVM accessors are renamed so they don't meet Activity.getTaskId().
    @get:JvmName("getArenaTaskId") @set:JvmName("setArenaTaskId")
    lateinit var taskId: String
    /**
     * Like taskId, these lateinit strings are all assigned in onCreate from intent extras, with an
     * empty string when an extra is absent. Reading one before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var slotId: String
    lateinit var target: String
    private lateinit var sponsor: String
    lateinit var challengeId: String
    private lateinit var rewards: String
    /**
     * The container of the launch loader, which is hidden by the delayed task at the end of
     * renderRewards.
     */
    private lateinit var constraintLayoutLottie: ConstraintLayout
    /**
     * Set to true by the exit button and back to false by the dialog's play button. onStop skips
     * recording game duration while it is true.
     */
    @JvmField var exitConfirmed = false
    /**
     * Created in onCreate before loadGamePage can run, because loadGamePage hands it to the
     * JavaScript bridge with a non-null assertion.
     */
    private var droidHandler: AdManager? = null
    var webView: WebView? = null
        private set
    /**
     * Becomes true 3000 ms after renderRewards runs. Other code can read it, but only this class
     * can set it.
     */
    var loaderFinished = false
        private set
    /**
     * Set only through setShouldHideLoader. The 3000 ms task in renderRewards hides the loader
     * only if this flag is already true when the task fires.
     */
    private var shouldHideLoader: Boolean = false
    var fabMenuOpen = false
    /**
     * Holds the one running ArenaPoller coroutine. Every launch cancels the previous job first, so
     * at most one poller stored here is active.
     */
    private var rewardsJob: Job? = null

    lateinit var tournamentId: String
    private var fabFadeRunnable: Runnable? = null
    lateinit var gameId: String
    lateinit var gameName: String
    lateinit var gameIcon: String
    lateinit var challengeType: String
    var isChallengeMode: Boolean = false
    /**
     * Evaluates to "GPArena", the simple class name, and is used as the tag for every log call
     * here.
     */
    val logTag = GPArena::class.java.simpleName

    private val gamePlayEventAction = "ArenaHomeActivity.ArenaGamePlayEvent"

    /**
     * A value of 1 asks for landscape and 2 asks for portrait in loadGamePage. openFabMenu also
     * uses 1 to choose its vertical offsets. onCreate replaces the default with the "orientation"
     * extra, which is 0 when the extra is absent.
     */
    var orientation: Int = 1
    var gamePlayUrl: String = ""
    /**
     * Stays "loss" unless setChallengeResult or updateResult changes it. The exit dialog's quit
     * button reports this value when closing a challenge.
     */
    private var challengeResult: String = "loss"

    /**
     * Lets onStart tell the first start apart from later ones, so that only a return to the screen
     * is reported as a game resume.
     */
    private var isFirstStart = true
    /**
     * Starts as true so the first onResume, which follows onCreate, does not send onClientResume
     * to a page that has only just started loading.
     */
    private var skipResumeReload = true

    /**
     * Created during construction with this activity passed to getInstance.
     */
    private val analytics: AppTracker = AppTracker.getInstance(this)

    fun setShouldHideLoader() {
        shouldHideLoader = true
    }

    fun setChallengeResult(s: String) {
        challengeResult = s
    }

    /** The score dialog's result ("win" or "loss") under the name it uses: setChallengeResult. */
    fun updateResult(result: String) = setChallengeResult(result)

    /**
     * The token appended to the game URL. It starts from getCurrentGameName, and if that is empty,
     * onCreate reads it from shared preferences.
     */
    var cdnToken = MiniAppManager.utils.getCurrentGameName()

    private val isNewUi = MiniAppManager.utils.isFirstRun()

    var fabPosition = 1

    /**
     * Runs the poller on the main thread. It is cancelled in onDestroy, so no coroutine launched
     * from it outlives the activity.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Created lazily on its first use, which is the icon setup inside onCreate. That first use
     * comes before setContentView, so the icons are set on the same view tree that setContentView
     * later attaches.
     */
    val binding: ArenaLayoutBinding by lazy(ArenaBindingFactory(this))

    /**
     * The order of steps matters here. The binding and theme come first, then the back handler and
     * content view, then the fields from the extras. renderRewards needs the rewards, target, mode
     * and sponsor fields already read, and loadGamePage needs droidHandler already created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both branches use the same status bar color. They differ only in the theme and in which
        // set of icons goes on the three menu buttons.
        if (isNewUi) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarColor)
            setTheme(AppStyles.arenaTheme)
            binding.leaderboardButton.setImageResource(DrawableRes.leaderboardIcon)
            binding.storyButton.setImageResource(DrawableRes.storyIcon)
            binding.shareButton.setImageResource(DrawableRes.shareIcon)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarColor)
            setTheme(AppStyles.arenaThemeClassic)
            binding.leaderboardButton.setImageResource(DrawableRes.leaderboardIconClassic)
            binding.storyButton.setImageResource(DrawableRes.storyIconClassic)
            binding.shareButton.setImageResource(DrawableRes.shareIconClassic)
        }
        // On API levels N through 29 (Android 10) the deprecated fullscreen flag is used and the
        // action bar is hidden. From R (API 30) the status bars are hidden through the insets
        // controller. On API levels below N neither step runs.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.N..29) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            supportActionBar?.hide()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.decorView.windowInsetsController
            controller?.hide(WindowInsets.Type.statusBars())
        }
        // Registered with this activity as the lifecycle owner, so the callback is active only
        // while the activity is started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, GPArenaBackCallback(this))
        setContentView(binding.root)

        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        // Sends an implicit broadcast with the action string defined above each time the arena
        // opens, so any receiver registered for that action is notified.
        sendBroadcast(Intent(gamePlayEventAction))
        droidHandler = FactoryProvider.create()
        constraintLayoutLottie = binding.constraintLayoutLottie
        webView = binding.webView
        MiniAppManager.utils.getDefaultVersion()
        // Every string extra falls back to an empty string. This happens both when the key is
        // missing and when the extras bundle itself is null.
        tournamentId = intent.extras?.getString("tournamentID", "") ?: ""
        gameId = intent.extras?.getString("gameID", "") ?: ""
        gameName = intent.extras?.getString("gameName", "") ?: ""
        gameIcon = intent.extras?.getString("gameIcon", "") ?: ""
        taskId = intent.extras?.getString("taskId", "") ?: ""
        slotId = intent.extras?.getString("slotId", "") ?: ""
        target = intent.extras?.getString("target", "") ?: ""
        challengeId = intent.extras?.getString("challengeId", "") ?: ""
        rewards = intent.extras?.getString("rewards", "") ?: ""
        challengeType = intent.extras?.getString("challengeType", "") ?: ""
        sponsor = intent.extras?.getString("sponsor", "") ?: ""
        isChallengeMode =
            intent.extras?.getBoolean("isChallengeMode", false) ?: false
        // Must come after the extras have been read above, because it builds the loader text,
        // target score and reward rows from those fields.
        renderRewards()

        // Bundle.getInt returns 0 for a missing key, so a launch without this extra leaves the
        // screen orientation unchanged in loadGamePage.
        orientation = intent.extras?.getInt("orientation") ?: 0
        gamePlayUrl = intent.extras?.getString("gamePlayUrl", "") ?: ""

        val lottie = binding.lottieTournament
        MiniAppManager.utils.loadLottieAnimation(
            lottie,
            "tournament_loader%201.json"
        )
        val lottie1 = binding.lottieTournamentDeeplink
        MiniAppManager.utils.loadLottieAnimation(
            lottie1,
            "tournament_loader%201.json"
        )
        val lottie2 = binding.lottieChallenge
        MiniAppManager.utils.loadLottieAnimation(
            lottie2,
            "target_loader%201.json"
        )
        val lottie3 = binding.lottieChallengeDeeplink
        MiniAppManager.utils.loadLottieAnimation(
            lottie3,
            "target_loader%201.json"
        )
        // Challenge plays are reported with an ArenaEventNotifier object, while tournament plays
        // pass a reference to the showEventMessage method of an ArenaEventNotifier2.
        if (isChallengeMode)
            UtilApi.Instance.markArenaChallengeGamePlay(
                this,
                gameId,
                ArenaEventNotifier(this)
            )
        else
            UtilApi.Instance.markArenaTournamentGamePlay(
                this,
                gameId,
                ArenaEventNotifier2(this)::showEventMessage
            )

        // The poller started here is cancelled and started again by the onResume that follows, so
        // after that first resume the running job is the one from onResume.
        rewardsJob?.cancel()
        rewardsJob = coroutineScope.launch { ArenaPoller(this@GPArena).poll(this) }

        MiniAppManager.utils.loadLottieAnimation(binding.lottieTournament, "tournament_loader%201.json")
        MiniAppManager.utils.loadLottieAnimation(binding.lottieTournamentDeeplink, "tournament_loader%201.json")

        MiniAppManager.utils.loadLottieAnimation(binding.lottieChallenge, "target_loader%201.json")
        MiniAppManager.utils.loadLottieAnimation(binding.lottieChallengeDeeplink, "target_loader%201.json")

        // With no direct game URL, the page is reached through resolveAuthAndLoad and its network
        // callbacks. With a URL, the page loads straight away after the CDN token is resolved.
        if (gamePlayUrl.isEmpty())
            resolveAuthAndLoad()
        else {
            // When the token is empty, it is read from shared preferences and saved back through
            // setCurrentGameName, so later reads of getCurrentGameName return it. A null
            // preference value becomes an empty string.
            if (cdnToken.isEmpty()) {
                val token = MiniAppManager.utils.getDataFromSP(
                    this,
                    MiniAppManager.utils.getCdnTokenKey(),
                    MiniAppManager.PrefType.STRING
                )
                cdnToken = (token ?: "").toString()
                MiniAppManager.utils.setCurrentGameName(cdnToken)
            }

            // For a base B and a token T, the result is B followed by index.html?AkaToken= and
            // then T. No separator is inserted between them, so B is expected to end with a slash.
            gamePlayUrl = "$gamePlayUrl" + "index.html?AkaToken=$cdnToken"
            loadGamePage(orientation, gamePlayUrl)
        }

        // Sets exitConfirmed before the dialog appears, so a stop while the dialog is showing does
        // not record game duration.
        binding.exitButton.setOnClickListener {
            exitConfirmed = true
            showExitDialog()
        }
        // Paired with onHostDestroy in onDestroy. Both calls are skipped when getMiniAppConfig
        // returns null.
        MiniAppManager.utils.getMiniAppConfig()?.onHostCreate()
        binding.fab.let {
            // Any tap on the button dismisses the tutorial hint and restores full opacity before
            // toggling the menu.
            binding.fab.setOnClickListener {
                binding.fabTutorial.visibility = View.GONE
                binding.tutorialOverlay.background = null
                binding.fab.alpha = 1f
                if (fabMenuOpen) {
                    hideFabMenu()
                } else {
                    binding.fab.alpha = 1f
                    // Deferred with post, so openFabMenu reads the button's screen position and
                    // the menu button sizes on a later pass of the main-thread queue, not inside
                    // this click.
                    binding.fab.post {
                        openFabMenu()
                    }
                }
            }

            binding.fab.onLongPressListener = FabLongPressListener(this)

            binding.fab.onDragListener = FabDragListener(this)
            // Starts the first fade timer, which lowers the button to half opacity after 4000 ms
            // unless hideFabMenu restarts the timer.
            scheduleFabFade()

            // Clears the tutorial on the first finger down anywhere on the overlay. Returning
            // false leaves the touch unconsumed, so it still reaches the views underneath.
            binding.tutorialOverlay.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    binding.tutorialOverlay.background = null
                    binding.fabTutorial.visibility = View.GONE
                }
                false
            }

            binding.shareButton.setOnClickListener {
                hideFabMenu()
                // The game name is URL-encoded with UTF-8 before going into the link's query
                // string, so "My Game" becomes "My+Game". The readable name in the sentence itself
                // is left unencoded.
                val encodedGameName = URLEncoder.encode(gameName, "utf-8")
                val message =
                    "Hey! I am playing the $gameName Tournament on PlayZone. " +
                            "Click the link to join me now: ${MiniAppManager.utils.getShareUrl()}" +
                            "aId=7000&id=$gameId&gameName=$encodedGameName"
                MiniAppManager.utils.logMessage(Log.DEBUG, logTag, "share message: $message")
                // The same message is used as the subject, the text and the chooser title.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, message)
                    putExtra(Intent.EXTRA_TEXT, message)
                }

                startActivity(Intent.createChooser(shareIntent, message))
            }

            binding.leaderboardButton.setOnClickListener {
                hideFabMenu()
                Navigator.Instance.toArenaFullLeaderboard(
                    this,
                    tournamentId
                )
            }

            binding.storyButton.setOnClickListener {
                hideFabMenu()
                // gameId is converted with toInt, so an empty or non-numeric id throws
                // NumberFormatException at this point.
                Navigator.Instance.toArenaTournamentStory(
                    this,
                    gameName,
                    gameId.toInt()
                )
            }
            // A finger down on the game closes an open menu. Returning false lets the WebView
            // still handle the touch, so the game keeps receiving input.
            binding.webView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (fabMenuOpen) {
                        hideFabMenu()
                    }
                }
                false
            }
        }
    }

    /**
     * Cleans up in order: it notifies the host config, destroys the WebView and each interstitial
     * ad view, stops the poller and its scope, and finally empties the shared ad list.
     */
    override fun onDestroy() {
        super.onDestroy()
        MiniAppManager.utils.getMiniAppConfig()?.onHostDestroy()
        webView?.destroy()
        for (ad in MiniAppManager.utils.getInterstitialAdViews()) {
            ad.onDestroy()
        }
        rewardsJob?.cancel()
        coroutineScope.cancel()
        // The list is cleared only after the loop above has called onDestroy on every entry.
        MiniAppManager.utils.getInterstitialAdViews().clear()
    }

    /**
     * Tells the page through its onClientPause JavaScript function and stops polling. onResume
     * starts a new poller.
     */
    override fun onPause() {
        super.onPause()
        webView?.loadUrl("javascript:onClientPause()")
        rewardsJob?.cancel()
    }

    /**
     * Android calls this after onStart, which is after onCreate has already loaded the page from
     * the intent extras. The values restored here therefore only affect code that reads these
     * fields afterwards, such as the menu actions, analytics and callbacks.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val userName =
            MiniAppManager.utils.getDataFromSP(this, MiniAppManager.utils.getCookieKey(), MiniAppManager.PrefType.STRING)
        MiniAppManager.utils.setLastPlayedGame((userName ?: "").toString())
        val token = MiniAppManager.utils.getDataFromSP(
            this,
            MiniAppManager.utils.getCdnTokenKey(),
            MiniAppManager.PrefType.STRING
        )
        // cdnToken is taken from shared preferences here, not from the "cdnToken" entry that
        // onSaveInstanceState writes.
        cdnToken = (token ?: "").toString()
        val statusCode = MiniAppManager.utils.getDataFromSP(
            this,
            MiniAppManager.utils.getCurrencyValueKey(),
            MiniAppManager.PrefType.INTEGER
        )
        MiniAppManager.utils.setStatusCode((statusCode ?: 0) as Int)
        MiniAppManager.utils.setCurrentGameName(cdnToken)
        // These keys match the ones written in onSaveInstanceState, including "url" for
        // gamePlayUrl. Any change to one side must be made on the other as well.
        gameIcon = savedInstanceState.getString("gameIcon", "") ?: ""
        gameName = savedInstanceState.getString("gameName", "") ?: ""
        gameId = savedInstanceState.getString("gameID", "") ?: ""
        tournamentId = savedInstanceState.getString("tournamentID", "") ?: ""
        gamePlayUrl = savedInstanceState.getString("url", "") ?: ""
        orientation = savedInstanceState.getInt("orientation")
        isChallengeMode = savedInstanceState.getBoolean("isChallengeMode")
        taskId = savedInstanceState.getString("taskId") ?: ""
        slotId = savedInstanceState.getString("slotId") ?: ""
        target = savedInstanceState.getString("target") ?: ""
        challengeId = savedInstanceState.getString("challengeId") ?: ""
        rewards = savedInstanceState.getString("rewards") ?: ""
        challengeType = savedInstanceState.getString("challengeType") ?: ""
        sponsor = savedInstanceState.getString("sponsor") ?: ""
    }

    /**
     * Each resume records a placement with EventTracker for this game's id, lets the page know
     * unless it is the first resume, and restarts the poller.
     */
    override fun onResume() {
        super.onResume()
        EventTracker(this)
            .trackPlacement("a_gp", "", "g_$gameId", "")

        if (!skipResumeReload)
            webView?.loadUrl("javascript:onClientResume()")
        else
            skipResumeReload = false

        // The job is cancelled before a new one is launched, so a resume never leaves two pollers
        // running from this field.
        rewardsJob?.cancel()
        rewardsJob = coroutineScope.launch { ArenaPoller(this@GPArena).poll(this) }
    }

    /**
     * Saves every launch field so onRestoreInstanceState can rebuild them after the process or
     * activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("tournamentID", tournamentId)
        outState.putString("gameID", gameId)
        outState.putString("gameName", gameName)
        outState.putString("gameIcon", gameIcon)
        outState.putString("url", gamePlayUrl)
        outState.putInt("orientation", orientation)
        outState.putString("cdnToken", cdnToken)
        outState.putBoolean("isChallengeMode", isChallengeMode)
        outState.putString("taskId", taskId)
        outState.putString("slotId", slotId)
        outState.putString("target", target)
        outState.putString("challengeId", challengeId)
        outState.putString("rewards", rewards)
        outState.putString("challengeType", challengeType)
        outState.putString("sponsor", sponsor)
    }

    /**
     * The first start is only recorded as having happened. Every later start, such as a return
     * from the background, is reported as a game resume.
     */
    override fun onStart() {
        super.onStart()
        if (isFirstStart) {
            isFirstStart = false
        } else {
            analytics.markGameResume()
        }
    }

    /**
     * Records game duration with an empty argument on every stop, except while the exit dialog is
     * confirming an exit.
     */
    override fun onStop() {
        super.onStop()
        if (!exitConfirmed)
            analytics.addGameDuration("")
    }

    // Without a stored auth token, fetch one first; otherwise load the tournament directly.
    fun resolveAuthAndLoad() {
        val authToken = MiniAppManager.utils.getDataFromSP(
            this,
            MiniAppManager.utils.getArenaTokenKey(),
            MiniAppManager.PrefType.STRING
        )
        // With an empty token, the stored cookie is sent to arenaLogin and ArenaTournamentCallback
        // receives the response. Otherwise the details request goes out at once.
        if (authToken.toString().isEmpty()) {
            val cookie = MiniAppManager.utils.getDataFromSP(
                this,
                MiniAppManager.utils.getCookieKey(),
                MiniAppManager.PrefType.STRING
            )
            UtilApi.Instance.arenaLogin(
                this,
                (cookie ?: "").toString(),
                ArenaTournamentCallback(this)
            )
        } else {
            fetchTournament(tournamentId)
        }
    }

    /**
     * Switches the screen from the launch loader to the deeplink loader, with the animation for
     * the current mode. It then requests challenge or tournament details, and the result is
     * handled by the matching callback class.
     */
    fun fetchTournament(tournamentId: String) {
        binding.deeplinkLoader.visibility = View.VISIBLE
        binding.launchLoader.visibility = View.INVISIBLE
        if (isChallengeMode) {
            binding.challengeDetailsLayout.visibility = View.INVISIBLE
            binding.rewardsLayout.visibility = View.INVISIBLE
            binding.lottieTournamentDeeplink.visibility = View.INVISIBLE

            binding.lottieChallengeDeeplink.visibility = View.VISIBLE
            // The two detail requests take their arguments in different orders: the challenge call
            // takes the version and then the id, while the tournament call takes the id and then
            // the version.
            NetworkModule(this).getPrimaryService().getChallengeDetails(
                MiniAppManager.utils.getDefaultVersion(), tournamentId
            ).enqueue(
                ChallengeCallback(
                    this
                )
            )
        } else {
            binding.challengeDetailsLayout.visibility = View.INVISIBLE
            binding.rewardsLayout.visibility = View.INVISIBLE
            binding.lottieTournamentDeeplink.visibility = View.VISIBLE
            binding.lottieChallengeDeeplink.visibility = View.INVISIBLE
            // The typed call goes to the callback that reads the body as a TournamentIdResponse.
            @Suppress("UNCHECKED_CAST")
            (NetworkModule(this).getPrimaryService().getTournamentDetails(
                tournamentId, MiniAppManager.utils.getDefaultVersion()
            ) as retrofit2.Call<Any>).enqueue(
                ArenaDetailsCallback(
                    this
                )
            )
        }
    }

    /**
     * Sets the requested orientation, records the game open, configures the WebView and loads the
     * page. mode 1 gives landscape, 2 gives portrait, and any other value leaves the orientation
     * as it is.
     */
    fun loadGamePage(mode: Int, url: String) {
        when (mode) {
            1 -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            2 -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }


        // The open event is tagged "ac" for challenges, with the challenge id, and "ar" for
        // tournaments, with an empty id. Both modes use "_ar_" followed by the tournament id.
        if (isChallengeMode) {
            analytics.markGameOpen(
                gameId,
                gameName,
                "ac",
                "_ar_${tournamentId}",
                challengeId
            )
        } else {
            analytics.markGameOpen(
                gameId,
                gameName,
                "ar",
                "_ar_${tournamentId}",
                ""
            )
        }

        webView?.let {
            it.webViewClient =
                GameWebViewClient(
                    this
                )

            // JavaScript and DOM storage are enabled for the game page. LOAD_NO_CACHE makes the
            // WebView load resources from the network instead of its cache.
            it.webChromeClient = WebChromeClient()
            val settings: WebSettings = it.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            it.loadUrl(url)
            // Exposes a GameArenaBridge to the page's JavaScript under the name DroidHandler. It
            // depends on droidHandler having been created in onCreate, because of the non-null
            // assertion.
            it.addJavascriptInterface(
                GameArenaBridge(
                    this, this,
                    droidHandler!!
                ), "DroidHandler"
            )
        }
    }

    /**
     * Places the button 20 px from the left, at a fraction of the screen height: 18 percent in
     * landscape and 25 percent in portrait. For example, a 2000 px portrait height gives a top
     * margin of 500, and a 1080 px landscape height gives 194. Failures are logged rather than
     * thrown.
     */
    private fun setUpFab() {
        try {
            val height = resources.displayMetrics.heightPixels
            val top: Int
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                top = (height * 0.18).toInt()
                binding.fab.layoutParams = (binding.fab.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 20
                    topMargin = top
                }
            } else {
                top = (height * .25).toInt()

                binding.fab.layoutParams = (binding.fab.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 20
                    topMargin = top
                }
            }
            binding.fab.visibility = View.VISIBLE
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(0, logTag, "Exception setUpFab: ${e.message}")
        }
    }

    /**
     * Positions the tutorial hint 100 px from the left. In landscape the factor is 0.0, so the top
     * margin is 0. In portrait it is 16 percent of the height, for example 320 for a 2000 px
     * height.
     */
    private fun setUpFabTutorial() {
        try {
            val height = resources.displayMetrics.heightPixels
            var top = 0

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                top = (height * 0.0).toInt()
                binding.fabTutorial.layoutParams = (binding.fabTutorial.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 100
                    topMargin = top
                }
            } else {
                top = (height * .16).toInt()
                binding.fabTutorial.layoutParams = (binding.fabTutorial.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 100
                    topMargin = top
                }
            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, logTag, "Exception setUpFabTutorial: ${e.message}"
            )
        }
    }

    /**
     * Inflates the shared exit layout with its reward and coupon parts hidden. Quit records the
     * click and the game close, then finishes. Play records the click and only dismisses. Any
     * exception is logged and no dialog is shown.
     */
    fun showExitDialog() {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val dialogLayout: View = inflater.inflate(LayoutIds.exitDialog, null)

            builder.setView(dialogLayout)
                .setCancelable(true)

            val alertDialog = builder.create()
            alertDialog.show()
            val window = alertDialog.window
            // The window background is set after show, when the dialog's window and decor view
            // exist, so that only the inflated layout is visible.
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

            val quitBtn: TextView = dialogLayout.findViewById(IdRes.quitButton)
            val playBtn: TextView = dialogLayout.findViewById(IdRes.playButton)
            val contentView: TextView = dialogLayout.findViewById(IdRes.contentText)

            val rewardCont = dialogLayout.findViewById<LinearLayout>(IdRes.rewardContainer)
            val couponCont = dialogLayout.findViewById<LinearLayout>(IdRes.couponContainer)

            rewardCont.visibility = View.GONE
            couponCont.visibility = View.GONE

            contentView.text = String.format("Do you wish to exit current game session?")
            // Challenges report the stored challengeResult and tournaments report an empty result.
            // This matches exitWithResult, which is given its result as an argument instead.
            quitBtn.setOnClickListener {
                alertDialog.dismiss()
                analytics.markClickEvent(
                    getString(StringIds.exitDialogEvent),
                    getString(StringIds.quitGameEvent), "", "", tournamentId, "", "", ""
                )
                if (isChallengeMode) {
                    analytics.markGameClose(challengeResult)
                } else {
                    analytics.markGameClose("")
                }

                finish()
            }

            playBtn.setOnClickListener {
                analytics.markClickEvent(
                    getString(StringIds.exitDialogEvent),
                    getString(StringIds.continueGameEvent), "", "", tournamentId, "", "", ""
                )
                // Clears the flag set by the exit button, so later stops record game duration
                // again.
                exitConfirmed = false
                alertDialog.dismiss()
            }

        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, logTag,
                "Exception showAlertDialog: ${e.message}"
            )
        }

    }

    /**
     * Closes the game without the dialog. The result is reported only in challenge mode, and
     * tournaments always report an empty string.
     */
    fun exitWithResult(result: String) {
        if (isChallengeMode) {
            analytics.markGameClose(result)
        } else {
            analytics.markGameClose("")
        }

        finish()
    }

    /**
     * Replaces the stored runnable each time, so removeCallbacks in hideFabMenu cancels only the
     * most recently scheduled fade.
     */
    private fun scheduleFabFade() {
        fabFadeRunnable = Runnable {
            binding.fab.alpha = 0.5f
        }
        binding.fab.postDelayed(fabFadeRunnable!!, 4000)
    }

    /**
     * Fades the menu out over 100 ms and only then makes it GONE and restores the open icon.
     * fabMenuOpen turns false at once, so a quick second tap opens the menu again rather than
     * closing it.
     */
    fun hideFabMenu() {
        binding.fabMenu.animate()
            .alpha(0f)
            .setDuration(100)
            .withEndAction {
                binding.fabMenu.visibility = View.GONE
                binding.fab.setImageResource(DrawableRes.fabIcon)
            }.start()

        fabMenuOpen = false
        binding.fab.removeCallbacks(fabFadeRunnable)
        binding.fab.alpha = 1f
        scheduleFabFade()
    }

    /**
     * Places the menu next to the button and fades it in. It opens above the button when there is
     * more room above than below, and on whichever horizontal side the button is nearer. The final
     * position is kept inside the screen height.
     */
    private fun openFabMenu() {
        try {
            val location = IntArray(2)
            binding.fab.getLocationOnScreen(location)
            val xTouch = location[0]
            val yTouch = location[1]
            val screenWidth = binding.shareButton.width
            val height = resources.displayMetrics.heightPixels
            val width = resources.displayMetrics.widthPixels
            // Menu height is estimated as four button heights plus 75 px. For example, 100 px
            // buttons give 475.
            val menuHeight = binding.shareButton.height * 4 + 75

            // For example, with a 2000 px height, a button at y 1500 and 100 px tall, 1500 is
            // greater than 400, so the menu goes above at 1500 - 475 + 60 = 1085 when orientation
            // is 1.
            val newY = if (yTouch > height - yTouch - binding.fab.height) {
                if (orientation == 1) yTouch - menuHeight + 60 else yTouch - menuHeight
            } else {
                if (orientation == 1) yTouch + binding.fab.height
                else yTouch + binding.fab.height - 88
            }

            // With a 1080 px width, the button at x 50 and 100 px wide buttons, centerX is 930.
            // Since 50 < 930, the menu sits at the 16 dp margin, which is 48 px at density 3;
            // otherwise it sits at 1080 - 100 - 48 = 932.
            val centerX = width - xTouch - screenWidth
            val bottomMargin = (16 * resources.displayMetrics.density).toInt()
            val adjustedX = if (xTouch < centerX) {
                bottomMargin.toFloat()
            } else {
                (width - screenWidth - bottomMargin).toFloat()
            }

            // Clamps the menu so its estimated bottom stays on screen and its top is not negative.
            val adjustedY = when {
                newY + menuHeight > height -> height - menuHeight
                newY < 0 -> 0
                else -> newY
            }

            binding.fabMenu.x = adjustedX
            binding.fabMenu.y = adjustedY.toFloat()
            // Starts transparent so the animation below fades the menu in from alpha 0 to alpha 1
            // over 100 ms.
            binding.fabMenu.alpha = 0f

            binding.fabMenu.animate()
                .alpha(1f)
                .setDuration(100)
                .withEndAction {
                    binding.fabMenu.visibility = View.VISIBLE
                    binding.fab.setImageResource(DrawableRes.fabCloseIcon)
                }.start()
            binding.fabMenu.height
            fabMenuOpen = true
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, logTag,
                "Exception openFabMenu: ${e.message}"
            )
        }
    }

    /**
     * Gives a single 50 ms vibration, using VibrationEffect from API 26 and the older duration
     * call before that. Devices without a vibrator only log a message.
     */
    fun vibrateDevice() {
        try {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val effect = VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)
                    vibrator.vibrate(effect)
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(50)
                }
            } else {
                Log.d(logTag, "No vibrator service available.")
            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, logTag,
                "Exception vibrateTheDevice: ${e.message}"
            )
        }
    }

    /**
     * Fills the loader screen for the current mode. Challenges show the game icon, name, target
     * score and reward. Tournaments show one row per reward in the rewards JSON array. In both
     * modes it then starts the 3000 ms loader timer.
     */
    private fun renderRewards() {
        try {
            var result = false
            if (isChallengeMode) {
                binding.challengeLaunchText.text = String.format("Launching Challenge ...")
                binding.challengeLaunchText.visibility = View.VISIBLE
                binding.contestLaunchText.visibility = View.INVISIBLE
                binding.lottieChallenge.visibility = View.VISIBLE
                binding.lottieTournament.visibility = View.INVISIBLE
                binding.challengeDetailsLayout.visibility = View.VISIBLE
                binding.rewardsLayout.visibility = View.INVISIBLE
                Glide.with(this)
                    .load(gameIcon)
                    .apply(
                        RequestOptions().transform(RoundedCorners(8))
                            .error(ColorRes.iconPlaceholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .centerCrop()
                    .into(binding.gameIconImage)

                binding.gameNameText.text = gameName
                // Builds "Score ", then the target, then " points", with only the target colored.
                // With SPAN_INCLUSIVE_EXCLUSIVE, the span does not grow to cover the " points"
                // appended at its end, so a target of 500 colors only "500".
                val spannable = SpannableStringBuilder()
                spannable.append("Score ")

                val coloredValue = ContextCompat.getColor(
                    this,
                    ColorRes.scoreHighlight
                )
                val span: Any = ForegroundColorSpan(coloredValue)

                val spanStartPosition = spannable.length
                spannable.append(target)

                spannable.setSpan(
                    span,
                    spanStartPosition,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                spannable.append(" points")

                binding.targetScoreText.text = SpannedString(spannable)
                // Only "Crowns" and "CouponCDS" change the reward area. Any other challenge type
                // leaves these views as the layout defines them.
                if (challengeType == "Crowns") {
                    binding.challengeRewardLayout.visibility = View.VISIBLE
                    binding.sponsorRewardText.visibility = View.GONE
                    binding.couponIcon.visibility = View.GONE
                    binding.crownIcon.visibility = View.VISIBLE
                    binding.rewardText.text = rewards
                } else if (challengeType == "CouponCDS") {
                    binding.challengeRewardLayout.visibility = View.VISIBLE
                    binding.couponIcon.visibility = View.VISIBLE
                    binding.sponsorRewardText.visibility = View.VISIBLE
                    binding.crownIcon.visibility = View.GONE
                    binding.sponsorRewardText.text = String.format("%s - %s", sponsor, rewards)
                    binding.rewardText.text = ""
                }
            } else {
                binding.contestLaunchText.text = String.format("Launching Contest ...")
                binding.contestLaunchText.visibility = View.VISIBLE
                binding.challengeLaunchText.visibility = View.INVISIBLE
                binding.lottieChallenge.visibility = View.INVISIBLE
                binding.lottieTournament.visibility = View.VISIBLE
                binding.challengeDetailsLayout.visibility = View.INVISIBLE
                binding.rewardsLayout.visibility = View.VISIBLE
                // Tournament mode always attempts the reward list. Parse failures are handled by
                // the catch below.
                result = true
                if (rewards.isEmpty()) {
                    if (rewards == "[]") {
                        binding.rewardsLayout.visibility = View.INVISIBLE
                        result = false
                    }
                }
            }

            // render the list of rewards
            if (result) {
                // Each array element becomes one inflated row added to rewardsList. An empty
                // string or any other text that is not a JSON array throws, and the catch then
                // hides the rewards layout.
                try {
                    val rewards1 = JSONArray(rewards)
                    for (index in 0 until rewards1.length()) {
                        val jsonObj = rewards1.getJSONObject(index)
                        val dialogLayout: View = LayoutInflater.from(this).inflate(
                            LayoutIds.rewardItem,
                            null
                        )

                        val rankValue: TextView = dialogLayout.findViewById(IdRes.rankValue)
                        val rankEnd: TextView = dialogLayout.findViewById(IdRes.rankEnd)
                        val rewardValue: TextView = dialogLayout.findViewById(IdRes.rewardValue)
                        val iconDRM: ImageView = dialogLayout.findViewById(IdRes.rewardIcon)
                        val iconCDS: ImageView = dialogLayout.findViewById(IdRes.couponIcon)

                        // For {"rankStart":"1","rankEnd":"1"} the row reads "Rank 1" with the end
                        // hidden. For {"rankStart":"2","rankEnd":"5"} it reads "Rank 2" followed
                        // by " - 5".
                        if (jsonObj.has("rankStart"))
                            rankValue.text =
                                String.format("Rank %s", jsonObj.getString("rankStart") ?: "")

                        if (jsonObj.has("rankEnd") && jsonObj.has("rankStart")) {
                            if ((jsonObj.getString("rankStart") ?: "") == (jsonObj.getString("rankEnd") ?: ""))
                                rankEnd.visibility = View.GONE
                            else
                                rankEnd.text =
                                    String.format(" - %s", jsonObj.getString("rankEnd") ?: "")
                        } else
                            rankEnd.visibility = View.GONE

                        // A "CouponCDS" row shows its sponsorer with the coupon icon. Any other
                        // type shows its value with the reward icon. A row with no type keeps the
                        // layout's own text and icons.
                        if (jsonObj.has("type")) {
                            if (jsonObj.getString("type") == "CouponCDS") {
                                if (jsonObj.has("sponsorer"))
                                    rewardValue.text = jsonObj.getString("sponsorer") ?: ""
                                iconCDS.visibility = View.VISIBLE
                                iconDRM.visibility = View.INVISIBLE
                            } else {
                                if (jsonObj.has("value"))
                                    rewardValue.text = jsonObj.getString("value") ?: ""
                                iconCDS.visibility = View.INVISIBLE
                                iconDRM.visibility = View.VISIBLE
                            }
                        }
                        binding.rewardsList.addView(dialogLayout)
                    }
                } catch (ex: Exception) {
                    MiniAppManager.utils.logMessage(
                        0, logTag,
                        "Exception renderRewards: ${ex.message}"
                    )
                    // Hides the whole rewards section when parsing fails. Rows added before the
                    // failing element remain in rewardsList.
                    binding.rewardsLayout.visibility = View.INVISIBLE
                }
            }
            // An empty array adds no rows, and here it hides both detail layouts in either mode.
            if (rewards == "[]") {
                binding.challengeDetailsLayout.visibility = View.INVISIBLE
                binding.rewardsLayout.visibility = View.INVISIBLE
            }
            // After 3000 ms the loader is marked finished. It is hidden here only if
            // setShouldHideLoader was called first; otherwise the loader layout stays visible.
            Handler().postDelayed({
                loaderFinished = true
                if (shouldHideLoader)
                    constraintLayoutLottie.visibility = View.GONE
            }, 3000)
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0, logTag,
                "Exception renderRewards: ${e.message}"
            )
        }
    }
    /**
     * Give code outside this class a way to run the private positioning methods for the button and
     * its tutorial hint.
     */
    companion object {
        fun positionFabDeferred(arena: GPArena) = arena.setUpFab()
        fun positionFabTutorialDeferred(arena: GPArena) = arena.setUpFabTutorial()
    }
}
