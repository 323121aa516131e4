/*
 * Hosts a home screen made of a horizontal header-tab row and one child container, and swaps a
 * different child fragment into that container for each tab the user picks. onAttach captures the
 * child fragment manager and registers for SDK login events. onCreateView builds the view binding
 * and shares the tab RecyclerView through Utils. onViewCreated sets up tracking, ads, the offline
 * sheet and the view model. Headers load from the button click (showHomeContent) or from
 * onHomeLoaded, and each tab click comes back through onResult, which dispatches on the item's
 * actionType. Every loader removes the tracked currentFragment, replaces the container, records
 * the new child and hides the loading animation, so these steps must stay together.
 */
package pe

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import app.ui.AppTracker
import app.ui.ArenaHomeFragment
import app.ui.HomeViewModel as ArenaViewModel
import app.ui.CategoryData
import app.ui.CategoryListFragment
import app.ui.ActionItem as DetailsAssetsItem
import app.ui.EmptySongsCallback
import app.ui.EsportsFragment
import app.ui.FactoryProvider
import app.ui.HeaderTabAdapter
import app.ui.JioGamesHomeBinding
import app.ui.LiveFragment
import app.ui.NetworkErrorDialog
import app.ui.ResultCallback2
import app.ui.SliderListFragment
import app.ui.JioGamesHomeFragment as Template
import app.ads.JioAdManager
import app.ads.R
import app.util.DeeplinkJobs
import app.util.EventTracker
import app.util.GamesSdk
import app.util.JioGamesSdkManager
import app.util.Navigator
import app.util.UtilApi
import app.util.Utils
import app.util.MiniAppManager.PrefType
import androidx.viewbinding.ViewBindings as BindingViews
import com.galsavik.jiogamessdk.utils.ctaUrl

/**
 * Implements LoginEventListener so SDK callbacks reach onHomeLoaded, onCurrencyLoaded and
 * onLoginComplete, and ResultCallback2 so header tab clicks reach onResult.
 */
class JioGamesHomeFragment : Fragment(), JioGamesSdkManager.LoginEventListener, ResultCallback2 {
    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroyView. Every
     * use goes through ?. or a null check because SDK and tab callbacks can arrive while no view
     * exists.
     */
    var binding: JioGamesHomeBinding? = null

    /**
     * Created through FactoryProvider in onViewCreated and used there only to initialise ads.
     */
    private var homeConfig: JioAdManager? = null
    /**
     * Assigned in onViewCreated when a context exists. Each onResult branch calls it, so a tab
     * result arriving before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var appTracker: AppTracker
    /**
     * Assigned only when the game list has more than one entry, so it stays uninitialised for
     * single-entry lists.
     */
    lateinit var headerAdapter: HeaderTabAdapter
    private var viewModel: ArenaViewModel? = null

    /**
     * The child most recently committed into fragmentContainer. Each loader removes it before
     * replacing, and onCurrencyLoaded checks its type.
     */
    private var currentFragment: Fragment? = null
    /**
     * childFragmentManager captured in onAttach, which runs before any loader can be called.
     * watchHomeFragment reads childFragmentManager directly instead.
     */
    private lateinit var fragmentManager: FragmentManager

    /**
     * Session id captured when headers come from a non-empty list. Click events send it through
     * orEmpty, so it is reported as empty until then.
     */
    private var sourceTag: String? = null
    private val logTag = "JioGamesHomeFragment"
    /**
     * Zero-based position of the last clicked tab, -1 before any click. Click events report it
     * one-based, so position 0 is sent as "1".
     */
    private var currentTab = -1
    /**
     * Chooses the "g_hm" or "g_tmp" tag in onResume and in loadGameFragment2. A template tab click
     * sets it to true only for position 0.
     */
    var isHomeTab = true
    /**
     * Lazy, so the dialog shown in onViewCreated is the same instance that onHomeLoaded checks and
     * dismisses.
     */
    private val noInternetSheet by lazy { NetworkErrorDialog() }

    /**
     * Runs before any view exists, so only the non-view setup happens here: the fragment manager,
     * the login listener, the first-launch notice and the hero banner.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            fragmentManager = childFragmentManager
        } catch (e: Exception) {
            Utils.logMessage(0, logTag, "exception fragmentManager init: ${e.message}")
        }
        // Registers this fragment under a fixed listener key so the SDK manager can deliver the
        // login callbacks.
        JioGamesSdkManager.getInstance(context).registerLoginListener(2233235, this)

        // The notice is shown only while the stored first-launch flag is 0 and Utils.isJioChat()
        // is true. The flag is written as 1 before the toast, so it shows once. If activity is
        // null, nothing is written and the check repeats on the next attach.
        if (Utils.getFirstLaunchFromSP(context) == 0 && Utils.isJioChat()) {
            try {
                activity?.let {
                    Utils.putDataToSP(context, Utils.getFirstLaunchKey(), 1, PrefType.INTEGER)
                    Toast.makeText(it, "We have updated our Terms & Condition / Privacy Policy. Same can be found under the profile section", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Utils.logMessage(0, logTag, "exception putting data to SP: ${e.message}")
            }
        }
        // Saves the default hero entry on every attach, not just on the first launch.
        showKeepLookingBanner()
    }

    override fun onResume() {
        super.onResume()

        // Reports the placement each time the fragment resumes. The tag follows isHomeTab, so
        // after a non-zero template tab it is "g_tmp".
        context?.let {
            if (isHomeTab) {
                EventTracker(it).trackPlacement("g_hm", "", "", "")
            } else {
                EventTracker(it).trackPlacement("g_tmp", "", "", "")
            }
        }
    }

    /**
     * Loads dynamic headers for the RecyclerView
     */
    private fun loadDynamicHeaders() {
        Utils.logMessage(1, logTag, "getDynamicHeaders, ${Utils.getGameList()}")

        // The tab adapter needs both a context and the RecyclerView, so it returns quietly when
        // either is missing.
        val context = context ?: return
        if (binding == null) return

        val gameData = Utils.getGameList()
        // A null or empty list triggers a header fetch. Its empty callback loads the game template
        // for the stored version id, reading isHomeTab when the callback fires.
        if (gameData.isNullOrEmpty()) {
            UtilApi.Instance.fetchHomeHeaders(context, object : EmptySongsCallback {
                override fun onEmptySongs() {

                    loadGameFragment2(Utils.getGameVersionId(context).toString(), isHomeTab)

                }
            })


        } else {
            sourceTag = Utils.getSessionId()

            // The tab row is shown only for two or more entries. The elvis operator binds before
            // ">", so a null list counts as 0 and the row stays hidden.
            if (Utils.getGameList()?.size ?: 0 > 1) {
                // Set up the RecyclerView for the header tabs
                headerAdapter = HeaderTabAdapter(binding!!.recyclerView, context, Utils.getGameList()!!).apply {
                    // Tab clicks from the adapter come back to onResult on this fragment.
                    setListener(this@JioGamesHomeFragment)
                }

                // Configure the RecyclerView with a horizontal LinearLayoutManager
                binding!!.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding!!.recyclerView.adapter = headerAdapter
                binding!!.recyclerView.visibility = View.VISIBLE

            }
            // Load the default game fragment

            val firstItem = Utils.getGameList()?.get(0)

            // The first entry's templateId is preferred, with the stored game version id as the
            // fallback. For example, templateId 12 loads "12", and a null templateId loads the
            // version id.
            val itemId: Any = firstItem?.templateId ?: Utils.getGameVersionId(context)
            loadGameFragment2(itemId.toString(), isHomeTab)

        }
    }

    /**
     * Loads a game fragment based on the provided tID
     */
    fun loadGameFragment2(tID: String, isHome: Boolean) {
        // Builds a new template fragment, tags it "g_hm" or "g_tmp" from isHome, gives it the tab
        // id, then swaps it into the container. Callable from outside, for example by the
        // header-fetch callback.
        Utils.logMessage(4, logTag, "loadGameFragment(tid: $tID, isHomeTab: $isHome)")
        try {
            val gameFragment: Fragment = Template().apply {
                if (isHome) {
                    setProfileIds("g_hm")
                } else {
                    setProfileIds("g_tmp")
                }
                setGameTabAndLogin(tID, isHome)
            }

            // commit() only schedules the transaction. Committing after the host state is saved
            // throws IllegalStateException, which the catch below logs.
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            currentFragment?.let {
                Utils.logMessage(0, logTag, "removing fragment: $it")
                transaction.remove(it)
            }

            transaction.replace(R.id.fragmentContainer, gameFragment)
            transaction.commit()
            // Updated right after commit, before the transaction has executed, so onCurrencyLoaded
            // sees the new child at once.
            currentFragment = gameFragment
            // Hides the loading animation that showHomeContent or onResult made visible.
            binding?.lottieView?.visibility = View.GONE
        } catch (e: Exception) {
            Utils.logMessage(0, logTag, "exception loadGameFragment: ${e.message}")
        }
    }

    /**
     * Loads the arena home fragment (with transaction)
     */
    private fun loadArenaHomeFragment() {
        Utils.logMessage(4, logTag, "arenaHomeFragment")
        try {
            // Same swap sequence as loadGameFragment2, with the arena home fragment used for
            // template id -101.
            val arenaFragment = ArenaHomeFragment()
            val transaction = fragmentManager.beginTransaction()
            currentFragment?.let {
                Utils.logMessage(0, logTag, "removing fragment: $it")
                transaction.remove(it)
            }
            transaction.replace(R.id.fragmentContainer, arenaFragment)
            transaction.commit()
            currentFragment = arenaFragment
            binding?.lottieView?.visibility = View.GONE

        } catch (e: Exception) {
            Utils.logMessage(0, logTag, "exception arenaHomeFragment: ${e.message}")
        }

    }

    /**
     * Loads the eSports home fragment (with transaction)
     */
    private fun loadESportsHomeFragment() {
        Utils.logMessage(4, logTag, "eSportsHomeFragment")
        try {
            // Same swap sequence, with the esports fragment used for template id -103.
            val eSportsFragment = EsportsFragment()
            val transaction = fragmentManager.beginTransaction()
            currentFragment?.let {
                Utils.logMessage(0, logTag, "removing fragment: $it")
                transaction.remove(it)
            }
            transaction.replace(R.id.fragmentContainer, eSportsFragment)
            transaction.commit()
            currentFragment = eSportsFragment
            binding?.lottieView?.visibility = View.GONE

        } catch (e: Exception) {
            Utils.logMessage(0, logTag, "exception eSportsHomeFragment: ${e.message}")
        }

    }

    /**
     * Displays home content
     */
    private fun showHomeContent(view: View) {
        // Swaps the layout2 panel for layout1, shows the loading animation, then starts the header
        // load. A loader hides the animation again once a child is committed.
        binding?.layout2?.visibility = View.GONE
        binding?.layout1?.visibility = View.VISIBLE

        binding?.lottieView?.visibility = View.VISIBLE
        loadDynamicHeaders()

    }

    /**
     * Performs click on the first item in the RecyclerView's ViewHolder
     */
    private fun performFirstItemClick() {
        // Uses the RecyclerView stored in Utils by onCreateView. If position 0 is not laid out,
        // findViewHolderForAdapterPosition returns null and no click happens.
        val viewHolder = Utils.getRecyclerView()?.findViewHolderForAdapterPosition(0)
        Utils.logMessage(1, "TAG", "performClick viewHolder?.itemView: ${viewHolder?.itemView}")
        val itemView = viewHolder?.itemView ?: return
        itemView.performClick()
    }

    /**
     * Saves the default hero banner entry
     */
    private fun showKeepLookingBanner() {
        // Stores a fixed deep link, icon and title as the hero entry through Utils.
        Utils.saveHeroObject(
            "app://com.example.app/dl/dashboard_games?aId=0",
            "https://cdn.example/mc/sp/miniapp/logo/GamesIcon128.png",
            "Keep looking for games",
            false
        )
    }

    /**
     * Loads the watch home fragment
     */
    private fun watchHomeFragment() {
        Utils.logMessage(4, logTag, "watchHomeFragment")
        try {
            // Same swap sequence for template id -102. onResult calls Utils.setReady(false) just
            // before this.
            val watchFragment = LiveFragment()
            val transaction = childFragmentManager.beginTransaction()
            currentFragment?.let {
                Utils.logMessage(0, logTag, "removing fragment: $it")
                transaction.remove(it)
            }
            transaction.replace(R.id.fragmentContainer, watchFragment)
            transaction.commit()
            currentFragment = watchFragment
            binding?.lottieView?.visibility = View.GONE

        } catch (e: Exception) {
            Utils.logMessage(0, logTag, "exception watchHomeFragment: ${e.message}")
        }
    }

    /**
     * Scrolls the tab row back to the start, then clicks the first tab so its content loads.
     */
    fun scrollToTopAndClick() {
        try {

            // Scroll to the first item in the RecyclerView
            Utils.getRecyclerView()?.smoothScrollToPosition(0)

            // Click the first item after 500 ms
            Handler(Looper.getMainLooper()).postDelayed({
                // Perform click on the first item
                performFirstItemClick()
            }, 500)
        } catch (e: Exception) {
            Utils.logMessage(0, logTag, "exception performClick ${e.message}")
        }
    }

    /**
     * Only a template child has a balance to refresh, so every other kind of child is left alone.
     */
    override fun onCurrencyLoaded() {
        Utils.logMessage(1, logTag, "currentFragment is Template ${currentFragment is Template}")
        if (currentFragment is Template) {
            (currentFragment as Template).updateBalance()
        }
    }

    /**
     * SDK callback after login. It loads the SDK home, closes the offline sheet if it is showing,
     * then reloads the headers.
     */
    override fun onHomeLoaded() {
        Utils.logMessage(1, logTag, "loginTriggered: inside jioGamesHomeFrag")
        try {
            context?.let {

                GamesSdk.loadHome(it)
            }

            // isVisible is false when the sheet was never shown, for example when onViewCreated
            // found the device online.
            if (noInternetSheet.isVisible) {
                noInternetSheet.dismiss()
            }

            loadDynamicHeaders()
        } catch (e: Exception) {
            Utils.logMessage(0, logTag, "exception loginTriggered: ${e.message}")
        }

    }

    /**
     * Scrolls the tab into view, shows the loading animation and records the position before
     * checking item. A null item, or an actionType matched by no branch, leaves the animation
     * showing and loads nothing.
     */
    override fun onResult(postion: Int, item: DetailsAssetsItem?) {
        binding?.recyclerView?.smoothScrollToPosition(postion)
        binding?.lottieView?.visibility = View.VISIBLE
        currentTab = postion
        item ?: return
        when (item.actionType) {

            "template" -> {

                // Every branch logs the click with the one-based tab number, the session tag and
                // the item's title.
                context?.let { context ->
                    appTracker.markClickEvent(
                        context.getString(R.string.home),
                        context.getString(R.string.tab),
                        (currentTab + 1).toString(),
                        sourceTag.orEmpty(),
                        item.templateId.toString(),
                        item.title.orEmpty(),
                        "",
                        item.actionType
                    )
                }

                // Ids -101, -102 and -103 open the arena, watch and esports screens. Any other id,
                // or a null id, loads the game template.
                when (item.templateId) {
                    -101 -> loadArenaHomeFragment()

                    -102 -> {
                        Utils.setReady(false)
                        watchHomeFragment()
                    }

                    -103 -> loadESportsHomeFragment()

                    else -> {
                        // Only the first tab counts as home, which also changes the tag used in
                        // onResume.
                        isHomeTab = currentTab == 0

                        context?.let { context ->
                            loadGameFragment2(
                                item.templateId?.toString() ?: Utils.getGameVersionId(context).toString(), isHomeTab
                            )
                        }

                    }
                }

            }

            "game_category" -> {
                try {
                    context?.let { context ->
                        appTracker.markClickEvent(
                            context.getString(R.string.home),
                            context.getString(R.string.tab),
                            (currentTab + 1).toString(),
                            sourceTag.orEmpty(),
                            item.ctaUrl.orEmpty(),
                            item.title.orEmpty(),
                            "",
                            item.actionType.orEmpty()
                        )
                        // Backslashes are stripped before parsing, so an escaped "a\/b?c_id=5"
                        // becomes "a/b?c_id=5". The category list opens only when c_id or recom is
                        // non-empty.
                        item.ctaUrl?.takeIf { it.isNotEmpty() }?.let { unfilteredUrl ->
                            val modifiedJio = item.viewType
                            val itemCtaUrl = unfilteredUrl.replace("\\", "")
                            val cID = Utils.getQueryParameter(itemCtaUrl, "c_id") ?: ""
                            val recom = Utils.getQueryParameter(itemCtaUrl, "recom") ?: ""
                            if (cID.isNotEmpty() || recom.isNotEmpty()) {
                                val fdata = Utils.getQueryParameter(itemCtaUrl, "fdata") ?: ""
                                // Missing or non-numeric values fall back to defaults: limit=abc
                                // gives 15, a missing offset gives 0, and a missing eref_id gives
                                // 0.
                                val limit = Utils.getQueryParameter(itemCtaUrl, "limit")?.toIntOrNull() ?: 15
                                val offset = Utils.getQueryParameter(itemCtaUrl, "offset")?.toIntOrNull() ?: 0
                                val gid = Utils.getQueryParameter(itemCtaUrl, "gid") ?: ""
                                val erefId = Utils.getQueryParameter(itemCtaUrl, "eref_id")?.toIntOrNull() ?: 0

                                loadJgsFragment(context, cID, limit, fdata, recom, gid, erefId, offset, modifiedJio)

                            }
                        }
                        // Runs whether or not a category fragment was loaded.
                        Utils.setReady(false)
                    }
                } catch (e: Exception) {
                    Utils.logMessage(0, logTag, "exception game_category: ${e.message}")

                }

            }

            "jgsnode" -> {
                try {
                    context?.let { context ->
                        appTracker.markClickEvent(
                            context.getString(R.string.home),
                            context.getString(R.string.tab),
                            (currentTab + 1).toString(),
                            sourceTag.orEmpty(),
                            item.ctaUrl.orEmpty(),
                            item.title.orEmpty(),
                            "",
                            item.actionType.orEmpty()
                        )
                        // Parses like game_category, but without stripping backslashes and without
                        // a viewType, so CategoryData receives null for it.
                        item.ctaUrl?.takeIf { it.isNotEmpty() }?.let { unfilteredUrl ->
                            val cID = Utils.getQueryParameter(unfilteredUrl, "c_id") ?: ""
                            val recom = Utils.getQueryParameter(unfilteredUrl, "recom") ?: ""
                            if (cID.isNotEmpty() || recom.isNotEmpty()) {
                                val fdata = Utils.getQueryParameter(unfilteredUrl, "fdata") ?: ""
                                val limit = Utils.getQueryParameter(unfilteredUrl, "limit")?.toIntOrNull() ?: 15
                                val offset = Utils.getQueryParameter(unfilteredUrl, "offset")?.toIntOrNull() ?: 0
                                val gid = Utils.getQueryParameter(unfilteredUrl, "gid") ?: ""
                                val erefId = Utils.getQueryParameter(unfilteredUrl, "eref_id")?.toIntOrNull() ?: 0

                                loadJgsFragment(context, cID, limit, fdata, recom, gid, erefId, offset)

                            }
                        }
                        Utils.setReady(false)
                    }
                } catch (e: Exception) {
                    Utils.logMessage(0, logTag, "exception jgsnode: ${e.message}")

                }


            }

            "slider_promo" -> {
                try {
                    context?.let { context ->
                        appTracker.markClickEvent(
                            context.getString(R.string.home),
                            context.getString(R.string.tab),
                            (currentTab + 1).toString(),
                            sourceTag.orEmpty(),
                            item.ctaUrl.orEmpty(),
                            item.title.orEmpty(),
                            "",
                            item.actionType.orEmpty()
                        )

                        item.ctaUrl?.takeIf { it.isNotEmpty() }?.let { unfilteredUrl ->
                            val sliderId = Utils.getQueryParameter(unfilteredUrl, "slider_id")?.toIntOrNull() ?: 0
                            loadSliderFragment(context, sliderId)

                        }
                        Utils.setReady(false)
                    }
                } catch (e: Exception) {
                    Utils.logMessage(0, logTag, "exception slider_promo: ${e.message}")

                }
            }


            "webview" -> {
                // Link branches leave the current child in place and navigate elsewhere, so they
                // mark ready and hide the loading animation themselves.
                Utils.setReady(true)
                binding?.lottieView?.visibility = View.GONE
                context?.let { context ->
                    appTracker.markClickEvent(
                        context.getString(R.string.home),
                        context.getString(R.string.tab),
                        (currentTab + 1).toString(),
                        sourceTag.orEmpty(),
                        item.ctaUrl.orEmpty(),
                        item.title.orEmpty(),
                        "",
                        item.actionType
                    )
                    // An empty or null ctaUrl is logged but opens nothing.
                    item.ctaUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                        Navigator.Instance.toWebPage(context, url, item.title.orEmpty())
                    }
                }


            }

            "ext_link" -> {
                // Mark the event in AppTracker
                Utils.setReady(true)
                binding?.lottieView?.visibility = View.GONE

                context?.let { context ->
                    appTracker.markClickEvent(
                        context.getString(R.string.home),
                        context.getString(R.string.tab),
                        (currentTab + 1).toString(),
                        sourceTag.orEmpty(),
                        item.ctaUrl.orEmpty(),
                        item.title.orEmpty(),
                        "",
                        item.actionType.orEmpty()
                    )
                    // Check if ctaUrl is valid
                    item.ctaUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                        // Open the URL using Navigator
                        Navigator.Instance.toAnywhere(context, url)
                    }
                }
            }


            "intent" -> {
                Utils.setReady(true)
                binding?.lottieView?.visibility = View.GONE
                context?.let { context ->
                    // Mark the event in AppTracker
                    appTracker.markClickEvent(
                        context.getString(R.string.home),
                        context.getString(R.string.tab),
                        (currentTab + 1).toString(),
                        sourceTag.orEmpty(),
                        item.ctaUrl.orEmpty(),
                        item.title.orEmpty(),
                        "",
                        item.actionType.orEmpty()
                    )
                    // Check if ctaUrl is valid
                    item.ctaUrl?.takeIf { it.isNotEmpty() }?.let { url ->

                        if (url.contains("7301")) {
                            Navigator.Instance.showJoinTournamentBottomSheet(context)
                        } else {
                            DeeplinkJobs.getInstance(context).handleUrl(url)
                        }
                    }
                }
            }


            "int_link" -> {
                Utils.setReady(true)
                binding?.lottieView?.visibility = View.GONE

                try {

                    context?.let { context ->
                        val utilData = (Utils.getDataFromSP(
                            context, Utils.getCookieKey(), PrefType.STRING
                        ) ?: "").toString()
                        // Uses the same isFirstRun test as the theme choice in onCreateView, so
                        // the page mode matches the app theme.
                        val utilUserMode = if (Utils.isFirstRun()) "dark" else "light"
                        val cookie = utilData.split(";")
                        if (cookie.isNotEmpty()) {
                            val cookieSplit = cookie[0].split("=")
                            // A first segment without "=", as with an empty stored cookie, skips
                            // both the click event and the navigation.
                            if (cookieSplit.size > 1) {
                                appTracker.markClickEvent(
                                    context.getString(R.string.home),
                                    context.getString(R.string.tab),
                                    (currentTab + 1).toString(),
                                    sourceTag.orEmpty(),
                                    item.ctaUrl.orEmpty(),
                                    item.title.orEmpty(),
                                    "",
                                    item.actionType
                                )

                                item.ctaUrl?.takeIf { it.isNotEmpty() }?.let { u ->
                                    val ctaUrl = "$u?sessionid=${cookieSplit[1]}&mode=$utilUserMode&devicetype=mobile"
                                    Utils.logMessage(4, logTag, "item cta url: $u")
                                    Navigator.Instance.toWebPage(context, ctaUrl, item.title.orEmpty())
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    Utils.logMessage(0, logTag, "exception int_Link: ${e.message}")
                }

            }
        }
    }

    /**
     * Loads the category list fragment for the given query values
     */
    private fun loadJgsFragment(
        context: Context,
        cID: String,
        limit: Int,
        fdata: String,
        recom: String,
        gid: String,
        erefId: Int,
        offset: Int,
        modifiedJio: String? = null
    ) {
        try {
            // Wraps the parsed query values. viewType is the item's viewType for game_category and
            // null for jgsnode.
            val categoryListData = CategoryData(
                context = context,
                offset = offset,
                categoryId = cID,
                erefId = erefId,
                gameId = gid,
                isRecommended = recom,
                filterData = fdata,
                limit = limit,
                viewType = modifiedJio
            )

            // Configures the list with the "Home" label, then follows the usual remove, replace
            // and record sequence.
            val fragment: Fragment = CategoryListFragment().apply {
                setData(categoryListData, "Home")
            }
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            currentFragment?.let {
                Utils.logMessage(0, logTag, "removing fragment: $it")
                transaction.remove(it)
            }

            transaction.replace(R.id.fragmentContainer, fragment)
            transaction.commit()
            currentFragment = fragment
            binding?.lottieView?.visibility = View.GONE
        } catch (e: Exception) {
            Utils.logMessage(0, logTag, "exception loadJGSFragment: ${e.message}")
        }
    }

    /**
     * Load slider fragment
     */
    private fun loadSliderFragment(context: Context, sliderId: Int) {
        Utils.logMessage(4, logTag, "loadSliderFragment")
        try {
            // The static initialize call configures this new instance with the context and slider
            // id before it is committed.
            val sliderFragment = SliderListFragment().apply {
                SliderListFragment.initialize(this, context, sliderId)
            }
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            currentFragment?.let {
                transaction.remove(it)
            }
            transaction.replace(R.id.fragmentContainer, sliderFragment)
            transaction.commit()
            currentFragment = sliderFragment
            binding?.lottieView?.visibility = View.GONE
        } catch (e: Exception) {
            Utils.logMessage(0, logTag, "exception loadSliderFragment: ${e.message}")
        }
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, so a restored bundle without "currentTab"
     * sets position 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Check if savedInstanceState is not null to restore the current tab position
        savedInstanceState?.let {
            // Restore the last selected tab position
            currentTab = it.getInt("currentTab")
        }
    }

    /**
     * The theme is set on the inflater's context before inflating, so the views created here pick
     * it up: dark when isFirstRun is true, light otherwise.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set theme based on first run condition
        if (Utils.isFirstRun()) {
            inflater.context.setTheme(R.style.MyAppDarkTheme)
        } else {
            inflater.context.setTheme(R.style.MyAppLightTheme)
        }

        // Inflate the layout and look up every required view
        val rootView = inflater.inflate(R.layout.j_g_s_home_content, container, false)
        // viewId always holds the id being checked. A missing view exits run via return@run, and
        // the error below names that id. On success, onCreateView returns from inside run, so the
        // code after run executes only on failure.
        var viewId = R.id.button
        run {
            val button = BindingViews.findChildViewById<Button>(rootView, viewId) ?: return@run
            viewId = R.id.layout
            val layout = BindingViews.findChildViewById<ConstraintLayout>(rootView, viewId) ?: return@run
            viewId = R.id.layout1
            val layout1 = BindingViews.findChildViewById<ConstraintLayout>(rootView, viewId) ?: return@run
            viewId = R.id.layout2
            val layout2 = BindingViews.findChildViewById<ConstraintLayout>(rootView, viewId) ?: return@run
            viewId = R.id.fragmentContainer
            // These lookups only confirm the view exists. Their results are not kept in the
            // binding.
            BindingViews.findChildViewById<FrameLayout>(rootView, viewId) ?: return@run
            viewId = R.id.imageView
            BindingViews.findChildViewById<ImageView>(rootView, viewId) ?: return@run
            viewId = R.id.imageView2
            BindingViews.findChildViewById<ImageView>(rootView, viewId) ?: return@run
            viewId = R.id.lottieAnimationView
            BindingViews.findChildViewById<LottieAnimationView>(rootView, viewId) ?: return@run
            viewId = R.id.lottieView
            val lottieView = BindingViews.findChildViewById<LottieAnimationView>(rootView, viewId) ?: return@run
            viewId = R.id.recyclerView
            val recyclerView = BindingViews.findChildViewById<RecyclerView>(rootView, viewId) ?: return@run
            viewId = R.id.textView
            BindingViews.findChildViewById<TextView>(rootView, viewId) ?: return@run
            viewId = R.id.textView2
            BindingViews.findChildViewById<TextView>(rootView, viewId) ?: return@run

            // The root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            binding = JioGamesHomeBinding(
                rootView as LinearLayout, button, layout, layout1, layout2, lottieView, recyclerView
            )

            // Set the updated RecyclerView in utils
            Utils.setRecyclerView(recyclerView)

            // Return the root view of the binding object
            return binding?.root
        }
        // getResourceName gives the full package:type/entry name of the first missing view.
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding destroyed views. Later callbacks
        // then skip their UI work through the null-safe calls.
        binding = null
    }

    /**
     * Initializes the ViewModel, repository, and other required components.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets up tracking, ads, the view model and the button. Content does not load until the
        // button is tapped or onHomeLoaded fires.
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            // Initialize necessary components and check connectivity
            appTracker = AppTracker.getInstance(it)
            homeConfig = FactoryProvider.create()
            homeConfig?.initJioAds(it)
            // When offline, shows a non-cancelable sheet on the activity's fragment manager.
            // onHomeLoaded is what dismisses it.
            if (!Utils.isOnline(it)) {
                try {
                    activity?.let { ac ->
                        noInternetSheet.isCancelable = false
                        noInternetSheet.setErrorMessage()
                        noInternetSheet.show(ac.supportFragmentManager, "noInternetBSFragment")
                    }
                } catch (e: Exception) {
                    Utils.logMessage(0, logTag, "exception onViewCreated: ${e.message}")
                }
            }

            // Initialize the repository
            viewModel = ViewModelProvider(this).get(ArenaViewModel::class.java)
            viewModel?.initRepo(it)

        }
        // Prepares the loading animation asset that showHomeContent and onResult make visible.
        binding?.lottieView?.setAnimation("home_loading.json")
        binding?.layout?.visibility = View.GONE

        binding?.button?.setOnClickListener { v ->
            showHomeContent(v)
        }
    }

    /**
     * Required by LoginEventListener. No action is taken on this event.
     */
    override fun onLoginComplete() {}

}
