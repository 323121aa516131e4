/*
 * Shows the live tournaments the user takes part in, with a shimmer placeholder while loading and
 * a popup that filters by host type. refreshTournaments builds the request body and either sends
 * it straight to requestTournaments or first gets an arena token through UtilApi.
 * requestTournaments observes the view model's LiveData through a TournamentResponseHandler.
 * onTournamentsLoaded passes loaded lists to displayTournaments, which stores the full list in
 * tournaments and reapplies the current filterMode. The three filter handlers always filter from
 * that full list, update the count text and the empty header, and dismiss the popup saved by
 * showFilterPopup.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import retrofit2.Response
import androidx.lifecycle.ViewModelProvider
import app.ads.IdRes
import app.ads.LayoutIds
import app.util.MiniAppManager
import app.util.UtilApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TournamentFragment : Fragment() {

    private lateinit var tournamentListViewModel: TournamentListViewModel
    /**
     * The full, unfiltered result of the last non-empty load. Every filter reads from it, so
     * switching between filters never narrows an already filtered list.
     */
    private var tournaments: List<Tournament> = mutableListOf()

    private val tournamentAdapter = ItemListAdapter2()

    val logTag = TournamentFragment::class.java.simpleName

    lateinit var binding: ShimmerListBinding

    // 1 = all, 2 = admin, 3 = user
    private var filterMode: Int = 1
    var defaultFilterMode: Int = 1

    /**
     * Kept so a filter handler can dismiss the popup that opened it; it is null until the first
     * popup is shown.
     */
    private var popupWindow: android.widget.PopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShimmerListBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tournamentListViewModel =
            ViewModelProvider(this).get(TournamentListViewModel::class.java)

        // Runs after binding is inflated, because refreshTournaments first changes the shimmer and
        // content views.
        refreshTournaments()


        // start the animation
        MiniAppManager.utils.loadLottieAnimation(binding.animationView, "arena_coming_soon.json")

        // error animation
        MiniAppManager.utils.loadLottieAnimation(binding.lottieAnimationError, "error.json")

        // === Initial UI State ===
        binding.list.visibility = View.GONE

        // The retry button closes the hosting activity through onBackClicked. The action button
        // below reloads the list, and the hint text opens the filter popup.
        binding.retryButton.setOnClickListener {
            this@TournamentFragment.onBackClicked(it)
        }

        binding.actionButton.setOnClickListener {
            this@TournamentFragment.onRetryClicked(it)
        }

        binding.hintText.setOnClickListener {
            this@TournamentFragment.onMenuClicked(it)

        }

    }

    fun onBackClicked(view: View) {
        activity?.finish()
    }

    fun onTournamentsLoaded(list: List<Tournament>) {
        displayTournaments(list)
    }

    fun onRequestReady(params: RequestBody?) {
        requestTournaments(params)
    }

    // Show filter popup near the button
    fun onMenuClicked(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val point = android.graphics.Point(location[0], location[1])
        // Assumes the fragment's context is an Activity; the popup is placed relative to the
        // tapped view's top-left corner on screen.
        showFilterPopup(context as Activity, point)
    }

    fun onRetryClicked(view: View) {
        refreshTournaments()
    }

    fun retryTournaments() {
        refreshTournaments()
    }

    private fun displayTournaments(list: List<Tournament>) {
        try {
            // A non-empty list replaces tournaments and first shows the full count, so 12 items
            // give "12 Events". A stored admin or user filter then overwrites that text and the
            // adapter data.
            if (list.isNotEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
                tournaments = list
                binding.messageText.text = String.format("%d Events", tournaments.size)
                context?.let {
                    tournamentAdapter.setData(
                        it,
                        list
                    )
                }

                binding.list.adapter = tournamentAdapter
                // === Stop shimmer when data is loaded ===
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE

                binding.list.visibility = View.VISIBLE
                val a = activity
                // Mode 1 needs nothing more because the adapter already holds the full list. Modes
                // 2 and 3 rerun the matching filter, which also calls dismiss on any earlier
                // popup.
                if (a != null) when (filterMode) {
                    2 -> onAdminFilterClicked(a, binding.list)
                    3 -> onUserFilterClicked(a, binding.list)
                }
            } else {
                // An empty result leaves tournaments unchanged, so the previous list stays
                // available to the filter handlers.
                binding.emptyLayout.visibility = View.GONE
                // === Stop shimmer when data is loaded ===
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE

                binding.list.visibility = View.GONE
                binding.titleText.text = String.format("No Ongoing Tournaments")
                binding.headerLayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Any exception while updating the views is only logged, and the views keep whatever
            // state they had reached.
            MiniAppManager.utils.logMessage(0, logTag, "Exception parseTournamentList: ${e.message}")
        }
    }

    private fun requestTournaments(params: RequestBody?) {
        // A new ClientProvider becomes the view model's repository on every request while a
        // context is available.
        context?.let { tournamentListViewModel.repository = ClientProvider(it) }
        // With no activity or no view, the method returns and nothing is fetched. The observer is
        // tied to the fragment view's lifecycle.
        val lifecycleOwner: FragmentActivity = activity ?: return
        val viewOwner: LifecycleOwner = viewLifecycleOwnerLiveData.value ?: return
        tournamentListViewModel.fetchTournamentList(params)
            .observe(viewOwner, TournamentResponseHandler(this,lifecycleOwner).let { h -> Observer<Any> { h(it as Response<Any?>?) } })
    }

    // Fetches the arena token first when none is stored
    private fun refreshTournaments() {
        // The shimmer starts before the context check, so a detached fragment returns below with
        // the placeholder still running and no request sent.
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        binding.contentLayout.visibility = View.GONE

        // The body asks for type LIVE with self_participation set to true, and is sent as UTF-8
        // JSON.
        val params:JSONObject = JSONObject()
        params.put("type", "LIVE")
        params.put("self_participation", true)
        val jsonBody = params.toString()
        val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())

        val c = context ?: return
        // A missing stored token is read as an empty string, which takes the token-fetch branch.
        val dataStr = (MiniAppManager.utils.getDataFromSP(
            c,
            MiniAppManager.utils.arenaTokenKey, MiniAppManager.PrefType.STRING
        ) ?: "").toString()
        if (dataStr.isEmpty()) {
            val value = (MiniAppManager.utils
                .getDataFromSP(
                    c,
                    MiniAppManager.utils.cookieKey,
                    MiniAppManager.PrefType.STRING
                ) ?: "")
                .toString()

            // The stored cookie, or an empty string if none is stored, goes to fetchToken along
            // with the prepared body, which OnGoingResultHandler receives together with this
            // fragment.
            UtilApi.Instance.fetchToken(c, value, OnGoingResultHandler(c,this,requestBody))
        } else {
            requestTournaments(requestBody)

        }
    }

    private fun showFilterPopup(activity: Activity, point: android.graphics.Point) {
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(LayoutIds.filterPopup, null)

        // Each call creates a new popup and replaces the stored reference, so the filter handlers
        // can dismiss only the latest one.
        val popupWindow = android.widget.PopupWindow(activity)
        this.popupWindow = popupWindow
        popupWindow.contentView = popupView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = true

        // Show popup at the correct location
        popupWindow.showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, point.x - 120, point.y)

        val allFilterRow = popupView.findViewById<ConstraintLayout?>(IdRes.filterAllRow)
        val adminFilterRow = popupView.findViewById<ConstraintLayout?>(IdRes.filterAdminRow)
        val userFilterRow = popupView.findViewById<ConstraintLayout?>(IdRes.filterUserRow)

        val allFilterCheck = popupView.findViewById<ImageView>(IdRes.filterAllCheck)
        val adminFilterCheck = popupView.findViewById<ImageView>(IdRes.filterAdminCheck)
        val userFilterCheck = popupView.findViewById<ImageView>(IdRes.filterUserCheck)

        // Exactly one check mark is shown for modes 1 to 3; any other value leaves the marks as
        // the layout defines them.
        when (filterMode) {
            1 -> {
                allFilterCheck.visibility = View.VISIBLE
                adminFilterCheck.visibility = View.GONE
                userFilterCheck.visibility = View.GONE
            }

            2 -> {
                allFilterCheck.visibility = View.GONE
                adminFilterCheck.visibility = View.VISIBLE
                userFilterCheck.visibility = View.GONE
            }

            3 -> {
                allFilterCheck.visibility = View.GONE
                adminFilterCheck.visibility = View.GONE
                userFilterCheck.visibility = View.VISIBLE
            }
        }
        allFilterRow?.setOnClickListener { this@TournamentFragment.onAllFilterClicked(activity, it) }
        adminFilterRow?.setOnClickListener {
            this@TournamentFragment.onAdminFilterClicked(
                activity,
                it
            )
        }
        userFilterRow?.setOnClickListener {
            this@TournamentFragment.onUserFilterClicked(
                activity,
                it
            )
        }

    }

    /**
     * Restores the full list; the header reappears only when no tournaments are stored.
     */
    fun onAllFilterClicked(activity: Activity, view: View) {
        filterMode = 1
        binding.headerLayout.visibility = View.GONE
        if (tournaments.isEmpty()) {
            binding.titleText.text = String.format("No Ongoing Tournaments")
            binding.headerLayout.visibility = View.VISIBLE
        }
        binding.messageText.text = String.format("%d Events", tournaments.size)
        tournamentAdapter.setData(activity, tournaments)
        popupWindow?.dismiss()
    }

    fun onAdminFilterClicked(activity: Activity, view: View) {
        filterMode = 2
        binding.headerLayout.visibility = View.GONE
        val filteredTournaments: MutableList<Tournament> = mutableListOf()
        for (tournament in tournaments) {
            // Uses an exact, case-sensitive match on hostType. For example, 5 tournaments of which
            // 2 are "Admin" give "2 Events".
            if (tournament.hostType == "Admin") {
                filteredTournaments.add(tournament)
            }
        }
        // The header was hidden above, so it is shown again only when the result is empty.
        if (filteredTournaments.size == 0) {
            binding.titleText.text = String.format("No Ongoing Tournaments")
            binding.headerLayout.visibility = View.VISIBLE
        }
        binding.messageText.text = String.format("%d Events", filteredTournaments.size)

        tournamentAdapter.setData(activity, filteredTournaments)
        popupWindow?.dismiss()
    }

    fun onUserFilterClicked(activity: Activity, view: View) {
        filterMode = 3
        binding.headerLayout.visibility = View.GONE

        val filteredTournaments: MutableList<Tournament> = mutableListOf()
        for (tournament in tournaments) {
            // Works like the admin filter but keeps hostType "User"; a tournament with any other
            // or a null hostType appears only under the all filter.
            if (tournament.hostType == "User") {
                filteredTournaments.add(tournament)
            }
        }
        if (filteredTournaments.size == 0) {
            binding.titleText.text = String.format("No Ongoing Tournaments")
            binding.headerLayout.visibility = View.VISIBLE
        }
        binding.messageText.text = String.format("%d Events", filteredTournaments.size)

        tournamentAdapter.setData(activity, filteredTournaments)
        // Uses ?. because this handler also runs from displayTournaments, possibly before any
        // popup has been created.
        popupWindow?.dismiss()
    }
}
