/*
 * Shows one tournament's leaderboard and loads it one page at a time. onCreate sets the theme and
 * toolbar and reads the tournament id. It then either logs in to the arena first or calls
 * triggerFetch directly. triggerFetch runs only while loading is true and clears that flag. It
 * sends getLeaderboard with the current mode and hands the LiveData result to
 * LeaderboardResponseHandler. renderUi does a full render in mode 2: header, timers, thumbnail,
 * self result, rows, adapter and progress bar. Any other mode only appends rows to the shared
 * entries list and refreshes the adapter.
 */
package com.galsavik.jiogamessdk.activity.arena

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.StringIds
import app.ui.ArenaLeaderboardViewModel
import app.ui.ChallengeListAdapter
import app.ui.ClientHolder
import app.ui.LeaderBoardItem
import app.ui.LeaderBoardScrollListener
import app.ui.LeaderBoardABinding
import app.ui.LeaderboardResponse
import app.ui.LeaderboardResponseHandler
import app.ui.LiveDataObserver2
import com.galsavik.jiogamessdk.utils.PrefKeys
import app.ui.ResponseCallback2
import app.ui.SelfResult
import app.ui.TimerTextUpdater
import app.ui.TournamentDetailsCallback
import app.util.JpegCompressTransformation
import app.util.MiniAppManager
import app.util.UtilApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.Date
import retrofit2.Response

class LeaderBoardA : AppCompatActivity() {

    // ------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------
    lateinit var context: LeaderBoardA
    /**
     * Holds the rows from every page received so far. It stays null until the first mode-2 render
     * assigns it, so an earlier append-only render adds nothing.
     */
    var entries: ArrayList<LeaderBoardItem?>? = null

    /**
     * Set only when a response has a selfResult. onShareSelfResult reads it, and that click
     * listener is attached only after this field is assigned.
     */
    lateinit var selfResult: SelfResult

    /**
     * Created on the first mode-2 render and handed the entries list. Later renders only call
     * notifyDataSetChanged, because new rows are added to that same list.
     */
    internal var adapter: ChallengeListAdapter? = null

    val tag: String = "LeaderBoardA"
    /**
     * Comes from the intent extra, or from saved state on restore, and is "0" when either is
     * missing.
     */
    lateinit var tournamentId: String

    private val arenaLeaderboardEvent: String = "ArenaHomeActivity.ArenaLeaderboardEvent"

    val binding: LeaderBoardABinding             by lazy { LeaderBoardABinding.inflate(layoutInflater) }
    lateinit var arenaLeaderboardViewModel: ArenaLeaderboardViewModel

    /**
     * Holds the response's totalParticipants, or 0 when there is none.
     */
    var selfScore = 0

    /**
     * Gates triggerFetch. It starts true and is cleared when a request is sent, so further calls
     * do nothing until something sets it back to true.
     */
    var loading: Boolean = true
    /**
     * Sent as a string to getLeaderboard and also chooses the renderUi branch: 2 gives the full
     * render, any other value appends only.
     */
    var mode = 1

    // ------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this

        // The theme is set before setContentView, which is the first access to the lazy binding,
        // so the inflated views pick up the chosen theme.
        if (MiniAppManager.isFirstRun()) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarFirstRun)
            setTheme(AppStyles.firstRunTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarDefault)
            setTheme(AppStyles.defaultTheme)
        }
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarCategoryList)
        binding.toolbarCategoryList.setNavigationOnClickListener(::onNavigationClick)

        // Status bar icons are drawn dark (light appearance) only when this is not the first run.
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = !MiniAppManager.isFirstRun()

        sendBroadcast(Intent(arenaLeaderboardEvent))
        title = resources.getString(StringIds.leaderboardTitle)

        tournamentId = intent.getStringExtra("tournamentId") ?: "0"

        arenaLeaderboardViewModel = ViewModelProvider(this).get(ArenaLeaderboardViewModel::class.java)
        // The repository is assigned on every create, including when ViewModelProvider returns a
        // ViewModel that survived recreation.
        arenaLeaderboardViewModel.arenaLeaderboardRepository = ClientHolder(context)

        binding.recyclerViewLeaderboard.addOnScrollListener(LeaderBoardScrollListener(this))

        // A missing token is read as "", so both missing and empty tokens lead to an arena login
        // with the stored cookie through TournamentDetailsCallback. Otherwise the leaderboard is
        // fetched right away.
        if (
            (MiniAppManager.getDataFromSP(
                context,
                MiniAppManager.arenaTokenKey,
                MiniAppManager.PrefType.STRING
            ) ?: "").toString().isEmpty()
        ) {
            val m = (MiniAppManager.getDataFromSP(context, MiniAppManager.cookieKey, MiniAppManager.PrefType.STRING) ?: "").toString()
            UtilApi.arenaLogin(
                context,
                m,
                TournamentDetailsCallback(this)
            )
        } else {
            triggerFetch()
        }
    }

    /** Overflow-menu setup. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean = super.onPrepareOptionsMenu(menu)

    /** React to overflow-menu selection (currently no custom items). */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = false

    /** Back-button support inside the app-bar. */
    private fun onNavigationClick(v: View) = finish()

    /** Restore coin status & tournament Id after process death. */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Runs after onCreate, so the fetch started there has already used the intent's id. The
        // restored id only affects later fetches.
        tournamentId = savedInstanceState.getString("tournamentId") ?: "0"
        val uuid =
            MiniAppManager.getDataFromSP(context, MiniAppManager.cookieKey, MiniAppManager.PrefType.STRING)
        // The coin balance key is built from the stored cookie value, or "" if there is none. A
        // missing balance is treated as 0 before the cast to Int.
        val k = PrefKeys.coinBalanceKey(uuid ?: "", MiniAppManager)
        val s = MiniAppManager.getDataFromSP(context, k, MiniAppManager.PrefType.INTEGER)
        MiniAppManager.setStatusCode((s ?: 0) as Int)
    }

    override fun onDestroy() {
        super.onDestroy()
        MiniAppManager().dismissTooltip()
    }

    /** Persist values across recreation. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("tournamentId", tournamentId)
    }

    fun triggerFetch() {
        if (loading) {
            binding.progressBarLoading.visibility = View.VISIBLE
            // The flag is cleared before the request is sent, so scroll events that arrive while
            // the request is in flight cannot start a second request.
            loading = false
            val repository = arenaLeaderboardViewModel.arenaLeaderboardRepository
            // A new LiveData is made for each call and filled by ResponseCallback2. It is observed
            // with the activity as lifecycle owner, so the observer stops when the activity is
            // destroyed.
            val leaderboard = MutableLiveData<Response<LeaderboardResponse>?>()
            repository.api
                .getLeaderboard(tournamentId, mode.toString(), MiniAppManager.getDefaultVersion())
                .enqueue(ResponseCallback2(leaderboard, repository))
            leaderboard.observe(context, LiveDataObserver2(LeaderboardResponseHandler(this)))
        }
    }

    /**
     * Updates the UI with new leaderboard data.
     *
     * @param response The leaderboard response object (one page of results).
     */
    fun renderUi(response: LeaderboardResponse?) {
        try {
            if (mode == 2) {
                with(binding) {
                    textViewGameName.text = response?.gameName
                    textViewDescription.text = response?.description



                    selfScore = (response?.totalParticipants ?: 0)


                    // The sync time is taken from the first response and refreshed by each later
                    // response that carries a timestamp.
                    if (MiniAppManager.getLastSyncTime() == 0L || response?.timestamp != null) {
                        MiniAppManager.setLastSyncTime((response?.timestamp ?: 0).toLong())
                    }

                    val serverTime = MiniAppManager.getLastSyncTime()

                    // Sync time and endTime are in seconds, so they are multiplied by 1000.
                    // Example: sync 1000 s and end 4600 s give timeRemaining 3,600,000 ms.
                    val targetCday = Date(serverTime * 1000)
                    val serverCday = Date((response?.endTime ?: 0) * 1000L)
                    val endTime = serverCday.time
                    val currentTime = targetCday.time
                    val timeRemaining = endTime - currentTime


                    // The countdown starts only once, while no timer exists. The ticker is started
                    // on every mode-2 render with the same end-minus-sync difference.
                    if (MiniAppManager.getCountdownTimer() == null) {
                        MiniAppManager.startCountdown(timeRemaining)
                    }
                    MiniAppManager.startTicker(
                        endTime - Date(MiniAppManager.getLastSyncTime() * 1000).time,
                        TimerTextUpdater(this@LeaderBoardA)
                    )




                    // Loads the thumbnail as RGB_565, center-cropped, JPEG-compressed at quality
                    // 80 and given 2 px rounded corners. It skips the memory cache but caches on
                    // disk, and shows the placeholder colour while loading and on error.
                    Glide.with(context)
                        .load(response?.portraitThumbnail)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .centerCrop()
                        .apply(RequestOptions().transform(JpegCompressTransformation(80)))
                        .apply(
                            RequestOptions()
                                .transform(RoundedCorners(2))
                            .error(ColorRes.imagePlaceholder)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .placeholder(ColorRes.imagePlaceholder)
                        .into(imageViewGameThumbnail)


                    // The self-result panel is shown only when the response has a selfResult and
                    // is hidden otherwise.
                    response?.selfResult?.let { self_ ->
                        selfResult = self_
                        layoutSelfResult.visibility = View.VISIBLE
                        textViewSelfRank.text = selfResult.rank.toString()
                        textViewSelfScore.text = selfResult.score.toString()
                        textViewSelfPlayer.text = selfResult.player.toString()
                        val prize = selfResult.prize
                        // For a "Crowns" first prize, the crown count is shown (0 when the value
                        // is null). Any other currency shows the prize layout with an info icon
                        // that opens a tooltip. An empty prize list leaves both layouts unchanged.
                        if (prize != null && prize.isNotEmpty()) {
                            val primaryPrize = prize[0]
                            if (primaryPrize?.currencyType == "Crowns") {
                                layoutCrowns.visibility = View.VISIBLE
                                layoutSelfPrize.visibility = View.GONE
                                textViewCrowns.text = (primaryPrize?.value ?: 0).toString()
                            } else {
                                layoutCrowns.visibility = View.GONE
                                layoutSelfPrize.visibility = View.VISIBLE
                                imageViewSelfInfo.setOnClickListener(::onShareSelfResult)
                            }
                        }
                    } ?: run {
                        layoutSelfResult.visibility = View.GONE
                    }

                    // While no rows are held, the response's list object becomes entries. After
                    // that, each page is appended to the existing list.
                    val currentEntries = entries
                    if (currentEntries.isNullOrEmpty()) {
                        entries = response?.leaderBoard
                    } else {
                        response?.leaderBoard?.let(currentEntries::addAll)
                    }

                    // Removes the first row whose rank equals the player's own rank, so that row
                    // appears only in the self-result panel.
                    val count = entries?.find { item -> item?.rank == response?.selfResult?.rank }

                    if (count != null) {
                        entries?.remove(count)
                    }


                    // The first render creates the adapter; later renders only post a change
                    // notification so it runs after the current callback.
                    val adapter = adapter
                    if (adapter == null) {
                        this@LeaderBoardA.adapter = ChallengeListAdapter(this@LeaderBoardA).apply { setItems(this@LeaderBoardA.entries) }
                        recyclerViewLeaderboard.adapter = this@LeaderBoardA.adapter
                    } else {
                        // Posting delays the refresh until after the current callback, as the
                        // comment above says.
                        recyclerViewLeaderboard.post {
                            adapter.notifyDataSetChanged()


                        }
                    }


                    // Tournament length in seconds. Example: start 1000 and end 5000 give 4000,
                    // and a current time of 3000 s gives 0.5, so progress is 50.
                    val timeIn = (((response?.endTime ?: 0) - (response?.startTime
                        ?: 0)).toDouble())

                    val remaining = Date().time / 1000 - (response?.startTime ?: 0)
                    val percentage = remaining.toDouble() / timeIn

                    progressBarTournament.max = 100
                    val progress = (percentage * 100).toInt()
                    progressBarTournament.progress = progress
                    // A negative value, meaning the current time is before startTime, shows the
                    // bar as full.
                    if (progress < 0) {
                        progressBarTournament.progress = 100
                    }
                }
            } else {
                // Appends to entries only when a list already exists, removes the player's own row
                // again, and refreshes the adapter right away.
                response?.leaderBoard?.let { entries?.addAll(it) }

                val count = entries?.find { item -> item?.rank == response?.selfResult?.rank }
                if (count != null) {
                    entries?.remove(count)
                }
                adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // Any exception is logged and stops the render wherever it happened, so some views may
            // already be updated.
            MiniAppManager.logMessage( 0, tag, "Exception renderUI: ${e.message}")
        }
    }

    /**
     * Handles a click on the self-result info icon.
     * Shows a tooltip with prize description and sponsor info.
     *
     * @param view The info icon view that was clicked.
     */
    private fun onShareSelfResult(view: View) = MiniAppManager()
        .setTooltipMessage(
            context,
            anchorView = binding.imageViewSelfInfo,
            message = "${selfResult.prize!![0]?.currencyMetadata?.description} @${selfResult.prize!![0]?.currencyMetadata?.sponsorer}"
        )
}
