/*
 * Runs a game search screen made of a toolbar, a text field watched by SearchTextWatcher and a
 * results area, plus a vertical recommendations list when MiniAppManager.utils has any. onCreate
 * sets the theme and status bar from darkTheme. It then builds, in order, the analytics, the
 * toolbar, a GamesHomeFragment container, the view model, the list, the clear button and back
 * handling. performSearch sends the query with device details through NetworkModule's secondary
 * service and routes the reply through a LiveData to SearchHandler. onClearClicked restores the
 * idle layout, and the theme flag and a stored status code survive instance-state saves.
 */
package com.galsavik.jiogamessdk.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AppStyles
import app.ads.ColorRes
import app.ads.IdRes
import app.ui.ActivitySearchBinding
import app.ui.AppTracker
import app.ui.CategoryAdapter
import app.ui.FunctionObserver17
import app.ui.GamesHomeFragment
import app.ui.LiveDataCallback2
import app.ui.NetworkModule
import app.ui.ObjectFormatter
import com.galsavik.jiogamessdk.utils.BackPressCallback as SearchBackCallback
import app.ui.SearchHandler
import app.ui.SearchLayoutInflater
import app.ui.SearchTextWatcher
import app.ui.SessionViewModel
import app.util.EventTracker
import app.util.MiniAppManager
import okhttp3.ResponseBody

class JGSrch : AppCompatActivity() {
    /**
     * Built on first access by the SearchLayoutInflater initializer; setContentView in onCreate is
     * that first access.
     */
    private val binding: ActivitySearchBinding by lazy(SearchLayoutInflater(this))
    /**
     * lateinit, so reading it before initializeAnalytics runs early in onCreate throws.
     */
    lateinit var analytics: AppTracker
    /**
     * Holds the intent's "bId" extra, or "g_hm_srh_kw" when none was passed.
     */
    lateinit var sourceId: String
    private var darkTheme = MiniAppManager.utils.isFirstRun()

    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    private var actionBar: ActionBar? = null
    private lateinit var activitySearchViewModel: SessionViewModel
    /**
     * Holds the LiveData of the latest search, so performSearch can detach its observers before
     * starting a new search.
     */
    private var searchData: MutableLiveData<Any?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (darkTheme) {
            // The status-bar colour and theme are chosen before setContentView, so the layout
            // inflates with the selected theme.
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.search_status_bar_dark)
            setTheme(AppStyles.dark_theme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.search_status_bar_light)
            setTheme(AppStyles.light_theme)
        }
        setContentView(binding.root)
        initializeAnalytics()
        setupToolbar()

        // On recreation the restored fragment is kept, so its ids are set again here.
        val fragment = supportFragmentManager.findFragmentById(IdRes.search_root_container) as? GamesHomeFragment ?: GamesHomeFragment()
        fragment.gameTabId = MiniAppManager.utils.getEnvVersionCode(this)
        fragment.loggedIn = false
        // Only a fresh start adds the fragment; on recreation the restored one is already in the
        // container.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().addToBackStack(null)
            .replace(IdRes.search_root_container, fragment)
            .commit()
        activitySearchViewModel = ViewModelProvider(this)[SessionViewModel::class.java]
        // The list is wired only when recommendations exist; otherwise categoryAdapter stays
        // uninitialised and the recycler has no adapter.
        if (MiniAppManager.utils.recommendedList.isNullOrEmpty().not()) {
            categoryAdapter = CategoryAdapter(this)
            categoryAdapter.categories = MiniAppManager.utils.recommendedList
            categoryAdapter.layoutType = 4
            binding.categoryRecycler.adapter = categoryAdapter
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.categoryRecycler.layoutManager = layoutManager
        }

        binding.clearButton.setOnClickListener(::onClearClicked)
        MiniAppManager.utils.loadLottieAnimation(binding.lottieNoData, "EmptyList.json")
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))

        registerNavigation()
    }

    /**
     * Compiles as bindingOf on the JVM, which gives helper classes access to the private binding.
     */
    @JvmName("bindingOf")
    fun getBinding(): ActivitySearchBinding {
        return binding
    }

    private fun initializeAnalytics() {
        analytics = AppTracker.getInstance(this)
        sourceId = intent.getStringExtra("bId") ?: "g_hm_srh_kw"
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarSearchActivity
        setSupportActionBar(toolbar)

        // The toolbar's navigation icon finishes the activity directly, without going through the
        // back dispatcher.
        toolbar.setNavigationOnClickListener(::onBackClicked)
        // Requests dark icons on the light theme and light icons on the dark theme.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            !darkTheme
        setTitle("Search")
        actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun registerNavigation() {
        val backNavigationCallback = SearchBackCallback(this)
        // The callback is bound to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backNavigationCallback)
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onClearClicked(view: View) {
        // Resets the screen to its idle state: recent searches and suggestions are shown, while
        // results, the empty state, the loader and the clear button are hidden.
        binding.searchInput.text.clear()
        binding.searchInput.clearFocus()
        binding.recentSearchesView.visibility = View.VISIBLE
        binding.clearButton.visibility = View.GONE
        binding.resultsView.visibility = View.GONE
        binding.noResultsView.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.suggestionsView.visibility = View.VISIBLE
    }

    /**
     * Every call creates its own LiveData and observer tied to this activity's lifecycle. Earlier
     * queries lose their observer when a new query starts, so only the latest one delivers, and a
     * failed call can deliver null.
     */
    fun performSearch(query: String) {
        val logger = MiniAppManager.utils
        val env = logger.defaultVersion
        val brand = Build.MANUFACTURER
        val model = Build.MODEL
        val mode = NetworkModule(this)
        val interval = mode.getSecondaryService()
        val data = MutableLiveData<Any?>()
        // Detaches the previous query's observer, so a slower earlier reply can no longer update
        // the screen.
        searchData?.removeObservers(this)
        searchData = data
        @Suppress("UNCHECKED_CAST")
        (interval.searchGames(env, query, brand, model) as retrofit2.Call<Any?>).enqueue(LiveDataCallback2(data))
        val mocks = SearchHandler(this)
        // Observing after enqueue loses nothing, because LiveData hands a value that is already
        // set to an observer when it becomes active.
        data.observe(this, FunctionObserver17(mocks))
        // Suggestions are hidden as soon as a search starts, before any reply arrives.
        binding.suggestionsView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Logs the "g_sp" placement on every resume, including returns from other screens, with
        // the other three fields empty.
        EventTracker(this).trackPlacement("g_sp", "", "", "")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Yields false when the bundle lacks the key; the status code below falls back to 0, and
        // its key to an empty string.
        darkTheme = savedInstanceState.getBoolean("isDarkTheme")
        // Reads the stored key from preferences, then the status code saved under it
        MiniAppManager.utils.setStatusCode(
            MiniAppManager.utils.getDataFromSP(
                this,
                ObjectFormatter.appendAndRead(
                    MiniAppManager.utils.getDataFromSP(
                        this,
                        MiniAppManager.utils.cookieKey,
                        MiniAppManager.PrefType.STRING
                    ) ?: "",
                    MiniAppManager.utils
                ),
                MiniAppManager.PrefType.INTEGER
            ) as Int? ?: 0
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onRestoreInstanceState under the same key.
        outState.putBoolean("isDarkTheme", darkTheme)
    }
}
