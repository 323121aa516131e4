/*
 * Builds a paged home screen of rows: optimiseResponse turns each page of home elements into
 * MainResponseItem rows appended to items, the list the adapter shows, and records rows that need
 * a second request (jgsnode, tab, arena) in maps keyed by their index in items. parseHome runs
 * that on the main thread, refreshes the adapter and advances currentPage, then starts the arena
 * and jgsnode requests; parseJgsNode, parseTabNodes and parseArenaTournament later rebuild the row
 * at a given index and notify it. The header reads balance, names and avatar from values held in
 * Utils, filling them from shared preferences when unset. binding (onCreateView) and homeViewModel
 * (onViewCreated) must be set before the methods that touch views or request data run, and a
 * scroll listener asks for the next page near the bottom.
 */
package app.ui

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.ads.JioAdManager
import app.ads.R

import app.util.DeeplinkJobs
import app.util.EventTracker
import app.util.HintPopup
import app.util.JpegCompressTransformation
import app.util.Navigator
import app.util.UtilApi
import navigation.Utils

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class JioGamesHomeFragment : Fragment() {
    /**
     * The popup currently shown by loadRewardInfo; it is dismissed before a new one replaces it
     * and again in onPause.
     */
    var rewardCard: HintPopup? = null
    /**
     * Assigned only inside onCreateView after every required child view is found; when one is
     * missing onCreateView throws instead, so every later use of binding relies on that call
     * having succeeded.
     */
    lateinit var binding: HomeLayoutBinding
    lateinit var recyclerView: RecyclerView
    /**
     * Null until onViewCreated creates it; all notify calls go through ?., so a result parsed
     * before then changes items without a redraw.
     */
    var adapter: ItemAdapter? = null
    /**
     * items.size when the current optimiseResponse call began; adding the running row index to it
     * gives each new row's position in items, the key used in jgsNodes, tabNodes and arenaNodes.
     */
    var positionOffset = 0
    /**
     * Created in onViewCreated; getHome and loadArenaList call it, so they must not run before
     * that.
     */
    lateinit var homeViewModel: HomeViewModel
    /**
     * When true and jgsnode rows have been loaded, onResume clears it and reloads those rows with
     * isReload true.
     */
    var pendingJgsLoad = false
    /**
     * The scroll listener asks for another page only while this is true.
     */
    var hasMore = false
    /**
     * Set in onAttach from AppTracker.getInstance; trackAndLoadTab and the crowns click use it.
     */
    lateinit var appTracker: AppTracker
    /**
     * Set by the scroll listener before its delayed page request and cleared at the end of
     * parseHome, so scroll events in between start no second request.
     */
    var isLoadingMore = false
    /**
     * Set after registerRewardReceiver's registration call; onDestroy unregisters only when it is
     * true.
     */
    var receiverRegistered = false
    /**
     * Set by setGameTabAndLogin and checked by the header, reward, balance and lifecycle code
     * before anything tied to a signed-in user is shown or loaded.
     */
    var loggedIn = false

    private val tag: String = JioGamesHomeFragment::class.java.simpleName
    /**
     * The one action added to the IntentFilter in registerRewardReceiver, so rewardReceiver gets
     * only broadcasts with this action.
     */
    val recentGameAction = "JioGamesHomeFragment.RecentGameEvent"
    /**
     * Backing list of the adapter. optimiseResponse appends rows and the parse methods overwrite a
     * row in place by index, so an index recorded in the node maps points at the right row only as
     * long as earlier rows are not inserted or removed.
     */
    val items = ArrayList<MainResponseItem>()
    /**
     * Sent with every loadHomeData request in getHome; set by setGameTabAndLogin.
     */
    var gameTabId = ""
    /**
     * profileId, channelName, channelId and recommendationAlgo are set together by setProfileIds
     * and sent with trackPlacement on each onResume; profileId also goes to ItemAdapter when
     * onViewCreated builds it.
     */
    var profileId = ""
    var channelName = ""
    var channelId = ""
    var recommendationAlgo = ""
    /**
     * Page number sent as the offset text. It starts at 1 and parseHome adds one after each page:
     * the first request sends "1", the next scroll-triggered request sends "2".
     */
    var currentPage = 1
    /**
     * Upper bound on currentPage for the scroll listener: with totalPages 1 no page after the
     * first is requested, since currentPage is 2 once the first page is parsed.
     */
    var totalPages = 1
    /**
     * After loadJgsNodes this names the same map object as jgsNodes, since the assignment copies
     * the reference, so from then on the two hold the same entries; onResume and onDestroy check
     * it for emptiness.
     */
    var loadedJgsNodes = LinkedHashMap<Int, JSONObject>()
    /**
     * jgsnode rows by index in items; each JSONObject carries the row's header fields plus dp and
     * url, which processJgsMap reads to build its request.
     */
    val jgsNodes = LinkedHashMap<Int, JSONObject>()
    /**
     * tab rows by index in items; each node keeps its tab list as a JSON string under "tabs" for
     * parseTabNodes.
     */
    val tabNodes = LinkedHashMap<Int, JSONObject>()
    /**
     * arena rows by index in items, walked by loadArena; content_type picks tournaments or
     * challenges in loadArenaList.
     */
    val arenaNodes = LinkedHashMap<Int, JSONObject>()

    // View types that pick the landscape, portrait or square artwork
    val landscapeViewTypes = setOf(0, 5, 6, 10, 11, 12, 24, 26, 28, 43)
    /**
     * The three sets share no value; a view type in none of them goes to the last branch of
     * getElementImage and is treated as portrait by getBannerUrl.
     */
    val portraitViewTypes = setOf(13, 14, 36, 42, 23)
    val squareViewTypes = setOf(1, 2, 3, 4, 7, 8, 9, 17, 25, 41, 44)

    /**
     * Main-looper handler that loadHeaders posts rewardRunnable to; onPause clears everything
     * queued on it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Checks loggedIn again when it runs, 1.5 seconds after loadHeaders posts it, since the flag
     * may have changed meanwhile.
     */
    val rewardRunnable = Runnable {
        if (loggedIn) {
            loadRewardInfo()
        }
    }
    /**
     * Built with this fragment at construction; it receives nothing until registerRewardReceiver
     * registers it with the activity.
     */
    val rewardReceiver: GameStatusReceiver = GameStatusReceiver(this@JioGamesHomeFragment)

    /**
     * Records a tab click, then loads that tab's items. Tracking needs a context and is skipped
     * without one, but the load still runs. The tracker gets erefId plus one as text, so erefId 0
     * is logged as "1", and the node's orientation, clickUrl, id and source as the remaining
     * fields, each "" when the node is null.
     */
    fun trackAndLoadTab(position: Int, erefId: Int, node: OptimizedDetailsItem?) {
        val context = context
        if (context != null) {
            val action = context.getString(R.string.tracker_tab_category)
            val label = context.getString(R.string.tracker_tab_action)
            val appId = (erefId + 1).toString()
            val ePos: String = (node?.orientation ?: "").toString()
            val eName: String = node?.clickUrl ?: ""
            val eId = node?.id ?: ""
            val sPos: String = node?.source ?: ""

            appTracker.markClickEvent(action, label, appId, ePos, eName, eId, "", sPos)
        }
        // The node's clickUrl is passed on as the URL that loadTabItems reads its query parameters
        // from.
        loadTabItems(position, erefId, node?.clickUrl ?: "")
    }

    /**
     * Builds the query for one tab's items from the query parameters of data. make and model
     * always go in; limit and offset default to "10" and "0"; gid, c_id, fdata and recom are added
     * only when non-empty. The request is sent only when data has a non-empty c_id or recom and
     * the fragment has an activity; its answer goes to ResponseCallback6 with erefId. Example: a
     * query of c_id=5&limit=20 sends make, model, limit 20, offset 0 and c_id 5.
     */
    fun loadTabItems(position: Int, erefId: Int, data: String) {
        try {
            val params = mutableMapOf<String, String>()
            params["make"] = Build.MANUFACTURER
            params["model"] = Build.MODEL

            val cId = Utils.getQueryParameter(data, "c_id") ?: ""
            val recom = Utils.getQueryParameter(data, "recom") ?: ""
            val gId: String

            // With neither parameter, no request is made and the row keeps what optimiseResponse
            // gave it.
            if (cId.isNotEmpty() || recom.isNotEmpty()) {
                val fData = Utils.getQueryParameter(data, "fdata") ?: ""
                val limit = Utils.getQueryParameter(data, "limit") ?: "10"
                val offset = Utils.getQueryParameter(data, "offset") ?: "0"

                gId = Utils.getQueryParameter(data, "gid") ?: ""

                params["limit"] = limit
                params["offset"] = offset
                if (gId.isNotEmpty()) {
                    params["gid"] = gId
                }
                if (cId.isNotEmpty()) {
                    params["c_id"] = cId
                }
                if (fData.isNotEmpty()) {
                    params["fdata"] = fData
                }
                if (recom.isNotEmpty()) {
                    params["recom"] = recom
                }
                // A detached fragment has no activity, so the request is dropped.
                val activityRef = activity
                if (activityRef != null) {
                    UtilApi.fetchTabItems(activityRef, params, position, ResponseCallback6(this, erefId))
                }
            }
        } catch (e: Exception) {
            // Exceptions from reading the query parameters or starting the request end up here and
            // are only logged.
            Utils.logMessage(0, tag, "Exception getTabItems: ${e.message}")
        }
    }

    /**
     * Starts the arena request for one row. content_type "tournaments" loads tournaments and
     * "challenges" loads challenges; any other value requests nothing. erefId here is the element
     * content count that loadArena passes, handed on to the callback. Each call adds a new
     * observer on the ViewModel's LiveData with the activity as owner, so that observer lives as
     * long as the activity, not the fragment.
     */
    fun loadArenaList(
        position: Int,
        elementId: String,
        erefId: String,
        node: JSONObject
    ) {
        try {
            val activityRef = activity
            if (activityRef != null) {
                // getString throws when content_type is missing, for example when it was null
                // while the node was built, since JSONObject.put with a null value leaves the key
                // out; the catch below logs it.
                val isF = node.getString("content_type") == "tournaments"
                if (isF) {
                    homeViewModel.loadArenaTournaments(position, elementId, Utils.defaultVersion)
                    homeViewModel.arenaTournamentLiveData.observe(
                        activityRef,
                        Observer(TournamentFetchCallback(this, position, erefId, node))
                    )
                } else if (node.getString("content_type") == "challenges") {
                    homeViewModel.loadArenaChallenge(position, elementId, Utils.defaultVersion)
                    homeViewModel.arenaChallengeLiveData.observe(
                        activityRef,
                        Observer(ArenaCallback(this, position, erefId, node))
                    )
                }
            }
        } catch (e: Exception) {
            Utils.logMessage(
                0,
                tag,
                "exception getArenaList: ${e.message}"
            )
        }

    }

    /**
     * Turns one arena tournament response into the row at position. For each tournament it builds
     * an OptimizedDetailsItem with the image for the row's view type, the rank rewards as a JSON
     * string, the first joining fee, enrollment, start and end times and the first crown prize
     * pool value, then replaces items[position] and notifies that row. A null or empty tournament
     * list returns early and leaves the existing row. contentCount must be a decimal integer,
     * since it becomes the row's limit through Integer.parseInt.
     */
    fun parseArenaTournament(
        position: Int,
        contentCount: String,
        node: JSONObject,
        response: ViewAllResponse
    ) {
        val gameList = ArrayList<OptimizedDetailsItem>()
        val data = response.tournaments ?: return

        if (data.isEmpty()) return

        for (i in data) {
            // Rank rewards of this tournament only
            val a2 = JSONArray()
            // C1 and C4 rows take the landscape thumbnail, C2 the square one; any other view type,
            // including a numeric one read back as its text, gets "".
            val imageUrl = if (node.getString("viewType") == "C1" || node.getString("viewType") == "C4") i?.landscapeThumbnail ?: ""
                else if (node.getString("viewType") == "C2" && i != null) i.squareThumbnail ?: ""
                else ""

            try {
                // Each reward becomes one JSON object, for example rankStart 1, rankEnd 3, type
                // "CouponCDS", the coupon description as value and the sponsor as sponsorer. Other
                // currency types keep only the first static reward's value. Null values are left
                // out by JSONObject.put, and a reward without static rewards carries only its rank
                // range.
                val rewards = i?.prizeDistributionTemplates?.rewards

                if (!rewards.isNullOrEmpty()) {
                    for (reward in rewards) {
                        val a3 = JSONObject()
                        a3.put("rankStart", reward?.rankStart)
                        a3.put("rankEnd", reward?.rankEnd)
                        if (!reward?.staticReward.isNullOrEmpty()) {
                            val type = reward?.staticReward?.get(0)?.currencyType
                            a3.put("type", type)
                            if (type == "CouponCDS") {
                                val couponValue = reward?.staticReward?.get(0)?.currencyMetadata?.description
                                a3.put("value", couponValue)

                                val couponSponsor = reward?.staticReward?.get(0)?.currencyMetadata?.sponsorer
                                a3.put("sponsorer", couponSponsor)
                            } else {
                                val couponValue = reward?.staticReward?.get(0)?.value
                                a3.put("value", couponValue)
                            }
                        }
                        a2.put(a3)
                    }
                }
            } catch (e: Exception) {
                Utils.logMessage(0, tag, "exception parseArenaTournament: ${e.message}")
            }
            // The participant count is the current enrollment. Only the first joining fee is
            // read; when the list is missing or empty, 0 is used.
            val participants = i?.currentEnrollment

            val entryFee =
                if (!i?.prizeDistributionTemplates?.joiningFee.isNullOrEmpty()) {
                    i?.prizeDistributionTemplates?.joiningFee?.get(0)?.value
                } else 0

            // id holds the tournament id and clickUrl the game id as text; a missing game id gives
            // "".
            val gameId = (i?.gameId ?: "").toString()
            val order = i?.orientation ?: 0
            val tmpApp = i?.getTournamentId() ?: 0
            val allAppIds = tmpApp.toString()
            val gameName: String = i?.gameName ?: ""
            // order and m both come from the tournament's orientation; missing gives 0.
            val m: Int = i?.orientation ?: 0
            // Missing times become 0 rather than null.
            val dateTime: Long = (i?.startTime ?: 0).toLong()
            val endTime: Long = (i?.endTime ?: 0).toLong()
            // The prize pool is the first crown prize pool entry's value.
            val o: Int = i?.crownPrizePool?.firstOrNull()?.value ?: 0
            val winners: String = a2.toString()

            val item = OptimizedDetailsItem(
                platform = "",
                image = imageUrl,
                bgColor = "#00000000",
                actionType = "category",
                subtitle = "",
                orientation = order,
                source = "jioGames",
                id = allAppIds,
                title = gameName,
                clickUrl = gameId,
                arenaTimestamp = dateTime,
                arenaEndTime = endTime,
                arenaGameOrientation = m,
                arenaJoiningFee = entryFee ?: 0,
                arenaCrownPrizePool = o,
                arenaRewards = winners,
                arenaCurrentEnrollment = participants ?: 0,
                isPayable = false
            )
            gameList.add(item)
        }
        // The rebuilt row takes its header fields from the node made in optimiseResponse and the
        // tournament items as details; contentCount "6" gives a limit of 6.
        items[position] = MainResponseItem(
            bgColor = Utils.mapDarkColor(node.getString("bgHexCode")),
            image = node.getString("bgImage"),
            title = node.getString("elementName"),
            subTitle = node.getString("description"),
            viewType = node.getString("viewType"),
            type = node.getString("type"),
            seeAll = node.getBoolean("see_all"),
            elementId = node.getString("elementId"),
            eRefId = node.getInt("erefId"),
            arenaCategoryId = node.getString("categoryId"),
            limit = Integer.parseInt(contentCount),
            details = gameList
        )
        adapter?.notifyItemChanged(position)
    }

    /**
     * Rebuilds a tab row from one category list response. The first key of data is both the
     * tabNodes key and the index in items, and position only becomes activeTab. Example: data {7
     * to a response} with position 2 rebuilds items[7] with activeTab 2 and notifies row 7. A null
     * data map does nothing; an empty one makes first() throw, which is logged.
     */
    fun parseTabNodes(position: Int, data: Map<Int, *>?) {
        try {
            val erefId = data?.keys?.first()
            // The values are the game-master pages that fetchTabItems answers with.
            val categoryItems = erefId?.let { data[it] as CategoryListResponse? }?.results

            if (erefId != null) {
                val gameList = ArrayList<OptimizedDetailsItem>()
                val node = tabNodes[erefId]
                val tabs = node?.optString("tabs")

                val type = object : TypeToken<ArrayList<OptimizedDetailsItem>>() {}.type
                val a1: ArrayList<OptimizedDetailsItem> = Gson().fromJson(tabs, type)

                // optInt gives 0 when the stored viewType is not a number, such as "C1"; 14
                // applies only when no node is stored under this key.
                val viewType: Int = node?.optInt("viewType") ?: 14
                if (!categoryItems.isNullOrEmpty()) {
                    for (i in categoryItems) {
                        val gImg = getBannerUrl(viewType, i)
                        // A game-master entry carries no URL; its subtitle is the genre line.
                        val cTit = ""
                        // A game-master entry carries no order, render type or payable flag, so
                        // the defaults apply.
                        val order = 0
                        // id is the entry's id as text; a null entry gives "null".
                        val erfId = i?.id.toString()
                        val sName = i?.getName() ?: ""
                        val tDesc = i?.subtitle ?: ""
                        val ren = "HTML"
                        val acc: Any = false
                        val item = OptimizedDetailsItem(platform = ren, image = gImg, bgColor = "#00000000", actionType = "category", subtitle = tDesc,
                            orientation = order, source = "jioGames", id = erfId, title = sName, clickUrl = cTit, isPayable = acc)
                        gameList.add(item)
                    }
                }
                // bgHexCode was already passed through mapDarkColor when optimiseResponse built
                // the node, so it is used as stored; elementId takes the node's categoryId, and
                // gId, fData and recomm are cleared.
                items[erefId] = MainResponseItem(bgColor = node?.optString("bgHexCode", "") ?: "", image = node?.optString("bgImage") ?: "",
                    title = node?.optString("elementName") ?: "", subTitle = node?.optString("description") ?: "",
                    type = node?.optString("type") ?: "", seeAll = node?.optBoolean("see_all") ?: false,
                    elementId = node?.optString("categoryId") ?: "", eRefId = node?.optInt("erefId") ?: 0, viewType = viewType,
                    details = gameList, tabs = a1, activeTab = position, gId = "", fData = "", recomm = "")
                adapter?.notifyItemChanged(erefId)
            }
        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception parseTabNodes: ${e.message}")
        }
    }

    /**
     * Requests the items of one jgsnode row. Only dp values cat_games, recom_games and their _v2
     * forms are handled, and the node's url must carry a non-empty c_id or recom; otherwise
     * nothing is requested. Query parameters are built as in loadTabItems, and the answer goes to
     * a ResultHandler holding the node and the parsed c_id, fdata, recom and gid.
     */
    fun processJgsMap(position: Int, node: JSONObject, isReload: Boolean) {
        try {
            val dp = node.getString("dp")
            val params = mutableMapOf<String, String>()
            params["make"] = Build.MANUFACTURER
            params["model"] = Build.MODEL

            if (dp == "cat_games" || dp == "recom_games" || dp == "cat_games_v2" || dp == "recom_games_v2") {
                val cId = Utils.getQueryParameter(node.getString("url"), "c_id") ?: ""
                val recom = Utils.getQueryParameter(node.getString("url"), "recom") ?: ""
                val gId: String
                if (cId.isNotEmpty() || recom.isNotEmpty()) {
                    val fData = Utils.getQueryParameter(node.getString("url"), "fdata") ?: ""
                    val limit = Utils.getQueryParameter(node.getString("url"), "limit") ?: "10"
                    val offset = Utils.getQueryParameter(node.getString("url"), "offset") ?: "0"
                    gId = Utils.getQueryParameter(node.getString("url"), "gid") ?: ""

                    // Common parameter for all cases
                    params["limit"] = limit
                    params["offset"] = offset
                    // On a reload only rows whose c_id is "-98" or "-99" are requested again; for
                    // example c_id "12" returns here and the row keeps its earlier items.
                    if (isReload && cId != "-98" && cId != "-99") {
                        return
                    }
                    if (gId.isNotEmpty()) {
                        params["gid"] = gId
                    }
                    if (cId.isNotEmpty()) {
                        params["c_id"] = cId
                    }
                    if (fData.isNotEmpty()) {
                        params["fdata"] = fData
                    }
                    if (recom.isNotEmpty()) {
                        params["recom"] = recom
                    }

                    val activityRef = activity
                    if (activityRef != null) {
                        // The request needs an activity; a detached fragment drops it.
                        UtilApi.fetchTabItems(activityRef, params, position) { ResultHandler(this, node, cId, fData, recom, gId).invoke(it) }
                    }
                }
            }
        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception processJGSMap: ${e.message}")
        }
    }

    /**
     * Requests one page of the home feed; offset is the page number as text, "1" first, then
     * currentPage from the scroll listener or the retry button. The request is made only with a
     * context, and the observer is added only with an activity.
     */
    fun getHome(offset: String) {
        try {
            val context = context
            if (context != null) {
                homeViewModel.loadHomeData(Utils.defaultVersion, Build.MANUFACTURER.toString(), Build.MODEL.toString(), gameTabId, offset)
            }

            val activityRef = activity
            if (activityRef != null) {
                // loadHomeData made a new LiveData for this call; it is observed once, with the
                // fragment as lifecycle owner, so the observer ends with the fragment.
                homeViewModel.homeLiveData.observe(this, Observer(LoadStateHandler(this, offset)))
                // Marks the home as not ready until parseHome sets it ready again at its end.
                Utils.setReady(false)
            }

        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception getHome: ${e.message}")
        }
    }

    /**
     * Best called before the fragment attaches: onAttach and onViewCreated read loggedIn once, and
     * getHome sends gameTabId with each request.
     */
    fun setGameTabAndLogin(mGameTabTid: String, y: Boolean) {
        gameTabId = mGameTabTid
        loggedIn = y
    }

    /**
     * The values are read on each onResume; ItemAdapter receives profileId only once, when
     * onViewCreated creates it.
     */
    fun setProfileIds(pid: String, cn: String = "", cid: String = "", rca: String = "") {
        profileId = pid
        channelName = cn
        channelId = cid
        recommendationAlgo = rca
    }

    /**
     * Applies one home page on the main thread. optimiseResponse must first append the rows and
     * fill the node maps, since loadArena and loadJgsNodes walk those maps; the adapter is then
     * notified of the whole list. On a reload the header is refreshed; otherwise the loading
     * animation and shimmer are hidden. Both loops walk every node collected so far, so rows from
     * earlier pages are requested again with each new page. isLoadingMore and the ready flag are
     * reset last, letting the next page load.
     */
    fun parseHome(data: List<HomeResponseItem?>?, isReload: Boolean) {
        try {
            CoroutineScope(Dispatchers.Main).launch {
                optimiseResponse(data)
                if (isReload) {
                    loadHeaders("reloaded")
                } else {
                    binding.lottieLoading.visibility = View.GONE
                    binding.shimmerLayout.visibility = View.GONE
                    binding.shimmerLayout.stopShimmer()
                }
                adapter?.notifyDataSetChanged()

                // currentPage moves on even when data is null or optimiseResponse fails, since its
                // result is not checked.
                currentPage += 1
                loadArena()
                loadJgsNodes(isReload)
                if (loggedIn) loadRewardInfo()
                isLoadingMore = false
                binding.layoutLoadMore.visibility = View.GONE
                Utils.setReady(true)
            }
        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception parseHome: ${e.message}")
        }
    }

    /**
     * Rebuilds a jgsnode row from a category list response. The first key of data is the row's
     * index in items; entries become OptimizedDetailsItem with the banner for the node's view type
     * and an empty URL. An empty or null result list leaves the row as it was. elementId becomes
     * cId and the passed gId, fData and recom are kept, with null mapped to "". getInt on a
     * non-numeric viewType such as "C1" throws, which the catch logs.
     */
    fun parseJgsNode(data: Map<Int, *>, node: JSONObject, cId: String?, fData: String?, recom: String?, gId: String?) {
        try {
            val erefId = data.keys.first()
            val categoryItems = (data[erefId] as CategoryListResponse?)?.results
            if (!categoryItems.isNullOrEmpty()) {
                val gameList = ArrayList<OptimizedDetailsItem>()
                for (i in categoryItems) {
                    val gImg = getBannerUrl(node.getInt("viewType"), i)
                    // A game-master entry carries no URL; its subtitle is the genre line.
                    val cTit = ""
                    // A game-master entry carries no order, render type or payable flag, so the
                    // defaults apply.
                    val order = 0
                    val erfId = i?.id.toString()
                    val sName = i?.getName() ?: ""
                    val tDesc = i?.subtitle ?: ""
                    val ren = "HTML"
                    val acc = false
                    val item = OptimizedDetailsItem(platform = ren, image = gImg, bgColor = "#00000000", actionType = "category", subtitle = tDesc,
                        orientation = order, source = "jioGames", id = erfId, title = sName, clickUrl = cTit, isPayable = acc)
                    gameList.add(item)
                }
                items[erefId] = MainResponseItem(bgColor = Utils.mapDarkColor(node.getString("bgHexCode")), image = node.getString("bgImage"),
                    title = node.getString("elementName"), subTitle = node.getString("description"),
                    viewType = node.getInt("viewType"), type = node.getString("type"), seeAll = node.getBoolean("see_all"),
                    elementId = cId ?: "", eRefId = node.getInt("erefId"), gId = gId ?: "", fData = fData ?: "", recomm = recom ?: "",
                    details = gameList)
                adapter?.notifyItemChanged(erefId)
            }
        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception parseJGSNode: ${e.message}")
        }
    }

    /**
     * Adds the paging trigger on the scroll view. A page is requested when the content's bottom is
     * within 1000 pixels of the visible bottom: with content bottom 5000 and view height 2000,
     * from scrollY 2000 on. It fires only while hasMore is true, currentPage is at most totalPages
     * and no load is running; isLoadingMore is set at once and the request goes out a second
     * later, so events in that second do nothing.
     */
    fun setScrollListener() {
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (hasMore && currentPage <= totalPages &&
                (v.getChildAt(0).bottom - 1000) <= (v.height + scrollY) &&
                !isLoadingMore) {

                isLoadingMore = true
                binding.layoutLoadMore.visibility = View.VISIBLE

                Handler(Looper.getMainLooper()).postDelayed({
                    getHome(currentPage.toString())
                }, 1000)
            }
        })
    }

    /**
     * Fills the header. Each cached Utils value is read from shared preferences only while it
     * still has its unset value (0, empty, or the default avatar address), so a value already set
     * in memory wins. origin only names the caller in the log. When logged in, rewardRunnable is
     * posted to run 1.5 seconds later.
     */
    fun loadHeaders(origin: String) {
        Utils.logMessage(4, tag, "loading header from: $origin")
        val context = context
        if (context != null) {
            // The stored value must be an Int, given the cast; an absent one gives 0.
            if (Utils.statusCode == 0) Utils.setStatusCode((Utils.getDataFromSP(context, Utils.currencyValueKey, Utils.PrefType.INTEGER) ?: 0) as Int)
            if (Utils.lastGameId.isEmpty()) Utils.setLastGameId((Utils.getDataFromSP(context, Utils.gamerNameKey, Utils.PrefType.STRING) ?: "") as String)
            if (Utils.pendingGameUrl.isEmpty()) Utils.setPendingGameUrl((Utils.getDataFromSP(context, Utils.fullNameKey, Utils.PrefType.STRING) ?: "") as String)
            if (Utils.defaultAvatarUrl == "https://media.example/Profile_Avatar/Avattar1.png") Utils.setDefaultAvatarUrl(
                (Utils.getDataFromSP(context, Utils.profileImageKey, Utils.PrefType.STRING) ?: "") as String)
        }
        try {
            if (getContext() != null) {
                if (Utils.statusCode != 0) {
                    // The balance text is set even at 0; only the visibility change depends on it,
                    // so a view made visible earlier stays visible.
                    binding.textViewBalance.visibility = View.VISIBLE
                }
                binding.textViewBalance.text = Utils.formatCompactNumber(Utils.statusCode).toString()
                // The literal text "null" counts as no value, the same as an empty string.
                if (Utils.lastGameId.isEmpty() || Utils.lastGameId == "null") {
                    binding.textViewGamerName.visibility = View.GONE
                } else {
                    binding.textViewGamerName.visibility = View.VISIBLE
                    binding.textViewGamerName.text = Utils.stripQuotes(Utils.lastGameId)
                }
                if (Utils.pendingGameUrl.isEmpty() || Utils.pendingGameUrl == "null") {
                    binding.textViewName.visibility = View.GONE
                } else {
                    binding.textViewName.visibility = View.VISIBLE
                    binding.textViewName.text = Utils.stripQuotes(Utils.pendingGameUrl)
                }
                getContext()?.let {
                    // The avatar is loaded with JPEG quality 80, center and circle crop, falling
                    // back to the default user image on error.
                    Glide.with(it).load(Utils.defaultAvatarUrl)
                        .apply(
                            RequestOptions().transform(JpegCompressTransformation(80))
                        ).centerCrop()
                        .error("https://media.example/mc/sp/miniapp/default_user.png")
                        .apply(RequestOptions().circleCrop()).into(binding.imageViewProfile)
                }
                if (loggedIn) {
                    // Each call posts another run; onPause removes all pending ones.
                    handler.postDelayed(rewardRunnable, 1500)
                }
            }

        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception loadHeaders: ${e.message}")
        }

    }

    /**
     * Acts only when Utils.isGameWindowOpen is true. With Utils.isDarkMode set, the tooltip card
     * is hidden and no popup appears; otherwise, on the UI thread, the tooltip card is shown, any
     * earlier popup is dismissed and a new HintPopup with Utils.rewardMessage is anchored to the
     * rewards card.
     */
    fun loadRewardInfo() {
        try {
            if (Utils.isGameWindowOpen) {
                if (Utils.isDarkMode) {
                    binding.cardViewTooltip.visibility = View.GONE
                } else {
                    activity?.runOnUiThread {
                        binding.cardViewTooltip.visibility = View.VISIBLE
                        context?.let { context ->
                            rewardCard?.dismiss()
                            val popup = HintPopup(context, 2, Utils.rewardMessage, true)
                            rewardCard = popup
                            popup.show(binding.cardViewRewards)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception loadRewardInfo: ${e.message}")
        }
    }

    /**
     * Registers rewardReceiver with the activity for recentGameAction. From Android 13 (TIRAMISU)
     * a runtime receiver must state whether other apps may send to it; RECEIVER_NOT_EXPORTED
     * limits it to broadcasts from this app. Older versions take no flag.
     */
    fun registerRewardReceiver() {
        try {
            val filter = IntentFilter()
            filter.addAction(recentGameAction)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.registerReceiver(rewardReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                activity?.registerReceiver(rewardReceiver, filter)
            }

            receiverRegistered = true
        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception registerReceiver: ${e.message}")
        }
    }

    /**
     * Example: viewType 14 is in neither the landscape nor the square set, so the portrait image
     * is looked for; with sizes holding only "square", none matches and iconUrl is used, and when
     * iconUrl is null too the result is "".
     */
    fun getBannerUrl(viewType: Int, element: CategoryItem?): String {
        val s = ""
        // The first image whose name matches the orientation is used; each falls back to
        // iconUrl. Any view type outside the landscape and square sets is
        // treated as portrait.
        if (landscapeViewTypes.contains(viewType)) {
            return element?.availableIconSizes?.firstOrNull { it?.name == "landscape" }?.image ?: element?.iconUrl ?: s

        } else if (squareViewTypes.contains(viewType)) {
            return element?.availableIconSizes?.firstOrNull { it?.name == "square" }?.image ?: element?.iconUrl ?: s

        } else {
            return element?.availableIconSizes?.firstOrNull { it?.name == "portrait" }?.image ?: element?.iconUrl ?: s

        }
    }

    /**
     * Shows the balance from Utils.statusCode in the same compact format as loadHeaders; nothing
     * happens when not logged in.
     */
    fun updateBalance() {
        if (loggedIn) {
            try {
                Utils.logMessage(0, tag, "updated Balance: ${Utils.statusCode}")
                binding.textViewBalance.visibility = View.VISIBLE
                binding.textViewBalance.text = Utils.formatCompactNumber(Utils.statusCode)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Utils.logMessage(0, tag, "Exception updateBalance: ${ex.message}")
            }
        }
    }

    /**
     * Starts a request for every stored jgsnode row; processJgsMap catches its own errors, so one
     * bad node does not stop the others. isReload true limits the requests to the reloadable c_id
     * values.
     */
    fun loadJgsNodes(isReload: Boolean) {
        try {
            for ((position, node) in jgsNodes) {
                processJgsMap(position, node, isReload)
            }
            loadedJgsNodes = jgsNodes
        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception loadJGSNode: ${e.message}")
        }
    }

    /**
     * When logged in, stores the hero shortcut through Utils.saveHeroObject and initializes ads
     * through FactoryProvider with this context; appTracker is set in every case, before any click
     * can use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (loggedIn) {
            Utils.saveHeroObject(
                "app://dashboard.example/dl/dashboard?aId=0",
                "https://media.example/mc/sp/miniapp/logo/AppIcon128.png",
                "Keep looking for games",
                false
            )
            HashMap<String, Any>()
            HashMap<String, Any>()

            FactoryProvider.create().initJioAds(context)
        }

        appTracker = AppTracker.getInstance(context) as AppTracker
    }

    /**
     * Applies the alternate theme on first run before inflation, so the layout's theme attributes
     * resolve against it, then builds HomeLayoutBinding by hand. The run block returns the root
     * only when every required child is found; the first missing one leaves the block with id
     * still holding its ID, and the code after the block throws with that resource name.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (Utils.isFirstRun) {
            inflater.context.setTheme(R.style.HomeThemeAlt)
        } else {
            inflater.context.setTheme(R.style.HomeTheme)
        }
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Binds every required child view; the first missing one is reported by its resource name
        var id = R.id.buttonProfile
        run {
            val buttonProfile = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.buttonRetry
            val buttonRetry = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.cardViewCrowns
            val cardViewCrowns = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = R.id.cardViewHeader
            val cardViewHeader = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = R.id.cardViewRewards
            val cardViewRewards = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = R.id.cardViewTooltip
            val cardViewTooltip = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = R.id.layoutCrowns
            val layoutCrowns = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.layoutError
            val layoutError = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.layoutRewards
            val layoutRewards = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.imageViewCrown
            // imageViewCrown, textViewCrownsLabel and textViewFooter must exist, yet the binding
            // keeps no reference to them.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.imageViewProfile
            val imageViewProfile = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.layoutProfile
            val layoutProfile = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.lottieAnimationError
            val lottieAnimationError = ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = R.id.lottieGift
            val lottieGift = ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = R.id.lottieLoading
            val lottieLoading = ViewBindings.findChildViewById<LottieAnimationView>(view, id) ?: return@run
            id = R.id.layoutLoadMore
            val layoutLoadMore = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.nestedScrollView
            val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.recyclerViewSecondary
            val recyclerViewSecondary = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.shimmerLayout
            val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id) ?: return@run
            id = R.id.textViewBalance
            val textViewBalance = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textViewCrownsLabel
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textViewName
            val textViewName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textViewGamerName
            val textViewGamerName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textViewFooter
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run

            // The layout's root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            binding = HomeLayoutBinding(
                root,
                buttonProfile,
                buttonRetry,
                cardViewCrowns,
                cardViewHeader,
                cardViewRewards,
                cardViewTooltip,
                layoutCrowns,
                layoutError,
                layoutRewards,
                divider,
                imageViewProfile,
                layoutProfile,
                lottieAnimationError,
                lottieGift,
                lottieLoading,
                layoutLoadMore,
                nestedScrollView,
                recyclerViewSecondary,
                shimmerLayout,
                textViewBalance,
                textViewName,
                textViewGamerName
            )

            return root
        }
        // Reached only when a lookup above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Unregisters rewardReceiver only when it was registered, the receiver is not handling an
     * ordered broadcast and at least one jgsnode row exists; errors from unregistering are logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (receiverRegistered && !rewardReceiver.isOrderedBroadcast && (loadedJgsNodes.isNotEmpty() || jgsNodes.isNotEmpty())) {
                activity?.unregisterReceiver(rewardReceiver)
            }

        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception onDestroy: ${e.message}")
        }
    }

    /**
     * Removes every pending post on handler, including rewardRunnable, so no reward popup appears
     * after the fragment leaves the screen, and dismisses the popup already shown.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
        try {
            rewardCard?.dismiss()
        } catch (ex: Exception) {
            Utils.logMessage(0, tag, "Exception onPause: ${ex.message}")
        }
    }

    /**
     * Refreshes what may have changed while away: the name line, the header when Utils and this
     * fragment both say logged in, and the placement event on each resume.
     */
    override fun onResume() {
        super.onResume()
        val pId = Utils.pendingGameUrl.length
        if (pId > 0) {
            binding.textViewName.text = Utils.stripQuotes(Utils.pendingGameUrl)
        }
        if (Utils.isLoggedIn && loggedIn) {
            loadHeaders("profile updated")
        }
        val context = context
        if (context != null) {
            EventTracker(context).trackPlacement(profileId, channelName, channelId, recommendationAlgo)
        }
        // Utils.isVisible is set by the rewards card click before leaving, so the first resume
        // after that refreshes the reward hint and balance once and clears the flag.
        if (loggedIn && Utils.isVisible) {
            loadRewardInfo()
            Utils.isVisible = false
            binding.textViewBalance.text = Utils.formatCompactNumber(Utils.statusCode)
        }
        // pendingJgsLoad applies only once jgsnode rows exist.
        if (pendingJgsLoad && loadedJgsNodes.isNotEmpty()) {
            pendingJgsLoad = false
            loadJgsNodes(true)
        }
    }

    /**
     * Starts the request for every stored arena row, passing categoryId as the element id and
     * elementContentCount in the erefId slot. A missing key throws before loadArenaList's own try,
     * so the catch here ends the loop and later arena rows are not requested.
     */
    fun loadArena() {
        try {
            for ((position, node) in arenaNodes) {
                val elementId = node.getString("categoryId")
                val erefId = node.getString("elementContentCount")
                loadArenaList(position, elementId, erefId, node)
            }
        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception loadArena: ${e.message}")
        }
    }

    /**
     * Wires the screen once the view exists. The ViewModel and its repository are set up, and the
     * list and adapter attached, before getHome, so results have somewhere to go; then the header
     * is filled, the retry button wired, the logged-in header set up and the scroll listener
     * added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lottieLoading.setAnimation("home_loading.json")
        Utils.loadLottieAnimation(binding.lottieAnimationError, "error.json")
        Utils.loadLottieAnimation(binding.lottieGift, "gift.json")
        // The ViewModel is scoped to the fragment, but its arena LiveData are observed with the
        // activity as owner.
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        val context = context
        if (context != null) {
            homeViewModel.initRepo(context)

            if (Utils.isIndianSuperLeague) {
                (DeeplinkJobs.getInstance(context) as DeeplinkJobs).resolvePending()
            }
        }

        recyclerView = binding.recyclerViewSecondary
        recyclerView.setHasFixedSize(false)
        // With nested scrolling off, paging depends on the listener on nestedScrollView set below.
        recyclerView.isNestedScrollingEnabled = false
        // The rows list shows items through the home's ItemAdapter; parseHome and the row callbacks
        // notify it as items fill in.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = ItemAdapter(this, requireContext(), items, profileId)
        recyclerView.adapter = adapter

        // On a fresh fragment currentPage is 1, so this asks for the first page.
        getHome(currentPage.toString())

        loadHeaders("onViewCreated")

        binding.buttonRetry.visibility = View.GONE
        // The retry button starts hidden; when shown and pressed, it restores the loading state
        // and asks for currentPage again.
        binding.buttonRetry.setOnClickListener {
            binding.lottieLoading.visibility = View.VISIBLE
            binding.layoutError.visibility = View.GONE
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
            getHome(currentPage.toString())
        }

        if (loggedIn) {
            // The divider shows only when Utils.gameList is null or empty.
            val gameCount = Utils.gameList?.size ?: 0
            binding.divider.visibility = if (gameCount > 0) View.GONE else View.VISIBLE
            binding.cardViewHeader.visibility = View.VISIBLE
            JSONObject().put("code", "1001")
            // Utils.isTv9() hides both the crowns and rewards layouts.
            if (Utils.isTv9()) {
                binding.layoutCrowns.visibility = View.GONE
            } else {
                binding.layoutCrowns.visibility = View.VISIBLE
            }
            if (Utils.isTv9()) {
                binding.layoutRewards.visibility = View.GONE
            } else {
                binding.layoutRewards.visibility = View.VISIBLE
            }

            binding.cardViewCrowns.setOnClickListener {
                getContext()?.let { context ->
                    appTracker.markClickEvent(context.getString(R.string.tracker_crowns_category), context.getString(R.string.tracker_crowns_action), "", "", "", "", "", "")
                    Navigator.toAppEconomyCrown(context)
                }
            }
            binding.cardViewRewards.setOnClickListener {
                // Set before leaving for the redeem screen: onResume reads isVisible to refresh
                // rewards, and loadRewardInfo reads isDarkMode, hiding the tooltip while it is
                // true.
                Utils.isVisible = true
                Utils.isDarkMode = true
                getContext()?.let {
                    Navigator.toRedeem(it, "1")
                    // Stores Utils.gameCount under accessGiftKey as an integer.
                    Utils.putDataToSP(it, Utils.accessGiftKey, Utils.gameCount, Utils.PrefType.INTEGER)
                }
            }
            binding.imageViewProfile.setOnClickListener {
                getContext()?.let {
                    Navigator.toProfile(it)
                }
            }
            binding.layoutProfile.setOnClickListener {
                getContext()?.let {
                    Navigator.toProfile(it)
                }
            }
            // Built once here with the balance of this moment; later balance updates do not change
            // it.
            binding.cardViewRewards.contentDescription =
                "You have " + Utils.statusCode + " crowns. Click to earn more or redeem."
        } else {
            binding.cardViewHeader.visibility = View.GONE
        }
        // Added for both logged-in and logged-out users.
        setScrollListener()
    }

    /**
     * Picks an element's image for a row view type. For a view type in the portrait, square or
     * landscape set, the last entry of availableIconSizes with that name wins, and no match gives
     * ""; a matching entry with a null image gives the text "null". When availableIconSizes is
     * null, or the view type is in no set, the last branch decides. Example: viewType 5 with sizes
     * landscape A then landscape B gives B.
     */
    fun getElementImage(element: HomeElement?, viewType: Any?): String {
        var result = ""
        if (element?.availableIconSizes != null && viewType in portraitViewTypes) {
            result = ""
            for (image in element.availableIconSizes) {
                val orientation = image?.name ?: ""
                if (orientation == "portrait") {
                    result = image?.image.toString()
                }
            }
        } else if (element?.availableIconSizes != null && viewType in squareViewTypes) {
            result = ""
            for (image in element.availableIconSizes) {
                val orientation = image?.name ?: ""
                if (orientation == "square") {
                    result = image?.image.toString()
                }
            }
        } else if (element?.availableIconSizes != null && viewType in landscapeViewTypes) {
            result = ""
            for (image in element.availableIconSizes) {
                val orientation = image?.name ?: ""
                if (orientation == "landscape") {
                    result = image?.image.toString()
                }
            }
        } else {
            // Outside the three sets, 15, 34 and 35 use imageUrl; 19, 20 and 29 prefer videoUrl;
            // every other view type gets "".
            if (viewType == 15 || viewType == 34 || viewType == 35) {
                return element?.imageUrl ?: result
            }
            if (viewType != 19 && viewType != 20 && viewType != 29) {
                return result
            }
            // Example: viewType 19 with an empty videoUrl returns imageUrl, or "" when that is
            // null too.
            return if (!element?.videoUrl.isNullOrEmpty()) {
                element?.videoUrl ?: result
            } else {
                element?.imageUrl ?: result
            }
        }
        return result
    }

    /**
     * Turns a page of home elements into rows appended to items and returns items itself, or null
     * after an exception; rows appended before the exception stay. Only jgsnode, slider, category,
     * arena and tab elements are kept, and slider, category and tab ones also need details to be
     * null or non-empty. Example: with 3 rows already, a jgsnode, a slider with one ad element and
     * a category land at 3, 4 (the ad), 5 and 6, and jgsNodes gets key 3.
     */
    fun optimiseResponse(data: List<HomeResponseItem?>?): ArrayList<MainResponseItem>? {
        try {
            if (data != null) {
                positionOffset = items.size
                var index = 0
                for (item in data) {
                    val gameList = ArrayList<OptimizedDetailsItem>()
                    val tabList = ArrayList<OptimizedDetailsItem>()
                    val type = item?.elementType ?: ""
                    if ((type == "jgsnode" || type == "slider" || type == "category" || type == "arena" || type == "tab") &&
                        (item?.details == null || type == "jgsnode" || type == "arena" || item.details.isNotEmpty())
                    ) {
                        // A numeric view type can arrive as a Double, and 14.0 does not equal the
                        // Int 14 in the view type sets, so it is turned into an Int first.
                        if (item?.viewType is Double) {
                            item.viewType = (item.viewType as Double).toInt()
                        }
                        // An Int view type must be 0 to 44 and a text one C1 to C8; any other
                        // kind, null included, is accepted. Example: 45 and "C9" drop the element,
                        // 14 and "C3" keep it.
                        val isKnownViewType = if (item?.viewType is Int) {
                            item.viewType in 0..44
                        } else {
                            item?.viewType !is String || item.viewType == "C1" || item.viewType == "C2" ||
                                item.viewType == "C3" || item.viewType == "C4" || item.viewType == "C5" ||
                                item.viewType == "C6" || item.viewType == "C7" || item.viewType == "C8"
                        }
                        if (isKnownViewType) {
                            when (type) {
                                "jgsnode" -> {
                                    val node = JSONObject()
                                    node.put("bgHexCode", Utils.mapDarkColor(item?.bgHexCode ?: "#00000000"))
                                    node.put("bgImage", item?.bgImage ?: "")
                                    node.put("elementName", item?.elementName ?: "")
                                    node.put("description", item?.description ?: "")
                                    // Default 8 when the element has no view type.
                                    node.put("viewType", item?.viewType ?: 8)
                                    node.put("type", type)
                                    node.put("see_all", item?.seeAll ?: false)
                                    node.put("elementId", item?.elementId.toString())
                                    node.put("erefId", item?.erefId ?: 0)
                                    // Only the first data provider is read. An empty dataProviders
                                    // list gives an empty dp and url.
                                    node.put("dp", item?.jGSNODE?.getOrNull(0)?.dp ?: "")
                                    node.put("url", item?.jGSNODE?.getOrNull(0)?.url ?: "")
                                    // The key is positionOffset (the number of rows items held
                                    // before this call) plus the number of rows this call has
                                    // added so far: the index in items of the placeholder row
                                    // appended below.
                                    jgsNodes[positionOffset + index] = node
                                }
                                "slider" -> {
                                    // Each detail becomes a card, except ad-source elements in
                                    // view types 18, 31, 32 and 33, which become rows of their
                                    // own.
                                    if (item?.details != null) {
                                        for (element in item.details) {
                                            val action = element?.actionType ?: ""
                                            var title = element?.ctaURL ?: ""
                                            var name = element?.name ?: ""
                                            var genre = element?.description ?: ""
                                            var source = element?.source ?: "jiogames"
                                            var image = getElementImage(element, item.viewType)
                                            // For view type 15, source carries the element's
                                            // videoUrl rather than its source.
                                            if (item.viewType == 15) {
                                                source = element?.videoUrl ?: ""
                                            }
                                            // In view type 0 an ad-source element's name becomes
                                            // its adspot key, and it stays a card.
                                            if (item.viewType == 0 && source == "jioads") {
                                                name = element?.adspotKey ?: ""
                                            }
                                            if (!(item.viewType == 18 || item.viewType == 31 || item.viewType == 32 || item.viewType == 33) ||
                                                source != "jioads"
                                            ) {
                                                var renderType = "HTML"
                                                val gameUrl: String
                                                val appIdNumber: Int
                                                val order: Int
                                                val flag: Int
                                                val games = element?.games
                                                // game_launch matches exactly, game_detail in any
                                                // letter case; the entry must carry games, and only
                                                // the first game is read. For such an entry source
                                                // is reset to element.source, so view type 15 keeps
                                                // videoUrl as source only for other entries.
                                                if ((action == "game_launch" || action.lowercase(Locale.ROOT) == "game_detail") &&
                                                    !games.isNullOrEmpty()
                                                ) {
                                                    renderType = element?.gamePlatform ?: renderType
                                                    val game = games[0]
                                                    source = element?.source ?: ""
                                                    appIdNumber = game?.gameId ?: 0
                                                    name = game?.name ?: ""
                                                    genre = game?.genres?.firstOrNull() ?: ""
                                                    title = game?.playUrl ?: ""
                                                    order = game?.orientation ?: 0
                                                    gameUrl = game?.getLivePlayUrl() ?: ""
                                                    flag = game?.getPayable() ?: 0
                                                    // Here too the last matching variant wins; the
                                                    // starting image is the banner for landscape rows
                                                    // and the game icon otherwise.
                                                    if (item.viewType in landscapeViewTypes) {
                                                        image = game?.banner ?: ""
                                                        if (game?.availableIconSizes != null) {
                                                            for (variant in game.availableIconSizes) {
                                                                val orientation = variant?.name ?: ""
                                                                if (orientation == "landscape") {
                                                                    image = variant?.image.toString()
                                                                }
                                                            }
                                                        }
                                                    } else if (item.viewType in portraitViewTypes) {
                                                        image = game?.getIcon() ?: ""
                                                        if (game?.availableIconSizes != null) {
                                                            for (variant in game.availableIconSizes) {
                                                                val orientation = variant?.name ?: ""
                                                                if (orientation == "portrait") {
                                                                    image = variant?.image.toString()
                                                                }
                                                            }
                                                        }
                                                    } else if (item.viewType in squareViewTypes) {
                                                        image = game?.getIcon() ?: ""
                                                        if (game?.availableIconSizes != null) {
                                                            for (variant in game.availableIconSizes) {
                                                                val orientation = variant?.name ?: ""
                                                                if (orientation == "square") {
                                                                    image = variant?.image.toString()
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Entries that are not game launches get these
                                                    // defaults, while image, name, genre and title keep
                                                    // the element's own values.
                                                    renderType = "HTML"
                                                    gameUrl = ""
                                                    appIdNumber = 0
                                                    flag = 0
                                                    order = 0
                                                }
                                                // Image precedence, lowest to highest:
                                                // getElementImage, the game's variant,
                                                // element.imageUrl, then the promo image of the
                                                // row's size.
                                                if (!element?.imageUrl.isNullOrEmpty()) {
                                                    image = element?.imageUrl ?: ""
                                                }
                                                if (!element?.promoImage.isNullOrEmpty()) {
                                                    if (item.viewType in squareViewTypes) {
                                                        // When no image has the wanted size, the
                                                        // image chosen above is kept.
                                                        element?.promoImage?.firstOrNull { it?.size == "square" }?.image?.let { image = it }
                                                    } else if (item.viewType in landscapeViewTypes) {
                                                        element?.promoImage?.firstOrNull { it?.size == "landscape" }?.image?.let { image = it }
                                                    } else {
                                                        element?.promoImage?.firstOrNull { it?.size == "portrait" }?.image?.let { image = it }
                                                    }
                                                }
                                                // Spaces are removed from the image URL, so "a
                                                // b.png" becomes "ab.png".
                                                val imageUrl = image.replace(" ", "")
                                                val gameDetails = if (!element?.games.isNullOrEmpty()) element?.games?.get(0) else null
                                                val bgColor = element?.bgHexCode ?: "#00000000"
                                                val appId = appIdNumber.toString()
                                                // The element's clickUrl is stored as
                                                // arenaGamePlayUrl, while the item's clickUrl gets
                                                // ctaURL, or playUrl for game launches.
                                                val link = element?.clickUrl ?: ""
                                                gameList.add(
                                                    OptimizedDetailsItem(
                                                        platform = renderType, image = imageUrl, bgColor = bgColor, actionType = action,
                                                        subtitle = genre, orientation = order, source = source, id = appId, title = name,
                                                        clickUrl = title, videoUrl = gameUrl, arenaGamePlayUrl = link, isPayable = flag, games = gameDetails
                                                    )
                                                )
                                            } else {
                                                // The ad becomes its own row, appended before the
                                                // slider's row, with the slider's header fields and
                                                // the adspot key; index moves on so later keys stay
                                                // aligned.
                                                Utils.logMessage(1, tag, "processing Ads for adSpot: ${element?.adspotKey}")
                                                val adBgColor = Utils.mapDarkColor(item.bgHexCode ?: "#00000000")
                                                val adBgImage = item.bgImage ?: ""
                                                val adElementName = item.elementName ?: ""
                                                val adDescription = item.description ?: ""
                                                val adViewType: Any = item.viewType ?: 0
                                                val adSeeAll = item.seeAll ?: false
                                                val adErefId = item.erefId ?: 0
                                                val adSpot = element?.adspotKey ?: ""
                                                items.add(
                                                    MainResponseItem(
                                                        adSpot = adSpot, bgColor = adBgColor, image = adBgImage,
                                                        subTitle = adDescription, viewType = adViewType, seeAll = adSeeAll,
                                                        details = gameList, title = adElementName, type = type,
                                                        elementId = "", eRefId = adErefId
                                                    )
                                                )
                                                index++
                                            }
                                        }
                                    }
                                }
                                "tab" -> {
                                    if (item?.details != null) {
                                        // The index the tab row appended below will get. The first
                                        // tab's items are requested at once with erefId 0, using
                                        // its ctaURL as the query source.
                                        val position = positionOffset + index
                                        // details is non-empty here: an empty list fails the
                                        // filter above, so first() has an element.
                                        val firstElement = item.details.first()
                                        loadTabItems(position, 0, firstElement?.ctaURL ?: "")
                                        for (element in item.details) {
                                            var image = getElementImage(element, item.viewType)
                                            if (image.isEmpty()) {
                                                image = element?.iconUrl ?: ""
                                            }
                                            if (!element?.imageUrl.isNullOrEmpty()) {
                                                image = element?.imageUrl ?: ""
                                            }
                                            val action = element?.actionType ?: ""
                                            val bgColor = element?.bgHexCode ?: "#00000000"
                                            val title = element?.ctaURL ?: ""
                                            // order defaults to 1, and the name comes from the
                                            // element, not from its game.
                                            val order = element?.game?.orientation ?: 1
                                            val appId = element?.game?.id.toString()
                                            val name = element?.name ?: ""
                                            val genre = element?.categories?.getName() ?: ""
                                            val renderType = element?.gamePlatform ?: " HTML"
                                            val url = element?.livePlayUrl ?: ""
                                            val extra: Any = element?.isPayable ?: false
                                            tabList.add(
                                                OptimizedDetailsItem(
                                                    platform = renderType, image = image, bgColor = bgColor, actionType = action,
                                                    subtitle = genre, orientation = order, source = "jioGames", id = appId, title = name,
                                                    clickUrl = title, videoUrl = url, isPayable = extra
                                                )
                                            )
                                        }
                                        // The tab entries travel as JSON and are read back in parseTabNodes
                                        val tabsJson = Gson().toJson(tabList)
                                        val node = JSONObject()
                                        node.put("bgHexCode", Utils.mapDarkColor(item.bgHexCode ?: "#00000000"))
                                        node.put("bgImage", item.bgImage ?: "")
                                        node.put("elementName", item.elementName ?: "")
                                        node.put("description", item.description ?: "")
                                        node.put("viewType", item.viewType ?: "C1")
                                        node.put("type", type)
                                        node.put("see_all", item.seeAll ?: false)
                                        node.put("elementId", item.elementId.toString())
                                        node.put("erefId", item.erefId ?: 0)
                                        node.put("categoryId", item.categoryId ?: 0)
                                        node.put("content_type", item.contentType)
                                        node.put("elementContentCount", item.elementContentCount)
                                        // The tab list is stored as a JSON string because the node
                                        // is a JSONObject; parseTabNodes turns it back into
                                        // OptimizedDetailsItem entries.
                                        node.put("tabs", tabsJson)
                                        // Keyed like jgsNodes, by the index the row appended below
                                        // will get.
                                        tabNodes[positionOffset + index] = node
                                    }
                                }
                                "category" -> {
                                    // Each detail becomes a card with actionType "category"; the
                                    // name is the game's gameName, unlike tab entries, which use
                                    // the element name.
                                    if (item?.details != null) {
                                        for (element in item.details) {
                                            var image = getElementImage(element, item.viewType)
                                            if (image.isEmpty()) {
                                                image = element?.iconUrl ?: ""
                                            }
                                            if (!element?.imageUrl.isNullOrEmpty()) {
                                                image = element?.imageUrl ?: ""
                                            }
                                            val imageUrl = image.replace(" ", "")
                                            val bgColor = element?.bgHexCode ?: "#00000000"
                                            val title = element?.ctaURL ?: ""
                                            val order = element?.game?.orientation ?: 1
                                            val appId = element?.game?.id.toString()
                                            val name = element?.game?.gameName ?: ""
                                            val genre = element?.categories?.getName() ?: ""
                                            val renderType = element?.gamePlatform ?: " HTML"
                                            val url = element?.livePlayUrl ?: ""
                                            val extra = element?.isPayable
                                            gameList.add(
                                                OptimizedDetailsItem(
                                                    platform = renderType, image = imageUrl, bgColor = bgColor, actionType = "category",
                                                    subtitle = genre, orientation = order, source = "jioGames", id = appId, title = name,
                                                    clickUrl = title, videoUrl = url, isPayable = extra
                                                )
                                            )
                                        }
                                    }
                                }
                                "arena" -> {
                                    // The arena row starts empty; loadArena's request later
                                    // replaces it through parseArenaTournament's path.
                                    val node = JSONObject()
                                    node.put("bgHexCode", Utils.mapDarkColor(item?.bgHexCode ?: "#00000000"))
                                    node.put("bgImage", item?.bgImage ?: "")
                                    node.put("elementName", item?.elementName ?: "")
                                    node.put("description", item?.description ?: "")
                                    node.put("viewType", item?.viewType ?: "C1")
                                    node.put("type", type)
                                    node.put("see_all", item?.seeAll ?: false)
                                    node.put("elementId", item?.elementId.toString())
                                    node.put("erefId", item?.erefId ?: 0)
                                    node.put("categoryId", item?.categoryId ?: 0)
                                    node.put("content_type", item?.contentType)
                                    node.put("elementContentCount", item?.elementContentCount)
                                    arenaNodes[positionOffset + index] = node
                                }
                            }
                            // Every kept element, whatever its type, appends one row here with its
                            // header fields; jgsnode and arena rows start with empty details and
                            // are filled later.
                            val bgColor = Utils.mapDarkColor(item?.bgHexCode ?: "#00000000")
                            val bgImage = item?.bgImage ?: ""
                            val elementName = item?.elementName ?: ""
                            val description = item?.description ?: ""
                            val viewType: Any = item?.viewType ?: 0
                            val seeAll = item?.seeAll ?: false
                            // A null elementId becomes "0".
                            val elementId = (item?.elementId ?: 0).toString()
                            val erefId = item?.erefId ?: 0
                            items.add(
                                MainResponseItem(
                                    bgColor = bgColor, image = bgImage, subTitle = description, viewType = viewType,
                                    seeAll = seeAll, details = gameList, tabs = tabList, activeTab = 0,
                                    title = elementName, type = type, elementId = elementId, eRefId = erefId
                                )
                            )
                            // Each items.add in this method is paired with index++, so
                            // positionOffset + index stays equal to items.size during the call.
                            index++
                        }
                    }
                }
            }
            return items
        } catch (e: Exception) {
            Utils.logMessage(0, tag, "exception optimiseResponse: ${e.message}")
            return null
        }
    }

    /**
     * Gives callback classes that hold the fragment a route to parseArenaTournament and to the
     * private tag.
     */
    companion object {
        /** The arena tournament list of the row at position, as TournamentFetchCallback hands it over. */
        fun updateArenaTournament(owner: JioGamesHomeFragment, position: Int, contentCount: String, node: JSONObject, response: ViewAllResponse) =
            owner.parseArenaTournament(position, contentCount, node, response)

        /** The fragment's log tag, for its callbacks. */
        fun getTag(owner: JioGamesHomeFragment): String = owner.tag
    }
}
