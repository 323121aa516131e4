/*
 * Lists the items of one arena category with a retry path and two broadcast listeners. onCreate
 * reads the category from the intent, applies the theme, registers the economy and game-play
 * receivers and calls loadContent. loadContent shows a shimmer and either requests a game session,
 * when no arena token is stored, or calls loadCategory. loadCategory enqueues a Retrofit call
 * whose callback posts into a new MutableLiveData observed through ViewAllHandler. The retry
 * button reruns loadContent, as does onStart when shouldReload is set. onDestroy unregisters both
 * receivers.
 */
package com.galsavik.jiogamessdk.activity.arena

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.ads.AppStyles
import app.ads.ColorRes
import app.ui.AccountEconomyReceiver2
import app.ui.ActivityViewModel
import app.ui.FunctionObserver8
import app.ui.GamePlayReceiver
import app.ui.LiveDataCallback4
import app.ui.ObjectFormatter
import app.ui.ProviderHolder
import app.ui.ViewAllAdapter
import app.ui.ViewAllBinding
import app.ui.ViewAllHandler
import app.ui.ViewAllInflater
import app.ui.ViewAllLoginFunction
import app.util.EventTracker
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi

class ViewAllT : AppCompatActivity() {
    /**
     * Inflated lazily by ViewAllInflater; the first access is the setContentView call in onCreate.
     */
    val binding: ViewAllBinding by lazy(ViewAllInflater(viewAll = this))
    lateinit var arenaViewAllViewModel: ActivityViewModel
    var actionBarCompat: ActionBar? = null
    var adapter: ViewAllAdapter? = null
    var categoryId = ""
    var categoryName = ""
    var viewType = 1
    /**
     * Read once at construction; it selects the theme and the status bar style in onCreate and is
     * kept across state saves.
     */
    var isDarkTheme = MiniAppManager.utils.isFirstRun()
    val TAG = "ViewAllT"
    var categoryItems: ArrayList<*>? = null
    var self: ViewAllT? = null
    /**
     * When true, the next onStart clears it and reloads the content once.
     */
    var shouldReload = false
    var pageState = 1

    /**
     * Runs before the receiver fields below because Kotlin runs initializers in declaration order;
     * the returned value is discarded.
     */
    init {
        MiniAppManager.utils.getStatusCode()
    }

    /**
     * Both receivers hold this activity from construction. They are registered in onCreate and
     * unregistered in onDestroy.
     */
    val economyReceiver = AccountEconomyReceiver2(this)
    val gamePlayReceiver = GamePlayReceiver(this)
    /**
     * Each receiver's filter matches only its own action string, so a sender must use exactly
     * these values.
     */
    val gamePlayAction = "ArenaHomeActivity.ArenaGamePlayEvent"
    val economyAction = "JioGamesSDKManager.accountEconomybroadcast"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
        // These keys ("categoryId", "categoryName") differ from the "catId" key the challenge
        // screen reads.
        categoryId = intent.getStringExtra("categoryId") ?: ""
        categoryName = intent.getStringExtra("categoryName") ?: ""


        if (isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarDark)
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarLight)
            setTheme(AppStyles.lightTheme)
        }
        setContentView(binding.root)
        // The economy receiver is registered as soon as the content view exists. The game-play
        // receiver is registered only after the first load has started.
        registerEconomyReceiver()
        val toolbar = binding.toolbarArenaViewAll
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { navigateBack() }
        MiniAppManager.utils
            .loadLottieAnimation(binding.lottieAnimationError, "error.json")
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = !isDarkTheme


        MiniAppManager.utils
            .logMessage(Log.INFO, TAG, "onCreate: category name: $categoryName")
        MiniAppManager.utils
            .logMessage(Log.INFO, TAG, "onCreate: category id: $categoryId ")
        MiniAppManager.utils
            .logMessage(Log.INFO, TAG, "onCreate: viewType: $viewType ")

        // A literal "null" in any letter case counts as no name, so "NULL" leaves the toolbar
        // title blank.
        if (categoryName.lowercase() == "null")
            categoryName = ""

        title = categoryName
        actionBarCompat = supportActionBar
        actionBarCompat?.setDisplayHomeAsUpEnabled(true)
        actionBarCompat?.setDisplayShowHomeEnabled(true)
        arenaViewAllViewModel = ViewModelProvider(this).get(ActivityViewModel::class.java)

        // Initial load; later loads come only from the retry button or from onStart when
        // shouldReload is set.
        loadContent()
        binding.infoButton.setOnClickListener { openInfo() }
        binding.retryButton.setOnClickListener { loadContent() }
        registerGamePlayReceiver()
        binding.currencyView.text =
            MiniAppManager.utils.formatCompactNumber(MiniAppManager.utils.getStatusCode())
    }

    fun navigateBack() {
        finish()
    }

    /**
     * Runs after onCreate, so the restored category only affects reloads triggered later. The
     * currency is rebuilt from preferences rather than from the bundle.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        categoryId = savedInstanceState.getString("categoryId") ?: ""
        categoryName = savedInstanceState.getString("categoryName") ?: ""
        viewType = savedInstanceState.getInt("viewType")
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")

        val storedKey: Any = MiniAppManager.utils.getDataFromSP(
            this,
            MiniAppManager.utils.getCookieKey(),
            MiniAppManager.PrefType.STRING
        ) ?: ""
        // The stored cookie-key value goes through appendAndRead to give the key of the integer
        // currency preference.
        val key: String = ObjectFormatter.appendAndRead(storedKey, MiniAppManager.utils)
        val dataFromSP: Any? =
            MiniAppManager.utils.getDataFromSP(
                this,
                key,
                MiniAppManager.PrefType.INTEGER
            )
        // A missing preference gives 0, which becomes the shared status code.
        val data: Int = (dataFromSP ?: 0) as Int
        MiniAppManager.utils
            .setStatusCode(data)
        MiniAppManager.utils.getStatusCode()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("categoryId", categoryId)
        outState.putString("categoryName", categoryName)
        outState.putInt("viewType", viewType)
        outState.putBoolean("isDarkTheme", isDarkTheme)
    }

    /**
     * The list is hidden behind the shimmer until a handler shows it. A stored empty token string
     * triggers the session request, while a null preference prints as "null" and goes straight to
     * loadCategory.
     */
    fun loadContent() {
        binding.shimmerView.visibility = View.VISIBLE
        binding.shimmerView.startShimmer()
        binding.recyclerView.visibility = View.GONE
        val arenaTokenKey: String = MiniAppManager.utils.getArenaTokenKey()
        val arenaTokenValue = MiniAppManager.utils.getDataFromSP(
            this,
            arenaTokenKey,
            MiniAppManager.PrefType.STRING
        )
        if (arenaTokenValue.toString().isEmpty()) {
            fetchGameSession()
        } else {
            loadCategory()
        }
    }

    fun openInfo() {
        Navigator.helper.showInfo(this)
    }

    /**
     * Each call installs a fresh ProviderHolder and a new LiveData, so observers left by earlier
     * loads never receive this call's result.
     */
    fun loadCategory() {
        arenaViewAllViewModel.arenaViewAllRepository = ProviderHolder(this)
        val storeId: String = MiniAppManager.utils.getDefaultVersion()
        val repository: ProviderHolder = arenaViewAllViewModel.arenaViewAllRepository

        val liveData = MutableLiveData<Any?>()
        // The typed call goes to a callback that passes the Response on as it is.
        @Suppress("UNCHECKED_CAST")
        val call = repository.service
            .fetchCategory(
                storeId,
                categoryId,
            ) as retrofit2.Call<Any>
        val callback = LiveDataCallback4(
            liveData
        )
        // The observer is attached after enqueue; LiveData still delivers a value posted in the
        // meantime once the observer is active.
        call.enqueue(callback)

        val observer = FunctionObserver8(
            ViewAllHandler(this)
        )
        liveData.observe(this, observer)
    }


    /**
     * Sends the stored cookie, or "" when none is stored, with the session request;
     * ViewAllLoginFunction receives the result.
     */
    fun fetchGameSession() {

        val ctx = this
        val callback = ViewAllLoginFunction(this)

        val sdkCookie: String = (MiniAppManager.utils
            .getDataFromSP(ctx, MiniAppManager.utils.getCookieKey(), MiniAppManager.PrefType.STRING) ?: "")
            .toString()

        UtilApi.instance.requestWithCookie(ctx, sdkCookie, callback)

    }


    /**
     * On Android 13 and later the receiver is registered as not exported, so only broadcasts from
     * this app reach it. Registration failures are logged instead of being thrown.
     */
    fun registerEconomyReceiver() {
        try {
            val filter = IntentFilter()
            filter.addAction(economyAction)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    economyReceiver,
                    filter,
                    RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(economyReceiver, filter)
            }
        } catch (e: Exception) {
            MiniAppManager.utils
                .logMessage(0, TAG, "Exception registerEconomyEventReceiver: " + e.message)
        }
    }

    /**
     * Registered the same way as the economy receiver, with the game-play action as its only
     * filter entry.
     */
    fun registerGamePlayReceiver() {
        try {
            val filter = IntentFilter()
            filter.addAction(gamePlayAction)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    gamePlayReceiver,
                    filter,
                    RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(gamePlayReceiver, filter)
            }
        } catch (e: Exception) {
            MiniAppManager.utils
                .logMessage(0, TAG, "Exception registerGamePlayReceiver: " + e.message)
        }
    }

    override fun onStart() {
        super.onStart()
        if (shouldReload) {
            shouldReload = false
            loadContent()
        }
    }

    /**
     * Each resume refreshes the currency text and records a placement event whose category label
     * is "c_" plus the id, so id "42" becomes "c_42".
     */
    override fun onResume() {
        super.onResume()

        binding.currencyView.text =
            MiniAppManager.utils.formatCompactNumber(MiniAppManager.utils.getStatusCode())
        EventTracker(this)
            .trackPlacement("a_tl", "", "c_$categoryId", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The game-play receiver goes first: the economy one unregisters itself on its first
        // broadcast, and unregistering it again throws.
        try {
            // Both calls share one try block, so if the first one throws, the second is never
            // attempted.
            unregisterReceiver(gamePlayReceiver)
            unregisterReceiver(economyReceiver)
        } catch (err: Exception) {
            MiniAppManager.utils.logMessage(0, TAG, "onDestroy: ${err.message}")
        }
    }
}
