/*
 * Shows a tournament leaderboard one page at a time. onCreateView binds the views, onViewCreated
 * sets up the view model and a bottom-of-list scroll listener, and onResume resets paging and
 * calls loadData when the loaded flag is set. loadData may first call UtilApi.fetchData with the
 * stored cookie, then getLeaderboardDetails requests the current page behind the fetchData gate
 * and hands a parsed LeaderboardResponse to updateLeaderboardUI. pageNumber, winnersList and the
 * adapter are shared state, and pageNumber is incremented before the UI update, so the first page
 * is handled with pageNumber == 2. The loaded flag, exposed under several property names, must be
 * true by onResume for anything to load.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import app.util.MiniAppManager
import app.util.UtilApi
import com.airbnb.lottie.LottieAnimationView
import retrofit2.Call
import retrofit2.Response

/**
 * A [Fragment] for displaying the leaderboard and pagination support.
 */
class WinnersFragment : Fragment() {

    /**
     * lateinit, assigned only in onCreateView; any access before that throws.
     */
    private lateinit var binding: WinnersBinding
    /**
     * Assigned in onViewCreated, which runs before onResume, so it is ready when onResume calls
     * loadData.
     */
    private lateinit var ugtDetailsViewModel: SdkViewModel
    /**
     * Created on the first page result and reused afterwards; its items point at winnersList.
     */
    private var winnersAdapter: ChallengeListAdapter? = null

    /**
     * Accumulates every loaded page; null until the first page arrives, and cleared in place, not
     * replaced, by onResume.
     */
    private var winnersList: ArrayList<LeaderBoardItem?>? = null
    /**
     * Set from the first page's selfResult when that is present, and read only in the same branch.
     */
    private lateinit var selfResult: SelfResult
    val TAG = WinnersFragment::class.java.simpleName
    /**
     * Starts at 1 and is incremented when each successful response arrives, so by the time the
     * first page is handled it already reads 2.
     */
    var pageNumber = 1
    /**
     * Request gate: false while a leaderboard request is outstanding, so scroll events cannot send
     * duplicates; set back to true when the result arrives, whether it succeeded or failed.
     */
    private var fetchData = true
    /**
     * Set by onResume so that the next first page reattaches the existing adapter with the new
     * list instead of only announcing an insertion.
     */
    private var isAdapterInitialized = false
    /**
     * Filled with totalParticipants from the first page, or 0 when the response has none.
     */
    var selfRank = 0
    /**
     * When false, onResume shows the empty state and requests nothing.
     */
    private var isDataLoadedInitially = false
    private var tournamentDetails: TournamentDetailsResponse? = null
    /**
     * The loaded flag under the names the pager adapter (hasCachedState, from the enrolled flag)
     * and UGTDetails (isRefreshing, set when a join is sent) use, and the details as the adapter
     * names them.
     */
    var hasCachedState: Boolean
        get() = isDataLoadedInitially
        set(value) {
            isDataLoadedInitially = value
        }
    var isRefreshing: Boolean
        get() = isDataLoadedInitially
        set(value) {
            isDataLoadedInitially = value
        }
    var ugtDetailResponse: TournamentDetailsResponse?
        get() = tournamentDetails
        set(value) {
            tournamentDetails = value
        }
    /**
     * Sent with every leaderboard request; empty until the host sets it.
     */
    var tournamentId = ""
    private var pageCount = 1

    /**
     * The members under the names the winners response handler and scroll listener use: the 401
     * retry count, the loaded flag, the request gate, the list, and the loads.
     */
    var retryCount = 1
    var dataLoaded: Boolean
        get() = isDataLoadedInitially
        set(value) {
            isDataLoadedInitially = value
        }
    val loadPending: Boolean get() = fetchData
    val winners: ArrayList<LeaderBoardItem?>? get() = winnersList
    fun showData(response: WinnersResponse) = updateLeaderboardUI(response)
    fun getData() = loadData()
    fun loadWinners() = getLeaderboardDetails()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.fragmentWinners, container, false)
        // As in the adapter, id tracks the current lookup; e.g. a layout without scoreLabel fails
        // with scoreLabel's resource name.
        var id = IdRes.headerLayout
        // Resolves every required child view; the id of the first missing one is reported.
        run {
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) return@run
            id = IdRes.headerImageStart
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@run
            id = IdRes.headerImageEnd
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@run
            id = IdRes.emptyStateLayout
            val emptyStateLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = IdRes.selfResultLayout
            val selfResultLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = IdRes.rankHeaderLayout
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) return@run
            id = IdRes.scoreHeaderLayout
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) return@run
            id = IdRes.lottieAnimationError
            val lottieAnimationError = ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = IdRes.progressBarLeaderboard
            val progressBarLeaderboard = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = IdRes.leaderboardList
            val leaderboardList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = IdRes.emptyStateText
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = IdRes.rankLabel
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = IdRes.playerLabel
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = IdRes.scoreLabel
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@run
            id = IdRes.selfPlayer
            val selfPlayer = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = IdRes.selfRank
            // This local TextView shadows the Int property selfRank inside the block; the binding
            // gets the TextView.
            val selfRank = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = IdRes.selfScore
            val selfScore = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = IdRes.dividerView
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@run
            // Only the root and eight of the found views are kept; the others were only checked to
            // exist.
            binding = WinnersBinding(
                view as LinearLayout, emptyStateLayout, selfResultLayout, lottieAnimationError,
                progressBarLeaderboard, leaderboardList, selfPlayer, selfRank, selfScore
            )
            // Returning from onCreateView here skips the throw, which only an early return@run
            // reaches.
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // Restarts paging on every resume; with winnersList also cleared, the next result takes
        // the first-page branch and replaces the list.
        pageNumber = 1
        // Makes the next first page reattach the adapter with the fresh list and refresh it fully.
        isAdapterInitialized = true
        winnersList?.clear()
        if (!isDataLoadedInitially) {
            binding.progressBarLeaderboard.visibility = View.INVISIBLE
            binding.emptyStateLayout.visibility = View.VISIBLE
        } else {
            loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MiniAppManager.utils.loadLottieAnimation(binding.lottieAnimationError, "NoWinners.json")
        ugtDetailsViewModel = ViewModelProvider(this).get(SdkViewModel::class.java)
        // initialize is skipped when the fragment has no context.
        context?.let { ugtDetailsViewModel.initialize(it) }
        MiniAppManager.utils.logMessage(Log.INFO, TAG, "UGT tournament Id: $tournamentId")

        binding.leaderboardList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.leaderboardList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Requests the next page once the list can no longer scroll down.
                if (!recyclerView.canScrollVertically(1)) {
                    // Repeated scroll events at the bottom are dropped by the fetchData check in
                    // getLeaderboardDetails.
                    getLeaderboardDetails()
                }
            }
        })
    }

    fun loadData() {
        // A missing context and a missing stored value both give an empty string here.
        val arenaToken = context?.let { MiniAppManager.utils.getDataFromSP(it, MiniAppManager.utils.getArenaTokenKey(), MiniAppManager.PrefType.STRING) } ?: ""

        // With no token, fetchData is called with the stored cookie and the leaderboard is
        // requested only on its success; on failure a String result is shown as a toast and
        // nothing else happens.
        if (arenaToken.toString().isEmpty()) {
            context?.let {
                val cookie = (MiniAppManager.utils.getDataFromSP(it, MiniAppManager.utils.getCookieKey(), MiniAppManager.PrefType.STRING) ?: "").toString()
                UtilApi.Instance.fetchData(it, cookie, object : IResultHandler {
                    override fun onSuccess(resultObj: Any?) {
                        getLeaderboardDetails()
                    }

                    override fun onFailure(resultObj: Any?) {
                        (resultObj as? String)?.let { message ->
                            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        } else {
            getLeaderboardDetails()
        }
    }

    private fun getLeaderboardDetails() {
        // Drops the call while an earlier request is still pending.
        if (!fetchData) return
        binding.progressBarLeaderboard.visibility = View.VISIBLE
        // Cleared before the request is enqueued so the scroll listener cannot queue a second one
        // in the meantime.
        fetchData = false
        activity?.let {
            // A fresh LiveData per request carries that request's single result; Retrofit delivers
            // callbacks on the Android main thread by default, which the setValue in
            // LiveDataCallback8 needs.
            val leaderboardData = MutableLiveData<Any>()
            // The call is cast to Call<Any?> to fit LiveDataCallback8, and the body is cast back
            // to LeaderboardResponse in the observer, where any other body is ignored. The
            // observer is owned by the activity, so it only receives the result while the activity
            // is started.
            @Suppress("UNCHECKED_CAST")
            (ugtDetailsViewModel.tournamentDetailRepository.apiService
                .getLeaderboardDetails(tournamentId, pageNumber.toString(), MiniAppManager.utils.getAuthToken()) as Call<Any?>)
                .enqueue(LiveDataCallback8(leaderboardData))
            // On failure the value is null: the page number stays and fetching is re-enabled, but
            // no UI update runs. The observer is removed once its response arrives.
            leaderboardData.observe(it) { response ->
                leaderboardData.removeObservers(it)
                fetchData = true
                ((response as? Response<*>)?.body() as? LeaderboardResponse)?.let { result ->
                    pageNumber++
                    updateLeaderboardUI(result)
                }
            }
        }
    }

    /**
     * Always called after pageNumber++, so it sees the number of the next page to request.
     */
    fun updateLeaderboardUI(tournamentObj: LeaderboardResponse) {
        // First page: after onResume, pageNumber 1 is requested and incremented to 2 before this
        // check, so this branch runs. It sets the own-result row, replaces or extends the list and
        // chooses how to refresh the adapter.
        if (pageNumber == 2) {
            selfRank = tournamentObj.totalParticipants ?: 0
            // Without a selfResult the row is hidden and emptyStateLayout is left as it was.
            if (tournamentObj.selfResult != null) {
                selfResult = tournamentObj.selfResult
                binding.emptyStateLayout.visibility = View.GONE
                binding.selfResultLayout.visibility = View.VISIBLE
                binding.selfRank.text = selfResult.rank.toString()
                binding.selfScore.text = selfResult.score.toString()
                binding.selfPlayer.text = selfResult.player.toString()
            } else {
                binding.selfResultLayout.visibility = View.GONE
            }

            // After onResume cleared the list, the first page takes over the response's own list
            // object, and later pages add into that object.
            if (winnersList.isNullOrEmpty()) {
                winnersList = tournamentObj.leaderBoard
            } else {
                tournamentObj.leaderBoard?.let { winnersList?.addAll(it) }
            }
            // Removes the first entry with the player's own rank, which is shown in the separate
            // row; e.g. ranks [1, 2, 3] with own rank 2 leave [1, 3]. With no selfResult, the
            // first null item or null-rank entry is removed.
            val item = winnersList?.firstOrNull { it?.rank == tournamentObj.selfResult?.rank }
            if (item != null) {
                winnersList?.remove(item)
            }

            val adapter = winnersAdapter
            // There are three cases. After onResume with an existing adapter, it gets the new list
            // and is reattached. With no adapter yet, one is created. Otherwise only an insertion
            // at the last index is announced.
            if (isAdapterInitialized && adapter != null) {
                // Reset so the reattach happens once per resume.
                isAdapterInitialized = false
                adapter.items = winnersList
                binding.leaderboardList.adapter = winnersAdapter
                winnersAdapter?.notifyDataSetChanged()
            } else if (winnersAdapter == null) {
                // The adapter is created only when a context is available.
                context?.let {
                    winnersAdapter = ChallengeListAdapter(it, true).apply { items = winnersList }
                    binding.leaderboardList.adapter = winnersAdapter
                    winnersAdapter?.notifyDataSetChanged()
                }
            } else {
                binding.leaderboardList.post {
                    // Posted so it runs after the current layout pass; the index is the last
                    // position, e.g. 20 items give 19, or 0 when the list is null.
                    winnersAdapter?.notifyItemInserted((winnersList?.size ?: 1) - 1)
                }
            }
        } else {
            // Later pages are appended to the existing list, and nothing is added if the list is
            // still null. The whole adapter is then refreshed.
            tournamentObj.leaderBoard?.let { winnersList?.addAll(it) }
            val item = winnersList?.firstOrNull { it?.rank == tournamentObj.selfResult?.rank }
            if (item != null) {
                winnersList?.remove(item)
            }
            winnersAdapter?.notifyDataSetChanged()
        }

        binding.progressBarLeaderboard.visibility = View.INVISIBLE
        // This runs for every parsed page, so the list becomes visible again after onPause hid it.
        binding.leaderboardList.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // updateLeaderboardUI shows the list again, but it makes the own-result row visible only
        // for a first page that carries a selfResult.
        binding.leaderboardList.visibility = View.INVISIBLE
        binding.selfResultLayout.visibility = View.INVISIBLE
    }
}
