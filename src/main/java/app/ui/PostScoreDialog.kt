/*
 * Shows the post-game card: once the view exists it posts the score for the tournament, and on
 * success switches to leaderboard type 2 and fetches the leaderboard, appending each page to one
 * list that backs the RecyclerView adapter. setGameInfo and setScore must run before the view is
 * created, since onViewCreated reads those fields. canLoad gates fetches so only one starts until
 * it is set back to true. Leaderboard type 2 also fixes the sync time and starts the shared
 * countdown from the server times.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.StringIds
import app.util.MiniAppManager
import app.util.UtilApi
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.sql.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PostScoreDialog : DialogFragment() {

    private val tag = PostScoreDialog::class.java.simpleName

    private lateinit var postScoreViewModel: PostScoreViewModel
    /**
     * Rows gathered across pages; an empty list is replaced by the first page, and later pages are
     * appended.
     */
    var leaderboardItems: ArrayList<LeaderBoardItem?>? = null
    lateinit var binding: SessionCardBinding
    private var gameName = ""
    private var gameIcon = ""
    private var tournamentId = ""
    private var score = "0"
    var rank: Int = 0
    var leaderboardType = 1

    private var adapter: ListItemAdapter? = null
    var canLoad = true

    var nextPage = 1

    var showToastOnDismiss = false
    fun setGameInfo(gameName: String, gameIcon: String, tournamentId: String) {
        this.gameName = gameName
        this.gameIcon = gameIcon
        this.tournamentId = tournamentId
    }

    override fun getTheme(): Int = AppStyles.dialogTheme

    /**
     * With no stored arena token it logs in with the stored cookie and lets LoginCallback
     * continue; otherwise it loads the leaderboard directly.
     */
    fun submitIfNeeded() {
        val tokenFromSP = context?.let {
            MiniAppManager.getDataFromSP(
                it, MiniAppManager.getArenaTokenKey(), MiniAppManager.ValueType.STRING
            ) ?: ""
        } ?: ""
        if (tokenFromSP.toString().isEmpty()) {
            context?.let { ctx ->
                val cookie = MiniAppManager.getDataFromSP(
                    ctx, MiniAppManager.getCookieKey(), MiniAppManager.ValueType.STRING
                ) ?: ""
                UtilApi.login(ctx, cookie.toString(), LoginCallback(ctx, this))
            }
        } else {
            loadLeaderboard()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back press and outside taps do not dismiss, so only the close icon or the done button
        // leave the card.
        isCancelable = false
        binding = SessionCardBinding.inflate(
            inflater, container
        )
        try {
            if (null != savedInstanceState) {
                gameIcon = savedInstanceState.getString("gameIcon") ?: ""
                gameName = savedInstanceState.getString("gameName") ?: ""
                // A restored tournament id falls back to "0" rather than empty, so the toInt in
                // onViewCreated still parses.
                tournamentId = savedInstanceState.getString("tournamentID") ?: "0"
                score = savedInstanceState.getString("score") ?: "0"
            }
        } catch (e: Exception) {
            MiniAppManager.logMessage(0, tag, "Exception onCreateView: ${e.message}")
        }
        return binding.root
    }

    /**
     * Keys must match those read in onCreateView; the id is stored under tournamentID in both
     * places.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("gameName", gameName)
        outState.putString("gameIcon", gameIcon)
        outState.putString("tournamentID", tournamentId)
        outState.putString("score", score)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            Glide.with(it)
                .load(gameIcon)
                .placeholder(ColorRes.placeholder)
                .into(binding.thumbnail)
        }

        binding.icon.setOnClickListener { this.onCloseClick(it) }
        binding.subtitle.text = score
        binding.title.text = gameName
        binding.actionButton.setOnClickListener { this.onDoneClick(it) }
        val data = JSONObject()
        // Both values are sent as JSON numbers, so tournamentId and score must be integer strings;
        // toInt throws otherwise, e.g. on the empty default when setGameInfo was not called.
        data.put("id", this.tournamentId.toInt())
        data.put("score", this.score.toInt())
        val body =
            data.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        MiniAppManager.logMessage(Log.INFO, tag, "post score req body: $data")
        // postScoreViewModel is only assigned here, so loadLeaderboard needs this to have run with
        // an attached activity.
        activity?.let {
            postScoreViewModel = ViewModelProvider(it)[PostScoreViewModel::class.java]
            postScoreViewModel.init(it)
            postScoreViewModel.postScore(body).observe(
                it, FunctionObserver2 { response(it as BaseResponse?) }
            )

        }
        // Scrolling is handed to PaginationScrollListener, which holds this dialog.
        binding.list.addOnScrollListener(PaginationScrollListener(this))
    }

    private fun onCloseClick(view: View?) {
        // Finishes the host activity, not just this dialog.
        activity?.finish()
    }

    private fun onDoneClick(view: View?) {
        if (showToastOnDismiss) {
            Toast.makeText(context, getString(StringIds.dismissMessage), Toast.LENGTH_SHORT).show()
        }
        dismiss()
    }

    fun retryLoad() {
        loadLeaderboard()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // commit throws if the manager has already saved its state; that exception is only
            // logged and the dialog is not added.
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            MiniAppManager.logMessage(0, this.tag, "Exception show: ${e.message}")
        }
    }

    fun loadLeaderboard() {
        if (canLoad) {
            // canLoad is cleared before the request and not set back here, so repeated calls,
            // including retryLoad, do nothing until it is set true again.
            canLoad = false
            activity?.let {
                binding.progressBar.visibility = View.VISIBLE
                // Each load makes a fresh LiveData fed by LiveDataCallback and observed on the
                // activity's lifecycle.
                val leaderboardData = MutableLiveData<retrofit2.Response<BaseResponse>?>()
                postScoreViewModel.postScoreRepo.api.getLeaderboardResult(
                    tournamentId, leaderboardType.toString(), MiniAppManager.getAuthToken()
                ).enqueue(LiveDataCallback(leaderboardData))
                leaderboardData.observe(it, FunctionObserver2 { leaderBoardResult((it as retrofit2.Response<*>?)?.body() as BaseResponse?) })
            }
        }
    }

    private fun leaderBoardResult(baseResponse: BaseResponse?) {
        // status is compared as text, so a null response or null status falls to the retry branch.
        val status = baseResponse?.status?.toString() ?: ""
        if (status == "success") {
            val leaderboardResponse =
                Gson().fromJson(baseResponse?.data, LeaderboardResponse::class.java)
            parseLeaderBoard(leaderboardResponse)
        } else {
            retryLoad()
        }
    }

    fun parseLeaderBoard(it: LeaderboardResponse) {
        try {
            when (leaderboardType) {
                2 -> {
                    // The server timestamp, in seconds, is stored only while LAST_SYNC_TIME is
                    // still 0, so the first parsed page fixes the reference time.
                    if (MiniAppManager.LAST_SYNC_TIME == 0L) {
                        MiniAppManager.setLastSyncTime((it.timestamp ?: 0).toLong())
                    }
                    rank = (it.totalParticipants ?: 0)
                    // Times are seconds scaled to millis; e.g. endTime 1000 and sync time 400 give
                    // 1_000_000 - 400_000 = 600_000 ms left.
                    val endTime = Date((it.endTime ?: 0) * 1000L).time
                    val currentTime = Date(MiniAppManager.LAST_SYNC_TIME * 1000L).time
                    val duration = endTime - currentTime
                    // The shared countdown starts only when none exists, but a ticker is started
                    // on every parsed page.
                    if (MiniAppManager.countdownTimer == null) {
                        MiniAppManager.startCountdown(duration)
                    }

                    val currentTimeLocal =
                        java.util.Date(MiniAppManager.LAST_SYNC_TIME * 1000L).time
                    // Both Date types return the millis they were built with, so duration2 equals
                    // duration.
                    val duration2 = endTime - currentTimeLocal
                    context?.let { ctx ->
                        MiniAppManager.startTicker(
                            duration2, TimerTextUpdater2(ctx, this@PostScoreDialog)
                        )
                    }

                    // When the list is empty the page's own list becomes the backing list; later
                    // pages are appended, and a null page list throws and is logged below.
                    if (leaderboardItems.isNullOrEmpty()) {
                        leaderboardItems = it.leaderBoard
                    } else {
                        leaderboardItems?.addAll((it.leaderBoard)!!)
                    }
                    // The first page creates the adapter around the shared list; later pages only
                    // announce the inserted range, e.g. 20 rows plus a page of 10 give size 30,
                    // start 20, count 10.
                    if (adapter == null) {
                        adapter = context?.let { ctx ->
                            ListItemAdapter(
                                leaderboardItems, ctx, it.selfResult
                            )
                        }
                        binding.list.adapter = adapter
                    } else {
                        val count = it.leaderBoard?.size ?: 0
                        val start = (leaderboardItems?.size ?: 0) - count
                        // Posted to the list so the notify runs on a later main-thread turn rather
                        // than inside this callback.
                        binding.list.post { adapter?.notifyItemRangeInserted(start, count) }
                    }
                }

                else -> {
                    // Other types append only to an existing list, leaving a null list null, and
                    // refresh the whole adapter.
                    it.leaderBoard?.let { leaderboardItems?.addAll(it) }
                    adapter?.notifyDataSetChanged()
                }
            }


            // The close icon appears only after a parse that threw nothing.
            binding.icon.visibility = View.VISIBLE
        } catch (ex: Exception) {
            MiniAppManager.logMessage(
                0, PostScoreDialog::class.java.simpleName, "Exception parseLeaderBoard: ${ex.message}"
            )
        }
    }

    fun setScore(postScore: String) {
        MiniAppManager.logMessage(Log.INFO, tag, "postScore : $postScore")
        this.score = postScore
    }

    /**
     * Statuses other than success and fail, and a null response, change nothing.
     */
    fun response(baseResponse: BaseResponse?) {
        val status = baseResponse?.status?.toString() ?: ""
        val message = baseResponse?.message ?: ""

        if (status == "success") {
            // Setting type 2 before loading makes parseLeaderBoard take the paged branch.
            leaderboardType = 2
            loadLeaderboard()
        } else if (status == "fail") {
            context?.let { ctx -> Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show() }
            onCloseClick(null)
        }
    }
}
