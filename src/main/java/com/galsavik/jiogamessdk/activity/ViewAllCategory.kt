/*
 * Shows the list of games for one category. onCreate applies the theme and reads the category
 * parameters from the intent. When a category id or recommendation is present, it asks
 * CategoryListViewModel to fetch the category and hands the result to CategoryLoadedHandler. A
 * receiver for recent-game broadcasts is registered only for category ids "-98" and "-99" and
 * unregistered under the same test in onDestroy. The share button builds a link from the category
 * fields, with a 1.5 s guard against repeat taps, and onResume reloads the list fragment once each
 * time needsFragmentRefresh is set.
 */
package com.galsavik.jiogamessdk.activity

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.IdRes
import app.ui.CategoryHeader
import app.ui.CategoryListFragment
import app.ui.CategoryListViewModel
import app.ui.CategoryLoadedHandler
import app.ui.CategoryRepository
import app.ui.FunctionObserver9
import app.ui.SliderItem
import app.ui.ViewAllCategoryBackCallback
import app.ui.ViewAllCategoryBinding
import app.ui.ViewAllCategoryBindingFactory
import app.ui.ViewAllCategoryReceiver
import app.util.EventTracker
import app.util.MiniAppManager
import app.util.Navigator
import java.net.URLEncoder
import com.galsavik.jiogamessdk.utils.PrefKeys

class ViewAllCategory : AppCompatActivity() {
    var isDarkTheme = MiniAppManager.utils.isFirstRun()
    lateinit var categoryListViewModel: CategoryListViewModel
    lateinit var categoryId: String
    /**
     * Comes from the intent and is appended to shared links only when it is not 0.
     */
    var erefId = 0
    var gType = ""
    var categoryName = ""
    var gId = ""
    var recomm = ""
    /**
     * JSON text from the intent; shareCategory reads its gmplat array to choose the shared gType.
     */
    var fData = ""
    var parentViewType = ""
    private var categoryHeader: CategoryHeader? = null
    private val pageSize = 15

    /**
     * Created with the activity but registered only for ids "-98" and "-99".
     */
    private val gameEventReceiver = ViewAllCategoryReceiver(this)

    /**
     * Set while a share runs and cleared 1.5 s later, so repeated taps within that window are
     * ignored.
     */
    private var isShareInProgress = false
    private var actionBar: ActionBar? = null
    // Set when the category list fragment must be reloaded on resume
    var needsFragmentRefresh = false
    // The loaded category details, handed to the list fragment
    var adapter: SliderItem? = null
    // The list fragment's view type; none is passed for a category
    var itemType: String? = null

    companion object {
        private val TAG = ViewAllCategory::class.java.simpleName


        /**
         * A broadcast must carry this action to reach gameEventReceiver.
         */
        private const val RECENTLY_GAME_ACTION = "JioGamesHomeFragment.RecentGameEvent"
    }


    /**
     * Registers gameEventReceiver for the recent-game action. From API 33 the call takes an export
     * flag, and RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. Any exception is
     * logged, not thrown, so the screen still opens without the receiver.
     */
    private fun registerEventReceiver() {
        try {
            val filter = IntentFilter().apply {
                addAction(RECENTLY_GAME_ACTION)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    gameEventReceiver,
                    filter,
                    RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(gameEventReceiver, filter)
            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                TAG,
                "Exception registerEventReceiver: ${e.message}"
            )
        }
    }

    // ViewBinding
    val binding by lazy {
        ViewAllCategoryBindingFactory(this).invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configure UI based on theme
        if (isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.DARK_THEME_COLOR_ID)
            setTheme(AppStyles.DARK_STYLE_ID)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.LT_THEME_COLOR_ID)
            setTheme(AppStyles.LIGHT_STYLE_ID)
        }
        setContentView(binding.root)

        // Initialize preloader animation
        MiniAppManager.utils.loadLottieAnimation(binding.lottieAnimationLoader, "preloader%201.json")

        // Setup toolbar
        val toolbar = binding.toolbarCategoryList
        setSupportActionBar(toolbar)

        // Configure back button
        toolbar.setNavigationOnClickListener {
            finish()
        }

        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = !isDarkTheme

        // Get parameters from intent
        categoryId = intent.getStringExtra("categoryId") ?: ""
        erefId = intent.getIntExtra("erefId", 0)
        gType = intent.getStringExtra("gType") ?: ""
        categoryName = intent.getStringExtra("categoryName") ?: ""
        gId = intent.getStringExtra("gId") ?: ""
        recomm = intent.getStringExtra("recomm") ?: ""
        fData = intent.getStringExtra("fData") ?: ""
        parentViewType = intent.getStringExtra("parentViewType") ?: ""

        // The view model outlives recreation, but every onCreate gives it a new repository bound
        // to this activity.
        val viewModel = ViewModelProvider(this).get(CategoryListViewModel::class.java)
        categoryListViewModel = viewModel
        categoryListViewModel.repository = CategoryRepository(this)

        // Configure back button behavior
        onBackPressedDispatcher.addCallback(this, ViewAllCategoryBackCallback(this))

        // An intent value of the literal text "null" yields an empty title rather than the word
        // null.
        title = if (categoryName != "null") categoryName else ""

        // Register event receiver for specific category types
        if (categoryId == "-98") {
            registerEventReceiver()
        }
        if (categoryId == "-99") {
            registerEventReceiver()
        }

        // Configure action bar
        actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        // Fetch category data if needed
        if (categoryId.isNotEmpty() || recomm.isNotEmpty()) {
            // The LiveData is observed with this activity as owner, so the handler stops getting
            // values once the activity is destroyed; with neither id nor recomm, nothing is
            // loaded.
            categoryListViewModel.fetchCategory(this, categoryId)
                .observe(this, FunctionObserver9(CategoryLoadedHandler(this)))
        }

        // Setup search button click
        binding.searchVideo.setOnClickListener { view ->
            Navigator.Instance.toSearch(this, "g_ct_srh_kw")
        }

        // Read once here, so later changes to MiniAppManager.utils.shareUrl do not reach the share
        // button.
        val shareUrl = MiniAppManager.utils.shareUrl
        // Setup share button click
        binding.share.setOnClickListener {
            shareCategory(categoryName, shareUrl)
        }
    }

    private fun shareCategory(categoryName: String, shareUrl: String) {
        // Ignore taps while a share is already in progress
        if (isShareInProgress) return
        isShareInProgress = true

        // Generate share content
        var gtype = 1;
        // gtype stays 1 unless fData parses and its gmplat array starts with "CLOUD", which gives
        // 3; bad JSON or a missing gmplat array is swallowed and leaves 1. Example:
        // {"gmplat":["CLOUD","WEB"]} gives gType=3.
        try {
            if (fData.isNotEmpty()) {
                val recommJsonObject = JSONObject(fData)
                val gmplatArray = recommJsonObject.getJSONArray("gmplat")
                if (gmplatArray.length() > 0) {
                    val value = gmplatArray.get(0);
                    if (value == "CLOUD") {
                        gtype = 3
                    }
                }
            }
        } catch (_: Exception) {

        }

        // Only the name is URL-encoded: "Puzzle Games" becomes cn=Puzzle+Games, giving shareUrl
        // followed by aId=5000&gType=1&cn=Puzzle+Games, then &id and &recom when those are
        // non-empty.
        var shareContent =
            "$shareUrl" + "aId=5000&gType=${gtype}&cn=${URLEncoder.encode(categoryName, "utf-8")}"
        if (categoryId.isNotEmpty()) {
            shareContent += "&id=$categoryId"
        }
        if (recomm.isNotEmpty()) {
            shareContent += "&recom=$recomm"
        }

        // Share tagline
        val taglines = arrayOf(
            "Hey gamers! Are you tired of playing the same type of game over and over again? PlayArena has a wide range of game categories to suit all your gaming needs. Explore the amazing collection!"
        )

        // The tagline goes first on its own line, so the link starts on the second line, and
        // eref_id, added next, lands at the end of the link.
        shareContent = "${taglines[0]}\n$shareContent"

        if (erefId != 0) {
            shareContent += "&eref_id=$erefId"
        }

        MiniAppManager.utils.shareUrl(this@ViewAllCategory, shareContent)

        // Allow sharing again after a short delay
        binding.share.postDelayed({
            // Runs on the main thread after 1500 ms and allows sharing again.
            isShareInProgress = false
        }, 1500)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The stored cookie becomes a preference key through PrefKeys.appendAndRead, and the
        // integer stored under that key, or 0, becomes the status code.
        var sessionId = MiniAppManager.utils.getDataFromSP(
            this,
            MiniAppManager.utils.getCookieKey(),
            MiniAppManager.PrefType.STRING
        )
        MiniAppManager.utils.setStatusCode(
            (MiniAppManager.utils.getDataFromSP(
                this,
                PrefKeys.appendAndRead(sessionId ?: "", MiniAppManager.utils),
                MiniAppManager.PrefType.INTEGER
            )
                ?: 0) as Int
        )
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme");
        // These restored values replace the intent values that onCreate read, since onCreate ran
        // before this method.
        categoryId = savedInstanceState.getString("categoryId") ?: ""
        erefId = savedInstanceState.getInt("erefId", 0)
        gType = savedInstanceState.getString("gType") ?: ""
        categoryName = savedInstanceState.getString("categoryName") ?: ""
        gId = savedInstanceState.getString("gId") ?: ""
        recomm = savedInstanceState.getString("recomm") ?: ""
        fData = savedInstanceState.getString("fData") ?: ""
    }

    override fun onResume() {
        super.onResume()
        val eventTracker = EventTracker(this)
        // Each resume logs a placement with the category id prefixed by c_, for example c_-98.
        eventTracker.trackPlacement("g_cg", "", "c_$categoryId", "")

        // Only refresh if flag is set
        if (needsFragmentRefresh) {
            // If the fragment is missing or of another type, the as? cast gives null and nothing
            // reloads, but the flag is still cleared.
            val categoryFragment =
                supportFragmentManager.findFragmentById(IdRes.category_list_fragment) as? CategoryListFragment
            categoryFragment?.resetAndReload()
            needsFragmentRefresh = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Unregisters under the same id test that was used to register; an error from
            // unregistering is logged rather than thrown.
            if (categoryId == "-98") {
                unregisterReceiver(gameEventReceiver)
            }
            if (categoryId == "-99") {
                unregisterReceiver(gameEventReceiver)
            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                TAG,
                "Exception onDestroy: ${e.message}"
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the intent fields and the theme flag so onRestoreInstanceState can put them back.
        outState.putString("categoryId", categoryId)
        outState.putInt("erefId", erefId)
        outState.putString("gType", gType)
        outState.putString("categoryName", categoryName)
        outState.putBoolean("isDarkTheme", isDarkTheme)
        outState.putString("gId", gId)
        outState.putString("recomm", recomm)
        outState.putString("fData", fData)
    }
}
