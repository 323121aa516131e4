/*
 * Shows a game's tournaments as a tap-driven story pager with a progress bar, loading them through
 * a view model once an arena token is stored and otherwise logging in with the stored cookie
 * first. Touches on the root view feed a timer thread that measures each press: a release before
 * 500 ms moves back or forward depending on the screen half, while a longer hold pauses the
 * progress bar until release. currentStory is kept in step with the view pager by the touch
 * handler and the progress view callbacks. A broadcast receiver lives from onCreate to onDestroy,
 * and game name, tournament id and position survive recreation through saved state.
 */
package com.galsavik.jiogamessdk.activity.arena

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View

import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider

import com.galsavik.jiogamessdk.utils.ProgressView

import app.ui.ArenaStoryBinding
import app.ui.ObjectFormatter
import app.ui.LiveDataObserverWrapper
import app.ui.StoryPageCallback
import app.ui.StoryResponseHandler
import app.ui.TournamentLoginHandler
import app.ui.TournamentStoryReceiver
import app.ui.TournamentViewModel

import app.ads.AppStyles
import app.ads.ColorRes

import app.util.EventTracker
import app.util.MiniAppManager
import app.util.UtilApi

import com.galsavik.jiogamessdk.utils.StoryNavigationListener

/**
 * Acts as its own progress, story navigation and touch listener, so every way of changing the page
 * passes through the same currentStory field.
 */
class TournamentStory : androidx.appcompat.app.AppCompatActivity(),
    ProgressView.ProgressCompleteListener, StoryNavigationListener, View.OnTouchListener {
    val TAG: String = "TournamentStory"
    /**
     * Defaults to -1 when the intent has no "position" extra, and is carried across recreation by
     * the saved state.
     */
    var position: Int = -1

    // Tap action
    var storyCount: Int = 0
    /**
     * Index of the page the view pager shows; tap navigation keeps it between 0 and storyCount -
     * 1.
     */
    var currentStory: Int = 0
    // Each story's length in ms, the same 5000 the tap handler restarts with.
    var storyDurationMs: Long = 5000
    // Retry step for a 401: 1 allows one reload with a fresh token.
    var pageStep: Int = 1
    /**
     * Milliseconds the current press has lasted, grown in 100 ms ticks by the timer thread and
     * reset to 0 on release or cancel; 500 is the line between a tap and a hold.
     */
    @Volatile var startTime: Long = 0
    /**
     * Volatile because the timer thread loops on it while the UI thread sets and clears it.
     */
    @Volatile var isRunning: Boolean = false
    var downX: Float = 0f
    @Volatile internal lateinit var thread: Thread
    /**
     * Public flag that onStart consumes once, clearing it before reloading.
     */
    @JvmField var reloadStories = false
    var tournamentId: Int = 0
    var gameName: String = ""
    private var isLoadFailed: Boolean = false
    private var showPlusIcon = 1
    lateinit var gameTournamentViewModel: TournamentViewModel
    private var screenWidth = 0
    val binding by lazy { ArenaStoryBinding.inflate(layoutInflater) }
    private val gamePlayAction = "ArenaHomeActivity.ArenaGamePlayEvent"
    private val leaderboardAction = "ArenaHomeActivity.ArenaLeaderboardEvent"
    /**
     * Receives the game-play and leaderboard actions registered in registerGameEventReceiver.
     */
    private val gameEventReceiver = TournamentStoryReceiver(
        this
    )
    /**
     * The var gameName already produces a JVM getter named getGameName, so this function needs
     * another JVM name to avoid a signature clash.
     */
    @JvmName("gameNameOf")
    fun getGameName(): String {
        return gameName
    }

    /**
     * When the whole progress sequence finishes, the pager jumps back to the first story with
     * animation.
     */
    override fun onComplete() {
        currentStory = 0
        binding.viewPager.setCurrentItem(currentStory, true)
    }

    /**
     * Shows the shimmer and hides the error layout before either branch, so a retry starts from
     * the loading look.
     */
    fun loadStories() {
        binding.shimmerLayout.setVisibility(View.VISIBLE)
        binding.shimmerLayout.startShimmer()
        binding.layoutError.setVisibility(View.GONE)
        val arenaToken = (MiniAppManager.utils
            .getDataFromSP(
                this,
                MiniAppManager.utils.getArenaTokenKey(),
                MiniAppManager.PrefType.STRING
            ) ?: "").toString()
        // A missing preference becomes an empty string, so both "never stored" and "stored empty"
        // take the login path.
        if (arenaToken.length == 0) {
            val cookie: String = (MiniAppManager.utils
                .getDataFromSP(
                    this,
                    MiniAppManager.utils.getCookieKey(),
                    MiniAppManager.PrefType.STRING
                ) ?: "").toString()
            UtilApi.arenaLogin(
                this, cookie,
                TournamentLoginHandler(this)
            )
        } else {
            loadTournaments(gameName)
        }
    }

    // The game's tournaments, under the name the login callback (TournamentLoginHandler) uses.
    fun loadTournamentsFor(gameName: String) = loadTournaments(gameName)

    /**
     * Receives gameName from its callers, not a numeric id; any exception while starting the
     * request is logged and the shimmer stays as it was.
     */
    private fun loadTournaments(gameId: String) {
        try {
            // The view model is initialized with this activity before each request, and the
            // response is observed against this activity's lifecycle.
            gameTournamentViewModel.initialize(this)
            gameTournamentViewModel.getLiveTournaments(gameId)
                .observe(
                    this,
                    LiveDataObserverWrapper(
                        StoryResponseHandler(
                            this
                        )
                    )
                )
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                TAG,
                "Exception getTournamentList: " + e.message
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first-run check picks both the status bar colour and the theme, and is read again
        // for the status bar icons below.
        if (MiniAppManager.utils.isFirstRun()) {
            window.statusBarColor =
                androidx.core.content.ContextCompat.getColor(this, ColorRes.firstRunStatusBar)
            setTheme(AppStyles.firstRunTheme)
        } else {
            window.statusBarColor =
                androidx.core.content.ContextCompat.getColor(this, ColorRes.defaultStatusBar)
            setTheme(AppStyles.defaultTheme)
        }

        setContentView(binding.root)
        // Status bar icon appearance follows the selected theme
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = (
            !MiniAppManager.utils
                .isFirstRun()
        )
        // Missing extras fall back to an empty name, tournament id 0 and position -1.
        gameName = intent.getStringExtra("gameName") ?: ""
        tournamentId = intent.getIntExtra("tournamentID", 0)
        position = intent.getIntExtra("position", -1)
        binding.lottieAnimationError.let {
            MiniAppManager.utils
                .loadLottieAnimation(it, "error.json")
        }

        // Must be created before loadStories, because loadTournaments uses this lateinit field.
        gameTournamentViewModel = ViewModelProvider(this).get(TournamentViewModel::class.java)

        loadStories()

        // After showNoTournamentState has set isLoadFailed, the same button closes the screen
        // instead of retrying.
        binding.btnRetry.setOnClickListener {
            if (isLoadFailed) {
                finish()
            } else {
                loadStories()
            }
        }

        // With swiping off, pages change only through taps and callbacks, which keeps currentStory
        // matching the pager.
        binding.viewPager.setUserInputEnabled(false)
        binding.root.setOnTouchListener(this)

        binding.btnClose.setOnClickListener { finish() }

        binding.viewPager.registerOnPageChangeCallback(
            StoryPageCallback(
                this
            )
        )

        // The width splits taps into halves; for example, on a 1080 px screen a press at x = 400
        // is left of 540 and goes back.
        val displayMetrics = DisplayMetrics()
        windowManager.getDefaultDisplay().getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        registerGameEventReceiver()
    }

    /**
     * Listens only for the two arena actions; on Android 13 and newer it registers as not
     * exported, so only broadcasts from inside the app reach it, and a failure is logged.
     */
    private fun registerGameEventReceiver() {
        try {
            val intentFilter = IntentFilter().apply {
                addAction(gamePlayAction)
                addAction(leaderboardAction)
            }

            // ✅ REGISTER WITH FLAG (Android 13+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    gameEventReceiver,
                    intentFilter,
                    RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(gameEventReceiver, intentFilter)
            }

        } catch (ex: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                TAG,
                "Exception registerGamePlayReceiver: ${ex.message}"
            )
        }
    }


    /**
     * Unregistering throws if registration never happened, so the exception is logged here
     * instead.
     */
    public override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(gameEventReceiver)
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                TAG,
                "Exception onDestroy: " + e.message
            )
        }
    }

    /**
     * Pairs with the resume in onResume, so the story timer stops while the screen is hidden.
     */
    public override fun onPause() {
        super.onPause()
        binding.storiesProgressView.pause()
    }

    /**
     * Reads back the keys written in onSaveInstanceState and restores the status code from a
     * preference whose key is built from the stored cookie, using 0 when it is absent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        gameName = savedInstanceState.getString("gameName") ?: ""
        tournamentId = savedInstanceState.getInt("tournamentID")
        position = savedInstanceState.getInt("position")
        val cookie = MiniAppManager.utils.getDataFromSP(
            this, MiniAppManager.utils.getCookieKey(), MiniAppManager.PrefType.STRING
        )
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

    public override fun onResume() {
        super.onResume()
        // Reports the screen with the tournament id as "t_" plus the id; for example, id 42 gives
        // "t_42".
        EventTracker(this).trackPlacement(
            "a_td",
            "",
            "t_$tournamentId",
            ""
        )
        MiniAppManager().dismissTooltip()
        binding.storiesProgressView.resume()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.run {
            putString("gameName", gameName)
            putInt("tournamentID", tournamentId)
            putInt("position", position)
        }
    }

    /**
     * Reloads only when reloadStories was set while the screen was stopped, then clears it so the
     * next start does not reload again.
     */
    override fun onStart() {
        super.onStart()
        if (reloadStories) {
            reloadStories = false
            loadStories()
        }
    }

    /**
     * Touch action related values
     */
    var timer: Boolean = false

    /**
     * Length of one timer tick in milliseconds; five ticks reach the 500 ms hold threshold.
     */
    private val time = 100

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                event.y
                // Only one press is timed at a time; a new thread replaces the field, so an older
                // thread sees it is stale and stops.
                if (!isRunning) {
                    isRunning = true
                    // A thread left over from an earlier press stops without clearing this.
                    timer = false
                    createTimer()
                    thread.start()
                }
                return false
            }

            MotionEvent.ACTION_UP -> {
                // A release before 500 ms counts as a tap. For example, after 300 ms of holding,
                // startTime is 300 and the story moves, while after 600 ms it goes to the else
                // branch.
                if (isRunning && startTime < 500) {
                    isRunning = false
                    if (downX.toInt() <= screenWidth / 2) {
                        //left
                        if (binding.storiesProgressView.isFinished()) {
                            MiniAppManager().dismissTooltip()
                        } else if (currentStory - 1 >= 0) {
                            currentStory -= 1
                            binding.viewPager.setCurrentItem(currentStory, false)
                            binding.storiesProgressView.setStoriesCount(storyCount)
                            binding.storiesProgressView.setStoryDuration(5000)
                            binding.storiesProgressView.startFrom(currentStory)
                        }

                    } else {
                        showNextStory()
                    }
                } else {
                    isRunning = false
                    MiniAppManager().dismissTooltip()
                    binding.storiesProgressView.resume()
                }
                // Reset under the activity lock that the timer thread also takes, so the thread
                // never adds a tick to a half-updated value.
                synchronized(this) { startTime = 0 }
            }

            // A cancelled gesture is treated like the end of a hold: the progress resumes and the
            // press count is cleared.
            MotionEvent.ACTION_CANCEL -> {
                isRunning = false
                MiniAppManager().dismissTooltip()
                binding.storiesProgressView.resume()
                synchronized(this) { startTime = 0 }
            }
        }
        return false

    }

    /**
     * Called by the progress view to advance; the pager animates to the next index.
     */
    override fun onStoryNext() {
        MiniAppManager().dismissTooltip()
        currentStory += 1
        binding.viewPager.setCurrentItem(currentStory, true)

    }

    /**
     * Called by the progress view to go back; at index 0 it returns without moving.
     */
    override fun onStoryPrevious() {
        MiniAppManager().dismissTooltip()
        if (currentStory <= 0) {
            return
        }
        currentStory -= 1
        binding.viewPager.setCurrentItem(currentStory, true)
    }

    /**
     * At the last story the pager is only reset to the same index. For example, with storyCount 3
     * and currentStory 2, 2 + 1 >= 3, so it stays; otherwise the progress restarts at the new
     * index.
     */
    private fun showNextStory() {

        if (binding.storiesProgressView.isFinished()) {
            MiniAppManager().dismissTooltip()
        } else {
            if (currentStory + 1 >= storyCount) {
                binding.viewPager.setCurrentItem(currentStory, false)
                return
            }
            currentStory += 1
            binding.viewPager.setCurrentItem(currentStory, false)
            binding.storiesProgressView.startFrom(currentStory)
        }
    }

    // Pauses the stories while the finger is held down for at least 500 ms
    private fun createTimer() {
        // While the press lasts, the thread sleeps one tick, adds it to startTime and pauses the
        // progress on the UI thread once startTime reaches 500; the timer flag makes that pause
        // happen only once per press.
        thread = Thread {
            while (isRunning) {
                try {
                    Thread.sleep(time.toLong())
                } catch (e: InterruptedException) {
                    MiniAppManager.utils.logMessage(
                        0,
                        TAG,
                        "Exception createTimer: " + e.message
                    )
                }
                synchronized(this@TournamentStory) {
                    // A thread left over from an earlier press stops without touching shared state.
                    if (thread !== Thread.currentThread()) return@Thread
                    if (isRunning) startTime += time.toLong()
                    if (startTime >= 500 && !timer) {
                        timer = true
                        runOnUiThread { binding.storiesProgressView.pause() }
                    }
                }
            }
            synchronized(this@TournamentStory) {
                if (thread !== Thread.currentThread()) return@Thread
                timer = false
                // After the loop ends, only a press that became a hold resumes the progress; a
                // short tap was already handled in onTouch.
                if (startTime < 500) return@Thread
            }
            runOnUiThread {
                MiniAppManager().dismissTooltip()
                binding.storiesProgressView.resume()
            }
        }

    }

    /**
     * Swaps the shimmer for the error layout and marks the load as failed, which turns the retry
     * button into a close action.
     */
    fun showNoTournamentState() {
        isLoadFailed = true
        binding.layoutError.setVisibility(View.VISIBLE)
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.setVisibility(View.GONE)
        binding.tvErrorMessage.setText("No active tournament found")
        binding.btnRetry.setText("Retry Later !!")
    }
}
