/*
 * Shows a banner pager with one tab per banner and a horizontal tournament list, with a shimmer
 * and animation on screen until the list arrives. onViewCreated gets the activity-scoped
 * ESportsViewModel and starts the loading views. onResume then calls setupObservers once per view,
 * and only when MiniAppManager.utils.lastPlayedGame is non-empty. Two requests are observed there,
 * and their handlers receive the responses; applyCarousalData and handleGameNameResponse fill the
 * pager and the list. MiniAppManager.utils fields are shared state, and they are reloaded from
 * shared preferences when the fragment is restored.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import retrofit2.Response
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.ThemeAttrs
import app.util.EventTracker
import app.util.MiniAppManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Shows the e-sports banner carousel and the tournament list.
 */
class EsportsFragment : Fragment() {
    private lateinit var binding: HomeTabsBinding
    private val tag = EsportsFragment::class.java.simpleName
    private var pagerAdapter: CarouselAdapter? = null
    lateinit var eSportsViewModel: ESportsViewModel
    private var tournamentAdapter: TournamentListAdapter? = null
    /**
     * Set back to true in onViewCreated, so each new view fetches again; cleared on the first
     * resume that fetches.
     */
    private var shouldFetch = true
    private var isDarkTheme = true
    /**
     * Read from the shared statusCode when the fragment is constructed; written to the saved state
     * but not read back from the bundle.
     */
    private var currencyValue: Int = MiniAppManager.utils.statusCode

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = HomeTabsBinding.inflate(inflater, container)
        // On restore, the shared fields are reloaded from shared preferences. A missing string
        // becomes empty, which stops onResume from fetching, and a missing integer becomes
        // DEFAULT_VALUE (0).
        if (savedInstanceState != null) {
            context?.let {
                try {
                    MiniAppManager.utils.lastPlayedGame = (MiniAppManager.utils.getDataFromSP(
                        it, MiniAppManager.utils.cookieKey, MiniAppManager.PrefType.STRING
                    ) ?: "").toString()
                    MiniAppManager.utils.statusCode = MiniAppManager.utils.getDataFromSP(
                        it, MiniAppManager.utils.currencyValueKey, MiniAppManager.PrefType.INTEGER
                    ) as Int? ?: DEFAULT_VALUE
                    // getBoolean returns false when the key is absent, so a bundle without it
                    // switches isDarkTheme off.
                    isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
                    currencyValue = MiniAppManager.utils.statusCode
                } catch (e: Exception) {
                    // Any failure in reading preferences is only logged, and the view is still
                    // returned.
                    MiniAppManager.utils.logMessage(
                        0,
                        tag,
                        "exception onCreateView: ${e.message}"
                    )
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Runs on every resume, even when no fetch follows.
            EventTracker(it).trackPlacement(
                "e_hm", "", "", ""
            )
        }
        // Data is fetched once per view, and only after a game has been stored
        if (shouldFetch && MiniAppManager.utils.lastPlayedGame.isNotEmpty()) {
            // Cleared before setupObservers, so later resumes of the same view do not register a
            // second pair of observers.
            shouldFetch = false
            activity?.let { setupObservers(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isDarkTheme", isDarkTheme)
        outState.putInt("currencyValue", currencyValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shouldFetch = true
        binding.loadingAnimation.setAnimation("home_loading.json")
        activity?.let {
            // Scoped to the activity, so the ViewModel outlives this fragment's view; it must be
            // set here before onResume calls setupObservers.
            eSportsViewModel = ViewModelProvider(it).get(ESportsViewModel::class.java)
            binding.shimmerOverlay.visibility = View.VISIBLE
            binding.loadingAnimation.visibility = View.VISIBLE
            binding.shimmerOverlay.startShimmer()
            // adding gradient list head
            val typedValue = TypedValue()
            // If the attribute does not resolve, typedValue.data stays 0, and that becomes the
            // gradient's last color.
            context?.theme?.resolveAttribute(ThemeAttrs.backgroundColor, typedValue, true)
            // Top-to-bottom gradient whose last stop is the theme background color, drawn behind
            // loadingDivider.
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    0x00141414,
                    0xCC141414.toInt(),
                    typedValue.data
                )
            )
            binding.loadingDivider.background = gradient
        }
    }

    private fun setupObservers(activity: FragmentActivity) {
        try {
            val key = "page_no"
            val value = 2
            val pageJson = JSONObject()
            pageJson.put(key, value)
            // The first request body is the JSON {"page_no":2}; its responses go to
            // CarouselDataHandler.
            val pageBody = pageJson.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // Observers are tied to this fragment's view lifecycle, so they end with the view.
            eSportsViewModel.fetchPrimary(activity, pageBody).observe(viewLifecycleOwner, CarouselDataHandler(this, activity).let { h -> Observer<Any?> { h(it as Response<*>?) } })
            val secondKey = "series"
            val secondValue = true
            val seriesJson = JSONObject()
            seriesJson.put(secondKey, secondValue)
            val seriesBody = seriesJson.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // The second body is {"series":true}; its responses are cast to Response and passed to
            // EsportsResponseHandler.
            eSportsViewModel.fetchSecondary(activity, seriesBody).observe(viewLifecycleOwner, EsportsResponseHandler(this, activity).let { h -> Observer<Any?> { h(it as Response<*>?) } })
        } catch (e: Exception) {
            // Only failures while building and registering the requests are caught here; observer
            // callbacks run later, outside this try.
            MiniAppManager.utils.logMessage(0, tag, "exception setupObservers: ${e.message}")
        }
    }

    /**
     * Each tournament's gameName is matched against gameCode in gamesNameList, and the first match
     * supplies showGameName. For example, gameName "g1" and an item {gameCode "g1", gameName
     * "Chess"} give showGameName "Chess". Unmatched tournaments keep their value. If either list
     * is null, the method returns and the loading views stay visible.
     */
    fun handleGameNameResponse(
        gamesNameList: ArrayList<GameNameResponseItem>?,
        tourExpandList: ArrayList<TournamentESportsResponseItem>?,
    ) {
        if (gamesNameList == null || tourExpandList == null) return
        try {
            for (tem in tourExpandList.iterator()) {
                val gameName = tem.gameName
                val gameNameItem = gamesNameList.find { it.gameCode == gameName }
                if (gameNameItem != null) {
                    tem.showGameName = gameNameItem.gameName
                }
            }
            showTournamentList(tourExpandList)
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                tag,
                "exception handleGameNameResponse: ${e.message}"
            )
        }
    }

    /**
     * Hides both loading views and builds a new adapter on every call. If the context is null, the
     * adapter is null and the list shows nothing.
     */
    private fun showTournamentList(tourExpandList: ArrayList<TournamentESportsResponseItem>?) {
        binding.shimmerOverlay.visibility = View.GONE
        binding.loadingAnimation.visibility = View.GONE
        binding.scrollContainer.visibility = View.VISIBLE
        tournamentAdapter = context?.let { TournamentListAdapter(it) }

        tourExpandList?.let {
            tournamentAdapter?.items = it
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding.contentRecyclerView.layoutManager = layoutManager
        binding.contentRecyclerView.adapter = tournamentAdapter

    }

    /**
     * Adds one tab per banner and then binds the pager at position 0. Every call adds more tabs to
     * the same TabLayout, and failures are only logged.
     */
    private fun parseDataAndSetToCarousalAdapter(
        newsList: ArrayList<CarouselResponseItem>,
        activity: FragmentActivity
    ) {
        try {
            binding.loadingDivider.visibility = View.VISIBLE
            pagerAdapter = CarouselAdapter(activity)
            for(index in 0 until newsList.size){
                    val dot = binding.tabLayout.newTab()
                    binding.tabLayout.addTab(dot)
            }

            newsList.let {
                pagerAdapter?.setItems(it)
            }
            binding.statusPager.adapter = pagerAdapter
            binding.statusPager.currentItem = 0
            binding.tabLayout.setupWithViewPager(binding.statusPager)

        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                tag,
                "exception parseDataAndSetToCarousalAdapter: ${e.message}"
            )
        }

    }


    companion object {
        /**
         * Gives outside code access to the private tag field.
         */
        fun getTag(ad: EsportsFragment): String {
            return ad.tag
        }

        /**
         * Lets outside code reach the private method that fills the banner pager.
         */
        fun applyCarousalData(
            hs: EsportsFragment,
            it: ArrayList<CarouselResponseItem>,
            fragmentActivity: FragmentActivity,
        ) {
            hs.parseDataAndSetToCarousalAdapter(it, fragmentActivity)
        }

        const val DEFAULT_VALUE = 0
    }
}
