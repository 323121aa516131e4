/*
 * Shows the user's completed tournaments and lets the user narrow them by host type through a
 * popup. onViewCreated starts the shimmer and calls fetchCompletedTournaments. That method either
 * loads the list directly or, when no arena token is stored, runs a login check first.
 * updateEvents keeps a non-empty list in events and resets filter to 1. The popup handlers build
 * Admin or User subsets from events without replacing it, and filter tells the popup which option
 * to mark.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.ads.IdRes
import app.ads.LayoutIds
import app.util.MiniAppManager
import app.util.UtilApi

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class TournamentFragment2 : Fragment() {
    private val tag = TournamentFragment2::class.java.simpleName
    lateinit var binding: ShimmerListBinding
    /**
     * Holds the full list from the last non-empty updateEvents call. Filters only read it, so
     * choosing All restores every event.
     */
    private var events: List<Tournament> = listOf()

    private lateinit var tournamentListViewModel: TournamentListViewModel
    private var popupWindow: PopupWindow? = null
    /**
     * A single adapter is kept for the fragment's lifetime; every list change swaps its items and
     * calls notifyDataSetChanged.
     */
    private val adapter = TournamentAdapter2()

    /**
     * 1 shows all events, 2 shows hostType "Admin" and 3 shows hostType "User". showPopup reads
     * this value to mark the chosen option.
     */
    private var filter: Int = 1
    var selectedTab = 1

    fun onBackClick(view: View) {
        activity?.finish()
    }

    /**
     * A non-empty list is applied only while the fragment has a context. An empty list leaves
     * events and filter unchanged.
     */
    fun updateEvents(newEvents: List<Tournament>) {
        if (newEvents.isNotEmpty()) {
            context?.let { context ->
                binding.emptyLayout.visibility = View.VISIBLE
                events = newEvents
                // A new list always starts unfiltered, even if Admin or User was chosen before.
                // With 7 events the count reads "7 Events".
                filter = 1
                binding.messageText.text = String.format("%d Events", events.size)
                adapter.items = newEvents
                adapter.context = context
                adapter.notifyDataSetChanged()
                binding.list.adapter = adapter

                // Stop shimmer and hide shimmerLayout, show list
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                binding.list.visibility = View.VISIBLE
                binding.headerLayout.visibility = View.GONE // Hide header when list has data
            }
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            binding.list.visibility = View.GONE
            binding.titleText.text = String.format("No Completed Tournaments")
            binding.headerLayout.visibility = View.VISIBLE // Show header when list is empty
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShimmerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            tournamentListViewModel = ViewModelProvider(activity).get(TournamentListViewModel::class.java)

            // Initialize visibility with shimmer running
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
            binding.contentLayout.visibility = View.GONE

            MiniAppManager.utils.loadLottieAnimation(
                binding.lottieAnimationError, "error.json"
            )

            MiniAppManager.utils.loadLottieAnimation(
                binding.animationView, "arena_coming_soon.json"
            )

            fetchCompletedTournaments()
            // The list stays hidden until updateEvents receives a non-empty result.
            binding.list.visibility = View.GONE

            // retryButton finishes the host activity through onBackClick, while actionButton
            // repeats the fetch.
            binding.retryButton.setOnClickListener {
                onBackClick(it)
            }

            binding.actionButton.setOnClickListener {
                onRetryClicked(it)
            }

            binding.hintText.setOnClickListener {
                onInfoClicked(it)
            }
        }
    }

    /**
     * Observes with this fragment's view as lifecycle owner, so updates stop when the view is
     * destroyed.
     */
    fun loadTournaments(requestBody: RequestBody) {
        activity?.let {
            tournamentListViewModel.setProvider(ClientProvider(it))
            val liveData = tournamentListViewModel.fetchTournamentList(requestBody)
            // This value is null when the fragment has no view; in that case the returned LiveData
            // gets no observer.
            viewLifecycleOwnerLiveData.value?.let { owner ->
                liveData.observe(owner, FunctionObserver10(TournamentListCallback2(this, it)))
            }
        }
    }

    /**
     * Puts the screen back into the loading state, then builds
     * {"type":"COMPLETED","self_participation":true} as a JSON request body.
     */
    fun fetchCompletedTournaments() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        binding.contentLayout.visibility = View.GONE

        val requestBodyJSON = JSONObject()
        requestBodyJSON.put("type", "COMPLETED")
        requestBodyJSON.put("self_participation", true)

        val requestBody = requestBodyJSON.toString().toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        // Without a context no request is made and the shimmer keeps running.
        context?.let {
            val utils = MiniAppManager.utils
            // A missing preference becomes an empty string through the elvis fallback.
            val sToken = (utils.getDataFromSP(
                it,
                utils.arenaTokenKey,
                MiniAppManager.PrefType.STRING
            ) ?: "").toString()

            // With no token, the stored cookie goes to checkUserLogin, and the body goes to
            // LoginResultHandler with this fragment. No list request is sent from here in that
            // case.
            if (sToken.isEmpty()) {
                val cookie = (utils.getDataFromSP(
                    it,
                    utils.cookieKey,
                    MiniAppManager.PrefType.STRING
                ) ?: "").toString()
                UtilApi.Instance.checkUserLogin(it, cookie, LoginResultHandler(it, this, requestBody))
            } else {
                loadTournaments(requestBody)
            }
        }
    }

    private fun showPopup(activity: Activity, point: Point) {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(LayoutIds.POPUP_FILTER, null)

        // Create the popup window
        popupWindow = PopupWindow(activity)
        popupWindow?.contentView = popupView
        popupWindow?.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        popupWindow?.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        popupWindow?.isFocusable = true

        // The popup is placed on the decor view with no gravity, so x and y are absolute screen
        // offsets. A view at x=900 puts the popup at x=780.
        popupWindow?.showAtLocation(
            activity.window.decorView,
            Gravity.NO_GRAVITY,
            point.x - 120,
            point.y
        )

        val allOption = popupView.findViewById<ConstraintLayout>(IdRes.ALL_OPTION)
        val adminOption = popupView.findViewById<ConstraintLayout>(IdRes.ADMIN_OPTION)
        val userOption = popupView.findViewById<ConstraintLayout>(IdRes.USER_OPTION)


        val allIcon = popupView.findViewById<ImageView>(IdRes.ALL_ICON)
        val adminIcon = popupView.findViewById<ImageView>(IdRes.ADMIN_ICON)
        val userIcon = popupView.findViewById<ImageView>(IdRes.USER_ICON)

        // Only the current filter's icon is shown. A filter value outside 1 to 3 leaves all three
        // icons as the layout set them.
        when (filter) {
            1 -> {
                allIcon.visibility = View.VISIBLE
                adminIcon.visibility = View.GONE
                userIcon.visibility = View.GONE
            }
            2 -> {
                allIcon.visibility = View.GONE
                adminIcon.visibility = View.VISIBLE
                userIcon.visibility = View.GONE
            }
            3 -> {
                allIcon.visibility = View.GONE
                adminIcon.visibility = View.GONE
                userIcon.visibility = View.VISIBLE
            }
        }

        // Set listeners for options
        allOption?.setOnClickListener {
            onAllClicked(activity, allOption)
        }

        adminOption?.setOnClickListener {
            onAdminClicked(activity, adminOption)
        }

        userOption?.setOnClickListener {
            onUserClicked(activity, userOption)
        }
    }

    /**
     * Reads the tapped view's top-left screen position. The view must be non-null, and the context
     * must be an Activity for the cast.
     */
    fun onInfoClicked(view: View?) {
        // Get the on-screen location of the clicked view
        val location = IntArray(2)
        view!!.getLocationOnScreen(location)
        val point = Point()
        point.x = location[0]
        point.y = location[1]

        showPopup(context as Activity, point)
    }

    /**
     * The header is hidden first, then shown again with the no-tournaments title if nothing
     * matches. The count line and adapter are updated either way before the popup closes.
     */
    fun onAllClicked(activity: Activity, view: View?) {
        filter = 1
        binding.headerLayout.visibility = View.GONE
        // Show all events in adapter
        if (events.isEmpty()) {
            binding.titleText.text = String.format("No Completed Tournaments")
            binding.headerLayout.visibility = View.VISIBLE
        }
        binding.messageText.text = String.format("%d Events", events.size)
        adapter.items = events
        adapter.context = activity
        adapter.notifyDataSetChanged()
        popupWindow?.dismiss()
    }

    /**
     * Matches hostType "Admin" exactly, including case. For example, 5 events with 2 Admin hosts
     * show "2 Events".
     */
    fun onAdminClicked(activity: Activity, view: View?) {
        filter = 2
        binding.headerLayout.visibility = View.GONE
        // Filter events by type "Admin" and show in adapter
        val adminEvents = events.filter { it.hostType == "Admin" }
        if (adminEvents.isEmpty()) {
            binding.titleText.text = String.format("No Completed Tournaments")
            binding.headerLayout.visibility = View.VISIBLE
        }
        binding.messageText.text = String.format("%d Events", adminEvents.size)
        adapter.items = adminEvents
        adapter.context = activity
        adapter.notifyDataSetChanged()
        popupWindow?.dismiss()
    }

    /**
     * A hostType that is neither "Admin" nor "User" appears only under All.
     */
    fun onUserClicked(activity: Activity, view: View?) {
        filter = 3
        binding.headerLayout.visibility = View.GONE
        // Filter events by type "User" and show in adapter
        val userEvents = events.filter { it.hostType == "User" }
        if (userEvents.isEmpty()) {
            binding.titleText.text = String.format("No Completed Tournaments")
            binding.headerLayout.visibility = View.VISIBLE
        }
        binding.messageText.text = String.format("%d Events", userEvents.size)
        adapter.items = userEvents
        adapter.context = activity
        adapter.notifyDataSetChanged()
        popupWindow?.dismiss()
    }

    /**
     * Re-runs the whole fetch, including the token check.
     */
    fun onRetryClicked(view: View?) {
        fetchCompletedTournaments()
    }
}
