/*
 * Hosts one web game in a full-screen WebView. onCreate reads the game's id, name, orientation,
 * play URL and icon from the launching intent, appends the CDN token to URLs that are not
 * gamesnacks ones, and loads the page with a JavaScript bridge registered as "DroidHandler". A
 * floating button opens a four-item menu (exit, leaderboard, alert, invite) and fades to half
 * opacity after four idle seconds. Lifecycle callbacks feed processAnalytics with "start", "stop"
 * and "finish", and tell the page about pause and resume. A per-day open count in
 * SharedPreferences can trigger an app-review request when the game closes.
 */
package com.galsavik.jiogamessdk.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.galsavik.jiogamessdk.utils.StopWatch

import ui.AppTracker
import app.ui.EmptyMarker
import app.ui.EventNotifier
import app.ui.FactoryProvider
import app.ui.GameDetailsCallback
import app.ui.GameDetailsResponse
import app.ui.GameExitDialog
import app.ui.GameJsBridge
import app.ui.GameLoadCallback
import app.ui.GamePlayBackCallback
import ui.GamePlayBinding
import app.ui.GamePlayHideOverlay
import app.ui.GamePlayWebViewClient
import app.ui.ImageLoadUtils
import app.ui.NetworkModule
import app.ui.ObjectFormatter
import app.ui.PagedDataViewModel
import ui.PlayListener
import app.ui.PlayTimeReporter
import ui.Resource
import app.ui.RoundedCornersHelper
import app.ui.WebViewDialogFragment

import app.ads.AppStyles
import app.ads.ColorRes
import sdk.DrawableIds
import app.ads.JioAdManager
import app.ads.StringIds

import app.util.EventTracker
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi

import model.AnalyticsEvent
import app.model.RecentGame

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.net.URLEncoder
import java.util.Calendar

import org.json.JSONObject

/**
 * PlayListener is the source of the showAlertDialog override below.
 */
class GamePlay : AppCompatActivity(),PlayListener,EmptyMarker{

    /* ---------- Dependencies & State ------------------------------------------------------- */
    private var webBridge: JioAdManager? = null

    /**
     * Assigned once in onCreate from the binding; it is null before that, which is why every use
     * goes through ?.
     */
    var webView: WebView? = null
        private set
    /**
     * The store is named by prefsName and holds the "runningDay" and "gamePlaysPerDay" counters
     * that onCreate updates.
     */
    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null
    /**
     * Only the "onCreate" analytics event sets this, and every other event in processAnalytics is
     * dropped until it is true.
     */
    private var analyticsStarted: Boolean = false
    var fabMenuOpen: Boolean = false
    /**
     * Holds the latest IO coroutine that builds a PlayTimeReporter; it is cancelled on pause and
     * destroy and before each relaunch, so at most one is tracked.
     */
    private var job: Job? = null
    /**
     * Replaced on every scheduleFabHide call; only the latest Runnable is referenced, so
     * removeCallbacks in closeFabMenu cancels just that one.
     */
    private var hideFabRunnable: Runnable? = null

    /**
     * The layout is inflated on first access, which is setContentView in onCreate, after setTheme
     * has run, so the views pick up the chosen theme.
     */
    val binding: Lazy<GamePlayBinding> = lazy { GamePlayBinding.inflate(layoutInflater) }

    lateinit var gameId: String
    private lateinit var gameName: String
    val tag: String = GamePlay::class.java.simpleName
    private val recentGameAction = "JioGamesHomeFragment.RecentGameEvent"
    /**
     * Lets the first onStart after onCreate skip markGameResume, because markGameOpen already
     * covered the opening.
     */
    private var firstStart = true
    /**
     * The first onResume comes right after the page starts loading, so onClientResume is sent only
     * on later resumes.
     */
    private var skipFirstResume = true
    private val analytics: AppTracker = AppTracker.getInstance(this)
    private val stopWatch: StopWatch = StopWatch()
    private val prefsName = "videoCount"
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Overwritten in onCreate by the intent's value, or 0 if it is missing. loadGameUrl locks
     * landscape for 1 and portrait for 2, and openFabMenu shifts the menu when it is 1.
     */
    var orientation: Int = Configuration.ORIENTATION_PORTRAIT
    private var iconUrl: String = ""
    var gamePlayUrl: String = ""
        private set
    /**
     * If this starts empty, onCreate fills it from SharedPreferences and writes it back through
     * setCurrentGameName.
     */
    var cdnToken: String = MiniAppManager.utils.getCurrentGameName()
    /**
     * Read when the activity is constructed; it chooses both the theme and the light or dark icon
     * set of the menu items.
     */
    private var darkTheme: Boolean = MiniAppManager.utils.isFirstRun()
    /**
     * Set in onCreate when the stored daily count is exactly 4; it is one of the three conditions
     * that request an app review on "finish".
     */
    private var maxPlaysReached = false
    /**
     * Set by showExitDialog and never cleared, so from then on "stop" no longer adds game duration
     * or pauses the stopwatch.
     */
    private var skipStopAnalytics: Boolean = false
    private lateinit var lottieLayout: ConstraintLayout
    private lateinit var gameIconTile: LinearLayout
    /**
     * Main-thread scope for the reporter job; onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Hides the menu outright, because closeFabMenu sets GONE only when its 100 ms animation ends,
     * and the menu position worked out for the old screen size would be wrong.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MiniAppManager.utils.logMessage(1,"GamePlay", "onConfig change...")
        if (fabMenuOpen) {
            closeFabMenu()
        }
        binding.value.fabMenu.visibility = View.GONE
        fabMenuOpen = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both branches set the same status-bar colour and differ only in style; setTheme runs
        // before the binding is inflated.
        if (darkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBar)
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBar)
            setTheme(AppStyles.lightTheme)
        }

        // Below API 30 the deprecated fullscreen flag hides the status bar; from API 30 the window
        // insets controller hides the status bars instead.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            supportActionBar?.hide()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())


        }
        setContentView(binding.value.root)


        // Asks for dark status-bar icons on a light background.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true

        MiniAppManager.utils.loadLottieAnimation(binding.value.animationView,"Gameloading.json")
        webBridge = FactoryProvider.create()
        // Back presses go to GamePlayBackCallback instead of closing the activity directly.
        onBackPressedDispatcher.addCallback(this, GamePlayBackCallback(this))

        // Broadcasts the recentGameAction intent, which carries no extras.
        sendBroadcast(Intent(recentGameAction))
        MiniAppManager().invokeDismissCallback()

        if(darkTheme){
            binding.value.fabExitItem.setImageResource(DrawableIds.exitDark)
            binding.value.fabInfoItem.setImageResource(DrawableIds.infoDark)
            binding.value.fabAlertItem.setImageResource(DrawableIds.alertDark)
            binding.value.fabInviteItem.setImageResource(DrawableIds.inviteDark)
        }else{
            binding.value.fabExitItem.setImageResource(DrawableIds.exitLight)
            binding.value.fabInfoItem.setImageResource(DrawableIds.infoLight)
            binding.value.fabAlertItem.setImageResource(DrawableIds.alertLight)
            binding.value.fabInviteItem.setImageResource(DrawableIds.inviteLight)
        }
        lottieLayout = binding.value.relativeLayoutLottie
        gameIconTile = binding.value.llGameIconTile
        webView = binding.value.webView
        // Loads a fixed logo into gameIcon at size 80 with animation turned off.
        val logoRequest = Glide.with(this)
            .load("https://cdn.example/mc/sp/miniapp/logo/GamesIcon128.png")
        ImageLoadUtils.apply(80, RequestOptions(), logoRequest)
            .apply(RequestOptions().dontAnimate())
            .into(binding.value.gameIcon)
        MiniAppManager.utils.getDefaultVersion()

        // Missing extras become empty strings, so later code sees "" and not null.
        gameId = intent.extras?.getString("gameID", "")?:""
        gameName = intent.extras?.getString("gameName", "")?:""
        // Must run after gameId is read, since markGameOpen sends it, and before onStart, so that
        // analyticsStarted is already true when "start" arrives.
        processAnalytics("onCreate", 0L)
        orientation = intent.extras?.getInt("orientation")?:0
        gamePlayUrl = intent.extras?.getString("gamePlayUrl", "")?:""
        iconUrl = intent.extras?.getString("iconUrl", "")?:""
        UtilApi.Instance.checkGameStatus(this,gameId,EventNotifier(this))

        // The same cancel-and-relaunch is done in onResume, so a PlayTimeReporter is built at
        // creation and again on every resume.
        job?.cancel()
        job = scope.launch {
            withContext(Dispatchers.IO) {
                PlayTimeReporter(this@GamePlay)
            }
        }
        // The id is parsed as an integer page number there; a non-numeric id leaves the
        // leaderboard button hidden.
        loadLeaderBoard(gameId)

        // With no icon URL the logo view is hidden; otherwise it is centre-cropped with 4-radius
        // corners and a placeholder colour that also serves on error.
        if (iconUrl.isNotEmpty()) {
            val iconRequest = Glide.with(this)
                .load(iconUrl)
                .centerCrop()
            val placeholderColor = ColorRes.placeholder
            ImageLoadUtils.apply(80, RequestOptions(), iconRequest)
                .apply(
                    RoundedCornersHelper.roundedCorners(4, RequestOptions())
                        .error(placeholderColor)
                )
                .placeholder(placeholderColor)
                .into(binding.value.gameLogo)
        }else{
            binding.value.gameLogo.visibility = View.GONE
        }


        // The details request runs asynchronously; GameDetailsCallback handles its reply after
        // onCreate has returned.
        NetworkModule(this)
            .getSecondaryService()
            .getGameDetails(gameId)
            .enqueue(GameDetailsCallback(this,gameId))

        if(gamePlayUrl.isNotEmpty()){
            if(gamePlayUrl.contains("gamesnacks.com/")){
                loadGameUrl(orientation,gameId,gamePlayUrl)
            }else {
                if(cdnToken.isEmpty()){
                    cdnToken = (MiniAppManager.utils.getDataFromSP(
                        this@GamePlay,
                        MiniAppManager.utils.getCdnTokenKey(),
                        MiniAppManager.PrefType.STRING
                    ) ?: "").toString()
                    MiniAppManager.utils.setCurrentGameName(cdnToken)
                    gamePlayUrl = "$gamePlayUrl${"index.html?AkaToken="}$cdnToken"
                    loadGameUrl(orientation, gameId, gamePlayUrl)
                }else{
                    gamePlayUrl = "$gamePlayUrl${"index.html?AkaToken="}$cdnToken"
                    loadGameUrl(orientation, gameId, gamePlayUrl)
                }
            }
        }

        // The CDN token is kept out of the log
        MiniAppManager.utils.logMessage(4,tag, "gameplay url: ${gamePlayUrl.substringBefore("AkaToken=")}")
        // Tells the host configuration, if one is set, that a game has opened; onDestroy sends the
        // matching onGameClosed.
        MiniAppManager.utils.getMiniAppConfig()?.onGameOpened()
        /**
         * Stop Watch start
         */
        stopWatch.start()
        // Counts opens per day of the month. For example, a stored day of 12 with a count of 3,
        // opened again on day 12, writes 4, and the next open reads 4 and sets maxPlaysReached. A
        // different day number resets the count to 1.
        prefs = getSharedPreferences(prefsName, 0)
        prefsEditor = prefs?.edit()
        calendar.timeInMillis = System.currentTimeMillis()
        val day = calendar[Calendar.DAY_OF_MONTH]
        val gamePlaysPerDay = prefs?.getInt("gamePlaysPerDay", 0)?:0
        if (gamePlaysPerDay == 4) {
            maxPlaysReached = true
        }
        if (day != prefs?.getInt("runningDay", 0)?:0) {
            prefsEditor?.putInt("runningDay", day)
            prefsEditor?.putInt("gamePlaysPerDay", 1)
        } else {
            prefsEditor?.putInt("gamePlaysPerDay", gamePlaysPerDay + 1)
        }
        prefsEditor?.apply()

        // The hint and the button start hidden; other code makes them visible.
        binding.value.tutorialHint.visibility = View.GONE
        binding.value.fabButton.visibility = View.GONE

        // Tapping the hint swaps it for the tutorial panel for 4000 ms, then swaps them back.
        binding.value.tutorialHint.setOnClickListener {
            binding.value.tutorialHint.visibility = View.GONE
            binding.value.tutorialPanel.visibility = View.VISIBLE

            binding.value.tutorialPanel.postDelayed({
                binding.value.tutorialPanel.visibility = View.GONE
                binding.value.tutorialHint.visibility = View.VISIBLE
            }, 4000)
        }

        binding.value.exitButton.setOnClickListener {
            showExitDialog()
        }

        binding.value.shareButton.setOnClickListener {
            Navigator.Instance.showGameInfoOptionBottomSheet(this,gameId,gamePlayUrl,gameName)
        }
        binding.value.leaderboardButton.setOnClickListener {
            Navigator.Instance.toFullLeaderBoard(this,gameId)
        }
        binding.value.closeButton.setOnClickListener {
            showExitDialog()
        }

        // Each menu item first closes the menu, which also restarts the fade timer, and then
        // performs its action.
        binding.value.fabExitItem.setOnClickListener  {
            closeFabMenu()
            showExitDialog()
        }
        binding.value.fabInfoItem.setOnClickListener  {
            closeFabMenu()
            Navigator.Instance.toFullLeaderBoard(this,gameId)
        }
        binding.value.fabAlertItem.setOnClickListener  {
            closeFabMenu()
            showAlertDialog(gameId, true)
        }

        binding.value.fabInviteItem.setOnClickListener  {
            closeFabMenu()
            val name = gameName
            val url = MiniAppManager.utils.getShareUrl()
            // The share URL is followed directly by "id=<gameId>&aId=3000" with no separator
            // added, so the share URL must already end in one.
            MiniAppManager.utils.shareUrl(this,"Hey! I am playing $name on GameHub. $url${"id="}$gameId${"&aId=3000"}")
        }

        // The first tap also dismisses the tutorial mask and overlay. Opening is posted so that it
        // runs after the current message, when the button and item sizes read by openFabMenu are
        // set.
        binding.value.fabButton.setOnClickListener {
            binding.value.tutorialMask.visibility = View.GONE
            binding.value.overlayBackground.background = null

            binding.value.fabButton.alpha = 1f
            if (fabMenuOpen) closeFabMenu()
            else {
                binding.value.fabButton.alpha = 1f
                binding.value.fabButton.post { openFabMenu() }
            }
        }

        // Long-press and drag on the button are handled by these app.ui classes.
        binding.value.fabButton.onLongPressListener = GameLoadCallback(this)
        binding.value.fabButton.onDragListener = GamePlayHideOverlay(this)
        // Starts the first fade to 0.5 alpha, four seconds after creation.
        scheduleFabHide()

        // Close the FAB menu on a touch on the game
        binding.value.webView.setOnTouchListener  { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (fabMenuOpen) {
                    closeFabMenu()
                }
            }
            false
        }

        // Any touch down clears the tutorial overlay, but returns false so the touch is not
        // consumed.
        binding.value.overlayBackground.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.value.overlayBackground.background = null
                binding.value.tutorialMask.visibility = View.GONE
            }
            false
        }
    }

    /**
     * Fades the button to 0.5 alpha four seconds after each call unless closeFabMenu removes the
     * runnable first.
     */
    private fun scheduleFabHide() {
        hideFabRunnable = Runnable { binding.value.fabButton.alpha = 0.5f }
        binding.value.fabButton.postDelayed(hideFabRunnable!!, 4000) // 4 seconds
    }


    /**
     * Gives a 50 ms one-shot vibration at default amplitude, or the deprecated call below API 26.
     * A missing vibrator is only logged, and any exception is caught and logged.
     */
    fun vibrateDevice() {
        try {
            // Get the Vibrator system service
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

            // Check if the device has a vibrator
            if (vibrator != null && vibrator.hasVibrator()) {
                // Use VibrationEffect for API 26+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            50L,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(50L)
                }
            } else {
                Log.d(tag, "No vibrator service available.")
            }
        } catch (ex: java.lang.Exception) {
            MiniAppManager.utils.logMessage(0,"GamePlay", "Exception vibrateTheDevice: ${ex.message}")
        }
    }

    /**
     * fabMenuOpen turns false at once, while the view stays visible until the 100 ms animation
     * ends. The fade timer is reset so the button returns to full opacity for another four
     * seconds.
     */
    fun closeFabMenu() {
        binding.value.fabMenu.animate()
            .alpha(1f).setDuration(100).withEndAction {
                binding.value.fabMenu.visibility = View.GONE
                binding.value.fabButton.setImageResource(DrawableIds.fabClosed)
            }.start()
        fabMenuOpen = false

        // Remove previous scheduled callback
        binding.value.fabButton.removeCallbacks(hideFabRunnable)

        // Show FAB at full opacity
        binding.value.fabButton.alpha = 1f

        // Reschedule the FAB fade-out
        scheduleFabHide()
    }

    /**
     * Locks orientation for 1 or 2 and leaves it alone for any other value. It then posts
     * {"game_id":"<id>"} as JSON device info and sets up the WebView before loading cdnUrl.
     */
    private fun loadGameUrl(orientation: Int, gameId: String, cdnUrl: String) {
        when (orientation) {
            1 -> requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            2 -> requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val deviceInfoRequestJson = JSONObject().put("game_id", gameId).toString()
        val deviceInfoRequestBody = deviceInfoRequestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        UtilApi.Instance.sendDeviceInfo(this,deviceInfoRequestBody)
        webView?.apply {
            webViewClient = GamePlayWebViewClient(this@GamePlay)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // With LOAD_NO_CACHE every resource is fetched from the network and the HTTP cache is
            // not used.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            loadUrl(cdnUrl)
            // Pages reach GameJsBridge under the name "DroidHandler".
            addJavascriptInterface(GameJsBridge(this@GamePlay, this@GamePlay,webBridge), "DroidHandler")
        }
    }


    /**
     * executePendingTransactions commits the show straight away, so the dialog and its window
     * exist when the fullscreen flag is applied on the next line. The dialog cannot be cancelled
     * by tapping outside or pressing back.
     */
    override fun showAlertDialog(gameId: String, fromFabClick: Boolean) {
        GameExitDialog().apply {
            isCancelable = false
            this.gameId = gameId
            sessionActive = fromFabClick
            show(supportFragmentManager, "CustomAlertDialog")
            supportFragmentManager.executePendingTransactions()
            @Suppress("DEPRECATION")
            dialog?.window?.decorView?.apply { systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN }
        }
    }

    /**
     * Marks the session so that "stop" analytics are skipped from here on, then hides the menu
     * before opening the dialog.
     */
    fun showExitDialog() {
        skipStopAnalytics = true
        closeFabMenu()
        showAlertDialog(gameId, false)
    }

    /**
     * Places the menu on the side of the button with more vertical space, and horizontally near
     * whichever screen edge the button is closer to. For example, on a 1080x2000 screen with the
     * button at y=1500, height 150 and items 120 high, menuHeight is 555; above (1500) beats below
     * (350), so menuY is 945, or 1005 when orientation is 1. The result is then clamped between 0
     * and screenHeight minus menuHeight.
     */
    private fun openFabMenu() {
        try {
            val fabLoc = IntArray(2).also { binding.value.fabButton.getLocationOnScreen(it) }
            val fabX = fabLoc[0]
            val fabY = fabLoc[1]
            val menuWidth = binding.value.fabExitItem.width
            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels
            // Menu height is four item heights plus 75 px of spacing.
            val menuHeight = binding.value.fabExitItem.height * 4+75
            val fabHeight = binding.value.fabButton.height
            val spaceAbove = fabY
            val spaceBelow = screenHeight - fabY - fabHeight
            var menuY = if (spaceAbove > spaceBelow) {
                if(orientation == 1){
                    fabY - menuHeight+60
                }else{
                    fabY - menuHeight
                }

            } else {
                if(orientation == 1){
                    fabY + fabHeight
                }else{
                    fabY + fabHeight-88
                }

            }

            // If the button is nearer the left edge, the menu sits 16 dp from the left; otherwise
            // it sits 16 dp from the right.
            val rightSpace = screenWidth - fabX - menuWidth
            val margin = (16 * resources.displayMetrics.density).toInt()
            val menuX = if (fabX < rightSpace) margin.toFloat() else (screenWidth - menuWidth - margin).toFloat()
            if(menuY+menuHeight > screenHeight){
                MiniAppManager.utils.logMessage(1,tag, "Triggering top..."+menuY)
                menuY = screenHeight-menuHeight
            }else if(menuY < 0){
                MiniAppManager.utils.logMessage(1,tag, "Triggering bottom..."+menuX)
                menuY = 0
            }
            binding.value.fabMenu.x = menuX
            binding.value.fabMenu.y = menuY.toFloat()
            binding.value.fabMenu.alpha = 0f
            binding.value.fabMenu.animate().alpha(1f).setDuration(100).withEndAction {
                binding.value.fabMenu.visibility=View.VISIBLE
                binding.value.fabButton.setImageResource(DrawableIds.fabOpen)
            }.start()

            val height = binding.value.fabMenu.height
            fabMenuOpen = true
        }catch (ex: Exception){
            MiniAppManager.utils.logMessage(0,"GamePlay", "Exception openFabMenu: ${ex.message}")
        }
    }

    /**
     * Sets the button's top margin to 18% of screen height in landscape and 25% otherwise (2000 px
     * in portrait gives 500) and its left margin to 20 px; a cast failure is only logged.
     */
    private fun setUpFab(){
        try{
            val screenHeight = resources.displayMetrics.heightPixels
            val orientation = resources.configuration.orientation
            val bottomMarginPercent = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                screenHeight * 0.18
            } else {
                screenHeight * 0.25
            }
            val bottomMarginPx = bottomMarginPercent.toInt()
            val params = binding.value.fabButton.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = 20
            params.topMargin = bottomMarginPx
            binding.value.fabButton.layoutParams = params
        }catch (ex: Exception){
            MiniAppManager.utils.logMessage(0,tag, "Exception setUpFab: ${ex.message}")
        }
    }

    /**
     * Stores a "last played" hero entry. For id 42 and name "Foo" the deep link carries
     * id=42&aId=1010 and gn=Last+played+game+-+Foo, URL-encoded with spaces as +. With no "square"
     * image the icon becomes the string "null".
     */
    private fun proceedHeroObject(data: GameDetailsResponse?) {
        if (data != null) {
            try {
                val iconUrl = data.game?.images?.firstOrNull{img-> img?.name.equals("square") }?.imageUrl.toString()
                val gameName = "Last played game - ${data.game?.name ?: ""}"
                val id = data.game?.id ?: "0"
                val deepLink = "app://com.example.host/dl/dashboard_games?${"id=$id&aId=1010&gn=${URLEncoder.encode(gameName, "utf-8")}&icon=${URLEncoder.encode(iconUrl, "utf-8")}"}"
                MiniAppManager.utils.saveHeroObject(deepLink,iconUrl,gameName,true)
            } catch (ex: Exception) {
                MiniAppManager.utils.logMessage(1,tag, "Exception proceedHeroObject: ${ex.message}")
            }
        }
    }

    /**
     * Places the tutorial mask at the top in landscape and 16% down otherwise, with a 100 px left
     * margin.
     */
    private fun setUpFabTutorial(){
        try{
            val screenHeight = resources.displayMetrics.heightPixels
            val orientation = resources.configuration.orientation
            val bottomMarginPercent = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                screenHeight * 0
            } else {
                screenHeight * 0.16
            }
            val bottomMarginPx = bottomMarginPercent.toInt()
            val params = binding.value.tutorialMask.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = 100
            params.topMargin = bottomMarginPx
            binding.value.tutorialMask.layoutParams = params
        }catch (ex: Exception){
            MiniAppManager.utils.logMessage(0,"GamePlay", "Exception setUpFabTutorial: ${ex.message}")
        }
    }

    /**
     * Only "onCreate" works before analyticsStarted is set. After that, "start" restarts the
     * stopwatch and reports a resume on every start but the first, "stop" is ignored once
     * skipStopAnalytics is set, "ps" adds pwru as a score, and "finish" closes the session.
     */
    private fun processAnalytics(it: String, pwru: Long) {
        MiniAppManager.utils.logMessage(4,tag, "processAnalytics: $it")
        if (it == "onCreate") {
            analyticsStarted = true
            analytics.markGameOpen(gameId, "", "h", "", "")

        } else if (analyticsStarted) {
            when (it) {
                "start" -> {
                    if (firstStart) {
                        firstStart = false
                    } else {
                        analytics.markGameResume()
                    }
                    stopWatch.setRunning(true)
                }
                "stop" ->
                    if(!skipStopAnalytics) {
                        analytics.addGameDuration()
                        stopWatch.setRunning(false)
                    }
                "ps" -> analytics.addScore(pwru)
                "finish" -> {
                    val eventType = getString(StringIds.eventType)
                    val eventCategory = getString(StringIds.eventCategory)
                    analytics.markClickEvent(
                        eventType,
                        eventCategory,
                        "",
                        "",
                        gameId,
                        "",
                        "",
                        ""
                    )
                    analytics.markGameClose()
                    // An app review is requested if any one holds: tracker elapsed of at least 15,
                    // stopwatch of at least 10 minutes, or maxPlaysReached.
                    if (analytics.getStopWatchElapsed() >= 15 || stopWatch.minutes >= 10 || maxPlaysReached) {
                        MiniAppManager.utils.logMessage(1,tag, "App review triggered")
                        MiniAppManager.utils.getMiniAppConfig()?.requestAppReview()
                    }
                }
            }
        }
    }

    /**
     * Analytics are closed before finish(), so the close events are sent while the activity still
     * exists.
     */
    fun exitGame() {
        processAnalytics("finish", 0L)
        finish()
    }

    /**
     * Destroys the WebView and every shared interstitial ad view, clears that shared list, and
     * cancels the reporter job and the scope, so no coroutine outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        MiniAppManager.utils.getMiniAppConfig()?.onGameClosed()
        webView?.destroy()
        MiniAppManager.utils.getInterstitialAdViews().let { listOfAdView ->
            for (adView in listOfAdView) {
                adView.onDestroy()
            }
        }
        job?.cancel()
        scope.cancel()
        MiniAppManager.utils.getInterstitialAdViews().clear()
    }

    /**
     * Runs the page's onClientPause through a javascript: URL and stops the reporter job; onResume
     * starts it again.
     */
    override fun onPause() {
        super.onPause()
        MiniAppManager.utils.logMessage(1,tag, "onPause")
        webView?.loadUrl("javascript:onClientPause()")
        job?.cancel()
    }

    /**
     * Runs after onStart, so onCreate has already loaded the page from the intent. The restored
     * fields replace those values, but the WebView is not reloaded here. The status code is read
     * from preferences under a key built from the stored cookie key.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        MiniAppManager.utils.apply {
            val cookieKey = getDataFromSP(this@GamePlay, getCookieKey(), MiniAppManager.PrefType.STRING)
            val statusKey: String = ObjectFormatter.format(cookieKey ?: "", this)
            val status = getDataFromSP(this@GamePlay,statusKey, MiniAppManager.PrefType.INTEGER)
            // A missing value gives status 0.
            setStatusCode((status ?: 0) as Int)
        }
        darkTheme = savedInstanceState.getBoolean("isDarkTheme")
        gameId = savedInstanceState.getString("gameId","")?:""
        cdnToken = savedInstanceState.getString("cdnToken","")?:""
        gamePlayUrl = savedInstanceState.getString("url","")?:""
        orientation = savedInstanceState.getInt("orientation")
    }

    /**
     * The placement is tracked on every resume with the game id prefixed by "g_".
     */
    override fun onResume() {
        super.onResume()
        EventTracker(this).trackPlacement("g_gp", "","g_$gameId", "")

        if (!skipFirstResume) {
            webView?.loadUrl("javascript:onClientResume()")
        } else {
            skipFirstResume = false
        }
        job?.cancel()
        job = scope.launch {
            withContext(Dispatchers.IO) {
                PlayTimeReporter(this@GamePlay)
            }
        }
    }

    /**
     * The saved URL already has the token appended, and the token is also saved on its own for
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isDarkTheme",darkTheme)
        outState.putString("url",gamePlayUrl)
        outState.putString("gameId",gameId)
        outState.putString("cdnToken",cdnToken)
        outState.putInt("orientation",orientation)
    }

    override fun onStart() {
        super.onStart()
        processAnalytics("start", 0L)
    }

    override fun onStop() {
        super.onStop()
        MiniAppManager.utils.logMessage(1,tag, "onStop")
        processAnalytics("stop", 0L)
    }

    /**
     * Sends the same category and name twice, once as a typed event and once as JSON under
     * "jiogames_game_played"; missing fields become empty strings and failures are only logged.
     */
    private fun trackGamePlayedEvent(data: GameDetailsResponse?) {
        try {
            val eventSchema = AnalyticsEvent(
                category = data?.game?.category ?:"",
                action = data?.game?.name ?:"",
            )
            val bundle = JSONObject().also { j->
                j.put("eventName","jiogames_game_played")
                j.put("eventPrameters", JSONObject().apply {
                    put("Action", data?.game?.category ?:"")
                    put("Label", data?.game?.name ?:"")
                    put("Additional_Info", "")
                })
            }
            MiniAppManager.utils.getProfileData()?.logEvent(eventSchema)
            MiniAppManager.utils.getProfileData()?.logEventJson(bundle)
        } catch (ex: Exception) {
            MiniAppManager.utils.logMessage(1,tag, "Exception MJ Analytics: ${ex.message}")
        }
    }

    /**
     * Builds a "Last Played" record: the encoded name goes into the link while the raw name
     * becomes the title, and each icon missing from the image list becomes the string "null".
     * deeplink and clickUrl are built with the same value.
     */
    private fun proceedToSave(data: GameDetailsResponse?) {
        if (data != null) {
            try {
                val gameDetails = RecentGame()
                val gameName = if (!data.game?.name.isNullOrEmpty()) URLEncoder.encode(data.game?.name, "utf-8").also { gameDetails.title = data.game?.name?:"" } else ""
                data.game?.id?.let { gameDetails.gameId = it.toString() }

                if (!data.game?.category.isNullOrEmpty()) {
                    gameDetails.description = data.game?.category?:""
                }
                if (!data.game?.images.isNullOrEmpty()) {
                    data.game?.images?.let { images ->
                        gameDetails.squareIcon = images.firstOrNull { img-> img?.name.equals("square") }?.imageUrl.toString()
                        gameDetails.landscapeIcon = images.firstOrNull { img-> img?.name.equals("landscape") }?.imageUrl.toString()
                        gameDetails.portraitIcon = images.firstOrNull { img-> img?.name.equals("portrait") }?.imageUrl.toString()
                    }
                }
                gameDetails.deeplink = "app://com.example.host/dl/dashboard_games?${"id=${gameDetails.gameId}&aId=1010&gn=$gameName&icon=${gameDetails.icon}"}"
                gameDetails.clickUrl = "app://com.example.host/dl/dashboard_games?${"id=${gameDetails.gameId}&aId=1010&gn=$gameName&icon=${gameDetails.icon}"}"
                gameDetails.type = "Last Played"
                MiniAppManager.utils.proceedToSaveGameLocally(this,"",false,null,gameDetails)
            } catch (ex: Exception) {
                MiniAppManager.utils.logMessage(0,"GamePlay", "Exception proceedToSave: ${ex.message}")
            }
        }
    }

    /**
     * Returns the intent's orientation code (1 or 2 when locked), not a Configuration constant.
     */
    fun getSelectedOrientation(): Int {
        return orientation
    }

    /**
     * Integer.parseInt throws for an empty or non-numeric id, which the catch turns into a hidden
     * button. Each result first hides the button; only Success shows it, and an empty leaders list
     * hides it again, while a null list leaves it shown.
     */
    private fun loadLeaderBoard(game_id: String){
        try {
            val viewModel: PagedDataViewModel =
                ViewModelProvider(this).get(PagedDataViewModel::class.java)

            val pageNumber = Integer.parseInt(game_id)

            viewModel.fetchPage(this, pageNumber).observe(this, Observer { result ->
                binding.value.leaderboardButton.visibility = View.GONE
                when (result) {
                    is Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        binding.value.leaderboardButton.visibility = View.VISIBLE
                        if(result.data?.leaders?.size == 0){
                            binding.value.leaderboardButton.visibility = View.GONE
                        }
                    }

                    is Resource.Failure -> {
                        binding.value.leaderboardButton.visibility = View.GONE
                        MiniAppManager.utils.logMessage(0,tag, "exception getLeaderBoard: ${result.exception?.message}")
                    }
                }
            })
        }catch (ex: Exception){
            binding.value.leaderboardButton.visibility = View.GONE
            MiniAppManager.utils.logMessage(0,tag, "exception getLeaderBoard: ${ex.message}")
        }
    }

    /**
     * This dialog, unlike the exit dialog, can be cancelled.
     */
    private fun showCustomWebBrowser(url: String) {
        WebViewDialogFragment().apply {
            isCancelable = true
            this.url = url
            show(supportFragmentManager, "showCustomWebBrowserFragment")
        }
    }

    companion object {
        /** The activity's binding (inflated on first use); the overlay and leaderboard callbacks read it. */
        fun getBindingOf(gamePlay: GamePlay): GamePlayBinding = gamePlay.binding.value

        // The callbacks of app.ui reach the screen's private steps through these.
        fun onHeroObject(gamePlay: GamePlay, data: GameDetailsResponse?) = gamePlay.proceedHeroObject(data)
        fun onGamePlayed(gamePlay: GamePlay, data: GameDetailsResponse?) = gamePlay.trackGamePlayedEvent(data)
        fun onSaveGame(gamePlay: GamePlay, data: GameDetailsResponse?) = gamePlay.proceedToSave(data)
        fun onLoadGameUrl(gamePlay: GamePlay, gameId: String, orientation: Int, url: String) = gamePlay.loadGameUrl(orientation, gameId, url)
        fun onShowAlertDialog(gamePlay: GamePlay, gameId: String) = gamePlay.showAlertDialog(gameId, false)
        fun showCustomWebBrowser(gamePlay: GamePlay, url: String) = gamePlay.showCustomWebBrowser(url)
        /**
         * The score is routed as "ps", so it is dropped until the "onCreate" analytics event has
         * run.
         */
        fun trackPlaySession(gamePlay: GamePlay, score: Long) = gamePlay.processAnalytics("ps", score)
        /**
         * Both layout helpers catch and log their own exceptions, so callers need no guard.
         */
        fun runSetUpFab(gamePlay: GamePlay) = gamePlay.setUpFab()
        fun runSetUpFabTutorial(gamePlay: GamePlay) = gamePlay.setUpFabTutorial()
    }
}
