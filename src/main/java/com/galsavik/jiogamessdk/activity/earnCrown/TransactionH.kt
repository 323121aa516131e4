/*
 * Shows a paged list of crown ledger entries. onCreate themes the window, wires the toolbar, binds
 * the adapter to txnHistoryList, installs the scroll listener and asks for the first page. Each
 * fetchTxnHistory call builds a JSON request, sends it through the view model's client, and lets
 * an observer pass the answer to a TransactionHistoryHandler built with the start index of that
 * request. showTxnHistory takes such an answer and index, appends rows and moves the window
 * forward. isPageLoading is shared by both paths: a fetch sets it and an answer clears it, and
 * scroll loads are blocked while it is set.
 */
package com.galsavik.jiogamessdk.activity.earnCrown

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemListAdapter3
import app.ui.TransactionHistoryHandler
import app.ui.AdClientHolder
import app.ui.TransactionBindingFactory
import app.ui.ResponseCallback4
import app.ui.ScreenViewModel
import app.ui.TransactionHistoryResponse
import app.ads.AppStyles
import app.ads.ColorRes
import org.json.JSONObject
import app.util.MiniAppManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class TransactionH : AppCompatActivity() {
    /**
     * The window starts at 1 to 10, and both ends move by pageSize only after an accepted page, so
     * the second request asks for 11 to 20.
     */
    private var endIndex = 10
    private val pageSize: Int = 10
    private var startIndex = 1
    /**
     * Incremented for every answered page, whether it succeeded or failed.
     */
    private var loadCount = 0
    private var isPageLoading = false
    private var appActionBar: ActionBar? = null
    private lateinit var txnHistoryAdapter: ItemListAdapter3
    /**
     * The adapter holds this same instance, so rows are only ever appended here and then announced
     * with notifyDataSetChanged.
     */
    private val txnHistoryList: ArrayList<TransactionHistoryModel> = ArrayList<TransactionHistoryModel>()
    private lateinit var earnCrownViewModel : ScreenViewModel
    /**
     * Inflated on first use, which is setContentView, after the theme has been set.
     */
    private val binding by lazy { TransactionBindingFactory(this)() }


    private val logTag = TransactionH::class.java.simpleName

     override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)

        // The theme is set before the binding inflates its views, so those views pick up its
        // attributes.
        if(MiniAppManager.utils.isDarkTheme()) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.darkStatusBar)
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.lightStatusBar)
            setTheme(AppStyles.lightTheme)
        }

        setContentView(binding.root)

        val myToolbar: Toolbar =  binding.toolbarEarnCrownTxnHistory
        setSupportActionBar(myToolbar)
        myToolbar.setNavigationOnClickListener {
            this@TransactionH.onNavigateUpClicked(it)
        }

        // To decide whether the status bar items are displayed in light or dark color
        val windowInsetsController: WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = !MiniAppManager.utils.isDarkTheme()

        myToolbar.setTitleTextAppearance(this, AppStyles.toolbarTitleText)
        this@TransactionH.title = "Crown Transactions"

        this@TransactionH.appActionBar = this@TransactionH.getSupportActionBar()
        this@TransactionH.appActionBar?.setDisplayHomeAsUpEnabled(true)
        this@TransactionH.appActionBar?.setDisplayShowHomeEnabled(true)

        // ViewModelProvider returns the same view model for this activity across configuration
        // changes.
        earnCrownViewModel = ViewModelProvider(this@TransactionH).get(ScreenViewModel::class.java)

        txnHistoryAdapter = ItemListAdapter3(this@TransactionH, this@TransactionH.txnHistoryList)

        val txnListView: RecyclerView = binding.recyclerTxnHistory
        txnListView.adapter = txnHistoryAdapter
        // The listener is installed before the first fetch, so the scroll position can trigger
        // later pages.
        setupListenerPostListScroll()
        fetchTxnHistory(startIndex, endIndex)

    }

    private fun onNavigateUpClicked(it: View?) {
       this@TransactionH.finish()
    }

    fun onScrollChanged(scrollView: NestedScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
        // The scroll view's only child; load more once its bottom is reached
        val view = scrollView.getChildAt(0)
        // This is the scroll offset where the child's bottom meets the viewport's bottom; for
        // example, a 2400-pixel child in a 1600-pixel view gives 800, and a page loads only when y
        // is exactly 800 and no request is pending.
        val diff = (view.measuredHeight - (scrollView.measuredHeight))
        if ((y == diff) && !isPageLoading) {
            // This spinner is hidden again in showTxnHistory.
            binding.progressTxnHistory.visibility = View.VISIBLE
            fetchTxnHistory(startIndex, endIndex)
        }
    }

    private fun setupListenerPostListScroll() {
        try {
            binding.scrollViewTxnHistory.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    p0: NestedScrollView,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                    p4: Int
                ) {
                    onScrollChanged(p0, p1, p2, p3, p4)
                }
            })

        } catch (ex: Exception) {
            // If this fails, the first page still shows, but scrolling never asks for more.
            MiniAppManager.utils.logMessage(0, logTag, "Exception setupListenerPostListScroll: " + ex.message.toString())
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the request uses the values passed at
     * call time.
     */
    private fun fetchTxnHistory(startIndex: Int, endIndex: Int) {
        //fetch txn history
        isPageLoading = true
        // The request is built as an outer envelope with buffer_type and application_type, a
        // nested buffer with request_type, and a Body holding the index range.
        val reqJsonObj: JSONObject = JSONObject()

        var value: String = "Request"
        reqJsonObj.put("buffer_type", value)
        value = "JioGames_Tournament"
        reqJsonObj.put("application_type", value)

        //buffer object
        val bufferObj = JSONObject()
        value = "FETCH_USER_LEDGER"
        bufferObj.put("request_type", value)

        //Body objects
        val bodyObj = JSONObject()
        value = "M@SID"
        bodyObj.put("M@AID", value)

        bodyObj.put("start_Index", startIndex)
        bodyObj.put("end_Index", endIndex)

        value = ""
        bodyObj.put("op_type", value)

        bufferObj.put("Body", bodyObj)//end body object

        reqJsonObj.put("buffer", bufferObj)//end buffer object

        val requestBodyStr = reqJsonObj.toString()
        // The serialized JSON becomes a UTF-8 JSON request body.
        val requestBody = requestBodyStr.toRequestBody(contentType="application/json; charset=utf-8".toMediaType())

        // A new client holder replaces the view model's content on every fetch.
        earnCrownViewModel.content = AdClientHolder(this)
        // Each request gets its own LiveData, which the callback fills, and resultData is
        // repointed to it.
        val txnHistoryLiveData = MutableLiveData<TransactionHistoryResponse?>()
        val responseCallback = ResponseCallback4(txnHistoryLiveData)
        earnCrownViewModel.content!!.adClient.fetchJioCoinsBalance(requestBody).enqueue(responseCallback)
        earnCrownViewModel.resultData = txnHistoryLiveData

        // The handler keeps this request's start index so showTxnHistory can compare it with the
        // current one.
        val txnHistoryHandler = TransactionHistoryHandler(this@TransactionH, startIndex)
        // The observer is tied to this activity's lifecycle, and each fetch adds one to its own
        // LiveData.
        earnCrownViewModel.resultData.observe(this, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                txnHistoryHandler.handle(value)
            }
        })
    }

    /**
     * One answered page: loaders hide; on success its rows are appended and the next request
     * moves on by pageSize, unless a later page was already asked for. A failure only logs.
     */
    fun showTxnHistory(response: TransactionHistoryResponse?, requestedStartIndex: Int) {
        loadCount++
        isPageLoading = false
        binding.shimmerLayout.visibility = View.GONE
        binding.progressTxnHistory.visibility = View.GONE
        if (response != null && response.status == "success") {
            // A null at any level becomes an empty list, and null entries are dropped.
            val entries = response.responseBuffer?.body?.ledgerEntries?.filterNotNull() ?: emptyList()
            txnHistoryList.addAll(entries)
            txnHistoryAdapter.notifyDataSetChanged()
            // For example, an answer to 1..10 with rows moves the window to 11..20, while an empty
            // page leaves it at 1..10 so the next bottom scroll asks again.
            if (entries.isNotEmpty() && requestedStartIndex == startIndex) {
                startIndex += pageSize
                endIndex += pageSize
            }
        } else {
            // Rows already shown stay in place, and the window does not move.
            MiniAppManager.utils.logMessage(1, logTag, "fetchTxnHistory failed")
        }
    }
}
