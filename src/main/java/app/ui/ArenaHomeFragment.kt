/*
 * Shows a home screen of sections built from a server response, with loading, failed and retry
 * states. On the first resume where MiniAppManager reports a non-empty last played game, onResume
 * takes the activity's view model, starts loadArenaHome and registers the game-play receiver.
 * loadArenaHome shows the loading views and either verifies the token through UtilApi, when no
 * token is stored, or calls loadArenaHomeData, which observes the view model's LiveData.
 * parseArenaHome then rebuilds homeSections on the main thread through buildArenaSections and sets
 * a new adapter. Setting needsRefresh makes the next onResume reload.
 */
package app.ui

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.EventTracker
import app.util.MiniAppManager
import app.util.MiniAppManager.PrefType
import app.util.UtilApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class ArenaHomeFragment : Fragment() {
    /**
     * Assigned in onCreateView; every method that touches views reads it, so none of them may run
     * before the view is created.
     */
    lateinit var binding: ArenaHomeBinding
    var items: ArrayList<ArenaItems>? = null
    /**
     * Log tag passed to every MiniAppManager.logMessage call in this class.
     */
    private val tag = ArenaHomeFragment::class.java.simpleName
    /**
     * Consumed by onResume: when true it is reset to false and the home is loaded again, so each
     * time it is set gives one reload on the next resume.
     */
    var needsRefresh = false
    /**
     * The only action the game-play receiver's IntentFilter accepts.
     */
    private val gamePlayAction = "ArenaHomeActivity.ArenaGamePlayEvent"
    /**
     * Assigned only in the first-load branch of onResume, and scoped to the activity through
     * ViewModelProvider; loadArenaHomeData reads it, so a load must not start before that branch
     * has run.
     */
    private lateinit var arenaHomeViewModel: ArenaHomeViewModel
    /**
     * Filled by buildArenaSections and cleared by parseArenaHome before each rebuild; the adapter
     * gets this same list object.
     */
    val homeSections = ArrayList<ArenaMainResponseItem>()
    /**
     * Set only after registration succeeds, so onDestroy unregisters only a receiver that was
     * registered.
     */
    private var receiverRegistered = false

    var pageNumber = 1
    /**
     * Stays true until a resume finds a non-empty last played game, so the first load and the
     * receiver registration wait for that and happen once.
     */
    private var firstLoad = true

    /**
     * Called when the view is created. Initializes the layout and sets up the view.
     *
     * @param inflater The LayoutInflater object to inflate views.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState The saved state of the fragment.
     * @return The root view for the fragment's layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = ArenaHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called when the fragment is being destroyed. Unregisters the game play receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws for a receiver that is not registered; the catch logs that
        // instead of crashing teardown. The receiver was registered on the activity in onResume,
        // so it is unregistered from the activity here.
        try {
            if (receiverRegistered)
                activity?.unregisterReceiver(gamePlayReceiver)
        } catch (e: Exception) {
            MiniAppManager.logMessage(0, tag, "Exception onDestroy: ${e.message}")
        }
    }

    /**
     * Called when the fragment is resumed. Updates the UI if necessary.
     */
    override fun onResume() {
        super.onResume()
        MiniAppManager.logMessage(1, tag, "updateArenaHome: $needsRefresh")
        context?.let { arenaContext ->
            EventTracker(arenaContext).trackPlacement("a_hm", "", "", "")
        }
        // Both conditions must hold; while the last played game is empty, nothing is loaded and no
        // receiver is registered, and the check repeats on each resume.
        if (firstLoad && MiniAppManager.getLastPlayedGame().isNotEmpty()) {
            firstLoad = false
            activity?.let {
                // Scoping to the activity makes this fragment share one view model instance with
                // anything else in that activity that asks for the same class.
                arenaHomeViewModel = ViewModelProvider(it)[ArenaHomeViewModel::class.java]
                loadArenaHome()
                // Runs once, since firstLoad is already false; a second registration cannot happen
                // from this path.
                registerGamePlayReceiver()
            }
        }
        if (needsRefresh) {
            // Reset before loading, so a reload that fails does not repeat on the next resume
            // unless the flag is set again.
            needsRefresh = false
            loadArenaHome()
        }
    }

    /**
     * Called immediately after the fragment's view is created, allowing setup of the view and its components.
     *
     * @param view The root view for the fragment's layout.
     * @param savedInstanceState The saved state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lottie's setAnimation with a String loads that file from the app's assets.
        binding.loadingAnimation.setAnimation("home_loading.json")
        MiniAppManager.loadLottieAnimation(binding.lottieAnimationError, "error.json")
        // Retry runs the whole load again, including the token check, not only the data request.
        binding.retryButton.setOnClickListener { loadArenaHome() }
    }

    /**
     * Loads the arena home content. If the token is not available, it verifies the token first.
     */
    fun loadArenaHome() {
        // Switches to the loading state: shimmer and animation shown, failure layout hidden.
        // showFailedUi reverses these four views.
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.failedLayout.visibility = View.GONE

        context?.let { context ->
            val arenaToken =
                MiniAppManager.getDataFromSP(context, MiniAppManager.ARENA_TOKEN, PrefType.STRING) ?: ""
            // The stored value is turned into text before the check, so a missing preference
            // becomes "" and goes to token verification. For example, with no stored token the
            // cookie is read and verifyToken is called; with any non-empty token the data is
            // fetched directly.
            if (arenaToken.toString().isEmpty()) {
                val cookie =
                    MiniAppManager.getDataFromSP(context, MiniAppManager.COOKIE, PrefType.STRING) ?: ""
                // The handler gets both the context and this fragment, so the verification result
                // is delivered to it rather than returned here.
                UtilApi.instance.verifyToken(context, cookie.toString(), ShareResultHandler(context,this))
            } else {
                loadArenaHomeData()
            }
        }
    }

    /**
     * Loads data for the arena home from the repository.
     * Fetches the arena content and processes the response.
     */
    fun loadArenaHomeData() {
        // Covers failures in starting the request, such as the view model not yet assigned or the
        // view lifecycle owner not being available; they are logged and the loading views stay as
        // they are.
        try {
            activity?.let { activityCtx ->
                arenaHomeViewModel.initRepository(activityCtx)
                // The fragment's view is the lifecycle owner here, so each call's observation (on
                // a new LiveData) ends with this fragment's view.
                arenaHomeViewModel.loadArenaHome(MiniAppManager.getEnvIntCode(activityCtx))
                    .observe(viewLifecycleOwner, ArenaDataObserver(ArenaResponseHandler(this@ArenaHomeFragment, activityCtx)))
            }
        } catch (e: Exception) {
            // No failure UI is shown for this path; only a log line is written.
            MiniAppManager.logMessage(0, tag, "Exception getArenaHomeData: ${e.message}")
        }
    }

    /**
     * Parses the arena home response and processes the content.
     *
     * @param response The response object containing the arena home content.
     */
    fun parseArenaHome(response: HomeResponseUpdated) {
        try {
            val showcaseItems = response.showcaseContent
            // The launch returns at once, so this try only covers setup; an exception inside the
            // launched block is not caught here. The scope is not tied to the fragment's
            // lifecycle, so the context check guards the adapter step when the fragment is
            // detached.
            CoroutineScope(Dispatchers.Main).launch {
                homeSections.clear() // a reload (needsRefresh) builds the sections anew
                buildArenaSections(showcaseItems)
                // A new adapter is created on each parse, built on the same homeSections list.
                context?.let { binding.recyclerViewArenaHome.adapter = HomeAdapter2(it, homeSections) }
            }
        } catch (e: Exception) {
            MiniAppManager.logMessage(0, tag, "Exception parseArenaHome: ${e.message}")
        }
    }

    /**
     * Builds a list of arena sections based on the provided home sections.
     *
     * @param homeSections The list of home sections to process.
     * @return An ArrayList of ArenaMainResponseItem objects representing the arena sections.
     */
    fun buildArenaSections(homeSections: List<ShowcaseContentItem?>?): ArrayList<ArenaMainResponseItem> {
        // Appends to the homeSections field and returns that same list; the parameter only shadows
        // the field's name. A null argument adds nothing and returns the field unchanged.
        if (homeSections != null) {
            // loop1: 1st level sections
            for (sec in homeSections) {
                // Null sections are skipped and add no entry.
                sec ?: continue
                var crownsValue = 0
                val arenaItems = ArrayList<ArenaItems>()
                var gameGenre = ArrayList<String>()
                // The section's challenge feeds the CHALLENGE tasks and also the section-level
                // fields added at the end of the loop for every type; for other types it is often
                // null, which gives the zero and empty defaults there.
                val arenaSection = sec.challenge
                // Only the four listed types produce a section; any other type is skipped with no
                // entry added.
                when (sec.type) {
                    "CATEGORY" -> {
                        val tournaments = sec.tournaments
                        // Other view types skip the whole section, as does a null tournaments
                        // list.
                        if (sec.viewType == "C1" || sec.viewType == "C2" || sec.viewType == "C4") {
                            tournaments ?: continue
                            // loop2: cards for specific keys inside each section
                            for (cat in tournaments) {
                                // Reset per card. The loop keeps the value of the last Crowns
                                // entry, so a pool of [Gems 10, Crowns 20, Crowns 30] gives 30,
                                // and a pool with no Crowns entry gives 0.
                                crownsValue = 0
                                val prize = cat?.crownPrizePool
                                prize?.forEach { crownPrize ->
                                    if (crownPrize?.currencyType == "Crowns") {
                                        crownsValue = crownPrize?.value ?: 0
                                    }
                                }
                                val thumbnail = when (sec.viewType) {
                                    "C1", "C4" -> cat?.landscapeThumbnail ?: ""
                                    "C2" -> cat?.squareThumbnail ?: ""
                                    else -> cat?.portraitThumbnail ?: ""
                                }
                                // Holds one JSON object per reward tier and is stored as a string
                                // in tournamentRewards. For example, ranks 1 to 3 paying 50 Crowns
                                // become {"rankStart":1,"rankEnd":3,"type":"Crowns","value":50}.
                                // JSONObject.put with a null value leaves that key out.
                                val setObject = JSONArray()
                                // An exception while building tiers stops the remaining tiers, but
                                // the card is still added with the tiers built so far.
                                try {
                                    val distribution = cat?.prizeDistributionTemplates?.rewards
                                    if (!distribution.isNullOrEmpty()) {
                                        // A tier with an empty static reward list still gets its
                                        // rank keys, but no type or value.
                                        distribution.forEachIndexed { _, gg ->
                                            val googleCategory = JSONObject()
                                            googleCategory.put("rankStart", gg?.rankStart)
                                            googleCategory.put("rankEnd", gg?.rankEnd)
                                            val staticReward = gg?.staticReward
                                            // Only the first static reward of a tier is read; any
                                            // further entries are ignored.
                                            if (!staticReward.isNullOrEmpty()) {
                                                googleCategory.put(
                                                    "type", staticReward[0]?.currencyType
                                                )
                                                // For coupon rewards, the value key holds the coupon
                                                // description text and a sponsor key is added; other
                                                // currencies store the numeric value.
                                                if (staticReward[0]?.currencyType == "CouponCDS"
                                                ) {
                                                    googleCategory.put(
                                                        "value",
                                                        staticReward[0]?.currencyMetadata?.description
                                                    )
                                                    googleCategory.put(
                                                        "sponsorer",
                                                        staticReward[0]?.currencyMetadata?.sponsorer
                                                    )
                                                } else {
                                                    googleCategory.put(
                                                        "value", staticReward[0]?.value
                                                    )
                                                }
                                            }
                                            setObject.put(googleCategory)
                                        }
                                    }
                                } catch (e: Exception) {
                                    MiniAppManager.logMessage(
                                        0, tag, "Exception optimiseArenaResponse: ${e.message}"
                                    )
                                }
                                // Zero unless a Crowns joining fee is found.
                                var fee = 0
                                try {
                                    val joiningFee =
                                        cat?.prizeDistributionTemplates?.joiningFee
                                    if (!joiningFee.isNullOrEmpty() && cat != null) {
                                        val crowns =
                                            cat.prizeDistributionTemplates?.joiningFee?.filter { it?.currencyType == "Crowns" }
                                        // Takes the first Crowns entry. If the fee list has
                                        // entries but none are Crowns, get(0) on the empty
                                        // filtered list throws, the empty catch ignores it, and
                                        // fee stays 0.
                                        fee = crowns?.get(0)?.value ?: 0
                                    }
                                } catch (_: Exception) {
                                }
                                // Several ArenaItems fields carry other data here. image
                                // holds the thumbnail, id the tournamentId and gameId the
                                // gameId. start_time and end_time hold the tournament start and
                                // end, playersCnt the current enrollment, enrolled the enrolled
                                // flag, tournamentRewards the reward JSON and joiningFee the joining
                                // fee.
                                arenaItems.add(
                                    ArenaItems(
                                        source = "jioGames",
                                        actionType = sec.type ?: "",
                                        gameName = cat?.gameName ?: "",
                                        bgColor = "",
                                        image = thumbnail,
                                        orientation = cat?.orientation ?: 1,
                                        id = cat?.getTournamentId() ?: 0,
                                        gameId = cat?.gameId ?: 0,
                                        target = 0,
                                        title = cat?.title ?: "",
                                        clickUrl = cat?.playUrl ?: "",
                                        start_time = cat?.startTime?.toLong() ?: 0,
                                        end_time = cat?.endTime?.toLong() ?: 0,
                                        crowns = crownsValue,
                                        playersCnt = cat?.currentEnrollment ?: 0,
                                        timeStamp = cat?.timestamp?.toLong() ?: 0,
                                        enrolled = cat?.enrolled ?: false,
                                        genres = gameGenre,
                                        tournamentRewards = setObject.toString(),
                                        joiningFee = fee,
                                        bestScore = null
                                    )
                                )
                            }
                        } else continue
                    }
                    "SLIDER" -> {
                        val tournaments = sec.sliderItems
                        // Slider sections with other view types, or with a null item list, are
                        // skipped with no entry added.
                        if (sec.viewType == "C3" || sec.viewType == "C6" || sec.viewType == "C9" || sec.viewType == "C10" || sec.viewType == "C11" || sec.viewType == "C12") {
                            tournaments ?: continue
                            for (cat in tournaments) {
                                // C3 and C12 use the square thumbnail; every other accepted view
                                // type uses the landscape one.
                                val thumbnail = when (sec.viewType) {
                                    "C3", "C12" -> cat?.squareThumbnail ?: ""
                                    else -> cat?.landscapeThumbnail ?: ""
                                }
                                // For slider cards, bgColor carries the square thumbnail,
                                // gameId the templateId and title the item type. Orientation
                                // is always 1.
                                arenaItems.add(
                                    ArenaItems(
                                        source = "jioGames",
                                        actionType = sec.type ?: "",
                                        gameName = cat?.title ?: "",
                                        bgColor = cat?.squareThumbnail ?: "",
                                        image = thumbnail,
                                        orientation = 1,
                                        id = cat?.itemId ?: 0,
                                        gameId = cat?.templateId ?: 0,
                                        target = 0,
                                        title = cat?.type ?: "",
                                        clickUrl = cat?.cta ?: "",
                                        start_time = 0,
                                        end_time = 0,
                                        crowns = 0,
                                        playersCnt = 0,
                                        timeStamp = 0,
                                        enrolled = false,
                                        genres = gameGenre,
                                        bestScore = null,
                                    )
                                )
                            }
                        } else continue
                    }
                    "RECENTLY_PLAYED" -> {
                        // A null games list skips the section; an empty list still adds a section
                        // with no cards.
                        val tournaments = sec.games ?: continue
                        for (cat in tournaments) {
                            // Only a gameId of exactly 0 skips the game; a null game gives a null
                            // comparison, so it is not skipped and is added with default values.
                            if (cat?.gameId == 0) continue
                            val genres = cat?.genres
                            // A fresh list per game gives each card its own genres. Cards of
                            // CATEGORY and SLIDER sections all share the one empty list created
                            // for the section.
                            gameGenre = ArrayList()
                            if (genres.isNullOrEmpty().not()) {
                                genres?.forEach {
                                    // Null genre entries are kept as empty strings, so the list
                                    // keeps the same length as the source.
                                    gameGenre.add(it ?: "")
                                }
                            }
                            arenaItems.add(
                                ArenaItems(
                                    source = "jioGames",
                                    actionType = sec.type ?: "",
                                    gameName = cat?.name ?: "",
                                    bgColor = cat?.categories?.getName() ?: "",
                                    image = cat?.categories?.getName() ?: "",
                                    orientation = cat?.orientation ?: 1,
                                    id = 0,
                                    gameId = cat?.gameId ?: 0,
                                    target = 0,
                                    title = "",
                                    clickUrl = cat?.playUrl ?: "",
                                    start_time = 0,
                                    end_time = 0,
                                    crowns = 0,
                                    playersCnt = 0,
                                    timeStamp = 0,
                                    enrolled = false,
                                    genres = gameGenre,
                                    bestScore = null
                                )
                            )
                        }
                    }
                    "CHALLENGE" -> {
                        // A null challenge or a null task list skips the section.
                        val tournaments = arenaSection?.tasks ?: continue
                        for (cat in tournaments) {
                            sec.viewType = sec.viewType
                            // The section takes the challenge title as its name. This happens
                            // inside the loop, so with an empty task list the section keeps its
                            // own name.
                            sec.name = arenaSection.title
                            val game = cat?.game
                            // Coupon challenges use the landscape thumbnail; all other challenge
                            // types use the square one.
                            val challengeName = if (sec.challengeType == "CouponCDS") {
                                game?.landscapeThumbnail ?: ""
                            } else {
                                game?.squareThumbnail ?: ""
                            }
                            // For challenge cards, source holds the taskId as text, bgColor the
                            // slotId and title the challengeId. enrolled holds the completed
                            // flag, crowns the prize value and bestScore the task order.
                            arenaItems.add(
                                ArenaItems(
                                    source = (cat?.taskId ?: 0).toString(),
                                    actionType = sec.challengeType ?: "",
                                    gameName = game?.gameName ?: "",
                                    bgColor = (arenaSection.slotId ?: 0).toString(),
                                    image = challengeName,
                                    orientation = game?.orientation ?: 1,
                                    id = cat?.taskId ?: 0,
                                    gameId = game?.gameId ?: 0,
                                    title = (arenaSection.challengeId ?: 0).toString(),
                                    clickUrl = game?.playUrl ?: "",
                                    start_time = 0,
                                    end_time = 0,
                                    crowns = cat?.prize?.value ?: 0,
                                    playersCnt = 0,
                                    timeStamp = 0,
                                    enrolled = cat?.completed ?: false,
                                    tournamentRewards = "",
                                    target = cat?.progress ?: 0,
                                    couponSponsorer = cat?.prize?.currencyMetadata?.sponsorer ?: "",
                                    couponDescription = cat?.prize?.currencyMetadata?.description ?: "",
                                    couponPlanId = cat?.prize?.currencyMetadata?.planId ?: "",
                                    couponImage = cat?.prize?.currencyMetadata?.image ?: "",
                                    bestScore = cat?.order,
                                )
                            )
                        }
                    }
                    else -> continue
                }
                // Runs for every section that passed its type and view type checks, even when no
                // cards were added. A missing challenge type defaults to Crowns and a missing view
                // type to C2, and the times and prize values come from the challenge, or 0 when it
                // is null.
                this.homeSections.add(
                    ArenaMainResponseItem(
                        sec.challengeType ?: "Crowns",
                        sec.type ?: "",
                        sec.viewType ?: "C2",
                        sec.name ?: "",
                        arenaSection?.description ?: "",
                        sec.id ?: 0,
                        arenaSection?.startTime?.toLong() ?: 0,
                        arenaSection?.endTime?.toLong() ?: 0,
                        arenaSection?.prizesWon?.value ?: 0,
                        arenaSection?.prizePool?.value ?: 0,
                        arenaItems,
                        arenaSection?.backgroundColor ?: "",
                        arenaSection?.icon ?: ""
                    )
                )
            }
        }
        // The returned list is the field itself, so the caller sees sections from earlier calls
        // unless the list was cleared first.
        return this.homeSections
    }

    /**
     * Displays a failed UI when data loading fails.
     * Hides the loading animation and shimmer layout.
     */
    fun showFailedUi() {
        // The catch logs failures, for example when the view binding is used before onCreateView
        // has run.
        try {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            binding.loadingAnimation.visibility = View.GONE
            binding.failedLayout.visibility = View.VISIBLE
        } catch (e: Exception) {
            MiniAppManager.logMessage(0, tag, "Exception failedUI: ${e.message}")
        }
    }

    /**
     * Registers a broadcast receiver to receive events for game play.
     */
    private fun registerGamePlayReceiver() {
        // Called once from the first-load branch of onResume; the activity, not the fragment,
        // holds the registration, and it lasts until onDestroy.
        try {
            MiniAppManager.logMessage(0, tag, "registerGamePlayReceiver")
            val intentFilter = IntentFilter()
            intentFilter.addAction(gamePlayAction)
            when {
                // From API 33 the receiver can be registered with an export flag;
                // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it. Older
                // versions use the two-argument call.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    activity?.registerReceiver(
                        gamePlayReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED
                    )
                }
                else -> {
                    activity?.registerReceiver(gamePlayReceiver, intentFilter)
                }
            }
            // Skipped when registration throws, so onDestroy then makes no unregister call. If the
            // activity is null, no call is made but the flag is still set.
            receiverRegistered = true
        } catch (e: Exception) {
            // A failed registration is only logged; the home screen still loads, but game-play
            // events are not received.
            MiniAppManager.logMessage(0, tag, "Exception registerGamePlayReceiver: ${e.message}")
        }
    }

    /**
     * A broadcast receiver to handle events when a game is played.
     */
    private val gamePlayReceiver = EventReceiver(this)

}
