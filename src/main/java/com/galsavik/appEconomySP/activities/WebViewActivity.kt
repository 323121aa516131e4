/*
 * Shows the URL passed in the intent inside a WebView themed with the accent and secondary
 * colours, and can reward the user once the page has loaded. onCreate builds the view binding
 * lazily, reads the intent extras, wires back and close to notify ListenerRegistry and finish,
 * enables JavaScript and DOM storage, and loads the page. When loading reaches 100% and
 * shouldReward is set, the activity adds itself to the listeners and hosts a Compose tree that
 * runs the policy coroutine and shows the reward or try-again dialog. Links to other domains go to
 * Navigator, and currency and balance fields survive recreation through the saved-state bundle.
 */
package com.galsavik.appEconomySP.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBindings
import analytics2.AppTracker
import economy.R
import app.account.RewardAccount
import session.SessionStore
import app.economy.ui.ListenerRegistry
import app.economy.ui.Navigator
import ui.UiListener
import app.economy.ui.WebViewBinding
import ui.accentColor
import ui.secondaryContentColor
import ui.showRewardDialog
import ui.showRewardTryAgainDialog
import ui.themeStyleId
import app.utils.AppUtils

/**
 * Added to ListenerRegistry.listeners only on the reward path in onPageFinished.
 */
class WebViewActivity : AppCompatActivity(),
    UiListener {

    /**
     * Assigned in onCreate before any dialog can use it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appTracker: AppTracker

    /**
     * Required by UiListener; the internet flag is ignored and only a log line is written.
     */
    override fun updateUI(isInternetAvailable: Boolean) {
        SessionStore.log(1, tag, "UpdateUI ${tag}")
    }

    /**
     * Used as the log tag for every SessionStore.log call in this class.
     */
    val tag: String = WebViewActivity::class.java.simpleName

    // Inflates the layout and resolves every required child; the first missing view is reported by its id
    val binding: WebViewBinding by lazy {
        val rootView = layoutInflater.inflate(R.layout.activity_web_view, null, false)
        // id always holds the id of the view being looked up, so when a lookup returns null it
        // still names that view for the error below.
        var id = R.id.top_card
        val topCard = ViewBindings.findChildViewById<CardView>(rootView, id)
        if (topCard != null) {
            id = R.id.compose_view
            val composeView = ViewBindings.findChildViewById<ComposeView>(rootView, id)
            if (composeView != null) {
                id = R.id.header_layout
                val headerLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id)
                if (headerLayout != null) {
                    id = R.id.loading_layout
                    val loadingLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id)
                    if (loadingLayout != null) {
                        // The root is cast only after four children are found; a root that is not
                        // a LinearLayout throws ClassCastException here.
                        val root = rootView as LinearLayout
                        id = R.id.close_button
                        val closeButton = ViewBindings.findChildViewById<ImageButton>(rootView, id)
                        if (closeButton != null) {
                            id = R.id.progress_bar
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, id)
                            if (progressBar != null) {
                                id = R.id.loading_text
                                // loading_text must exist, but it is not kept in the binding.
                                if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                                    id = R.id.title_text
                                    val titleText = ViewBindings.findChildViewById<TextView>(rootView, id)
                                    if (titleText != null) {
                                        id = R.id.web_view
                                        val webView = ViewBindings.findChildViewById<WebView>(rootView, id)
                                        if (webView != null) {
                                            // Reached only when all nine views resolved; any null
                                            // jumps straight past the nested ifs to the throw.
                                            return@lazy WebViewBinding(
                                                root,
                                                topCard,
                                                composeView,
                                                headerLayout,
                                                loadingLayout,
                                                closeButton,
                                                progressBar,
                                                titleText,
                                                webView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if web_view is missing, id is R.id.web_view and the message carries that
        // view's full resource name.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The suppression covers the javaScriptEnabled line below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to binding inflates and checks the layout, so a missing view crashes
        // here, before any extra is read.
        setContentView(binding.rootView)

        appTracker = AppTracker.getInstance(this)
        // isFullScreen defaults to true, so the header stays hidden unless the caller passes
        // false; shouldReward defaults to false.
        val fullScreen = intent.getBooleanExtra("isFullScreen", true)
        val newUrl = intent.getStringExtra("url")
        val rewardFlag = intent.getBooleanExtra("shouldReward", false)
        val policyId = intent.getStringExtra("policyID")
        val policyType = intent.getStringExtra("policyType")
        // false asks for light status-bar icons, suited to the dark bar colours set here.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, themeStyleId)

        binding.topCard.setCardBackgroundColor(secondaryContentColor.toArgb())
        DrawableCompat.setTint(binding.progressBar.indeterminateDrawable, accentColor.toArgb())

        binding.titleText.setTextColor(accentColor.toArgb())

        // finish() does not end onCreate, so the rest of the setup below still runs after the
        // toast.
        if (newUrl.isNullOrEmpty()) {
            Toast.makeText(this, "Something went wrong!!", Toast.LENGTH_SHORT).show()
            finish()
        }
        binding.webView.setBackgroundColor(secondaryContentColor.toArgb())

        // Back first walks the WebView's own history; only when there is none does it notify
        // listeners with true and close, just like the close button.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        ListenerRegistry.notifyListeners(true)
                        finish()
                    }
                }
            })

        // Replaces the colour set from themeStyleId above, so the status bar ends up in the accent
        // colour.
        window.statusBarColor = accentColor.toArgb()

        // The coloured header with its close button appears only when the caller passed
        // isFullScreen as false.
        if (!fullScreen) {
            binding.headerLayout.setBackgroundColor(accentColor.toArgb())
            binding.headerLayout.visibility = android.view.View.VISIBLE
        }

        binding.closeButton.setOnClickListener {
            ListenerRegistry.notifyListeners(true)
            finish()
        }
        // The indeterminate drawable was tinted earlier; this tints the determinate progress as
        // well.
        binding.progressBar.progressTintList = android.content.res.ColorStateList.valueOf(accentColor.toArgb())
        val webSettings: android.webkit.WebSettings = binding.webView.settings
        // JavaScript and DOM storage are on, and LOAD_NO_CACHE makes each load fetch the page from
        // the network rather than the cache.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE

        val url: String?
        if (newUrl != null) {
            url = newUrl
            binding.webView.loadUrl(url)
            // Listeners get true as soon as loading starts, before onPageFinished runs.
            ListenerRegistry.notifyListeners(true)
        } else {
            finish()
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view != null) {
                    // Work runs only when the page reports full progress; each later finish at
                    // 100% repeats it, calling add and setContent again.
                    if (view.progress == 100) {
                        binding.loadingLayout.visibility = android.view.View.GONE
                        if (rewardFlag) {
                            // Registration happens only when shouldReward was passed as true.
                            ListenerRegistry.listeners.add(this@WebViewActivity)

                            // The Compose tree lives in compose_view on top of the page and owns
                            // all reward-dialog state.
                            binding.composeView.setContent {
                                var showRewardDialog by remember { mutableStateOf(false) }
                                // Kept as a state object so the policy coroutine can write it;
                                // failKycDialog reads and writes the same state.
                                val failKycDialogState = remember { mutableStateOf(false) }
                                var failKycDialog by failKycDialogState
                                // The coroutine fills this state with the reward answer;
                                // rewardData below is a read-only view of it.
                                val rewardDataState = remember {
                                    mutableStateOf<RewardAccount?>(
                                        null
                                    )
                                }
                                val rewardData by rewardDataState

                                // Keyed on Unit, so the policy coroutine starts once when this
                                // content enters composition and is not restarted by
                                // recomposition.
                                LaunchedEffect(
                                    key1 = Unit
                                ) {
                                    // Rewards the policy (WebViewPolicyCallback): a rewarded answer shows
                                    // the reward dialog, without an answer the try-again dialog shows;
                                    // without a policy the page closes.
                                    WebViewPolicyCoroutine(
                                        policyId,
                                        this@WebViewActivity,
                                        policyType,
                                        failKycDialogState,
                                        rewardDataState
                                    )
                                }
                                // Reruns whenever rewardData changes; null does nothing, and a
                                // non-null reward opens the reward dialog.
                                LaunchedEffect(
                                    key1 = rewardData
                                ) {
                                    if (rewardData != null) {
                                        showRewardDialog = true
                                    }
                                }
                                // Dismissing the reward dialog only clears the flag, and the
                                // activity stays open.
                                if (showRewardDialog) {
                                    showRewardDialog(
                                        this@WebViewActivity,
                                        appTracker,
                                        rewardData
                                    ) { showRewardDialog = false }
                                }
                                // Dismissing the try-again dialog clears the flag and closes the
                                // activity.
                                if (failKycDialog) {
                                    showRewardTryAgainDialog(
                                        this@WebViewActivity,
                                        appTracker
                                    ) { failKycDialog = false; finish() }
                                }
                            }
                        }
                    }
                }
            }

            // Same-domain links stay in the WebView; others are routed by the app, 4300 codes go to crowns
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request gives the string "null", which then goes down the other-domain
                // branch.
                val url: String = request?.url.toString()
                val initialUrlDomain = AppUtils.getDomain(newUrl.orEmpty()).replace("www.", "")
                return if (AppUtils.getDomain(url).replace("www.", "") == initialUrlDomain) {
                    // Loads the link itself and returns true, so the WebView's default handling is
                    // skipped.
                    view?.loadUrl(url)
                    true
                } else {
                    // Links carrying code=4300 or aId=4300 open the crowns screen with an empty
                    // argument and close this page.
                    if (url.contains("code=4300") || url.contains("aId=4300")) {
                        Navigator.navigateToCrowns(
                            this@WebViewActivity,
                            ""
                        )
                        finish()
                    } else {
                        // Any other link is passed to Navigator, and this page stays open behind
                        // it.
                        Navigator.navigateAnywhere(
                            this@WebViewActivity,
                            url
                        )
                    }
                    // true in every branch means the WebView itself never loads a link from
                    // another domain.
                    true
                }
            }
        }
    }

    // The reward page content's state changes (WebViewPolicyCallback, WebViewKycLaunchCoroutine).
    object PageClient {
        object PageContent {
            /**
             * Writing true into a dialog flag state such as failKycDialogState makes the Compose
             * content show that dialog on its next recomposition.
             */
            fun setFlagTrueOnDismiss(state: MutableState<Boolean>) {
                state.value = true
            }

            /**
             * Same effect as setFlagTrueOnDismiss: the given state becomes true.
             */
            fun setFlagTrue(state: MutableState<Boolean>) {
                state.value = true
            }

            /**
             * Returns the current reward, or null while no answer has been stored.
             */
            fun readRewardState(state: MutableState<RewardAccount?>): RewardAccount? = state.value
        }
    }

    /**
     * Mirrors onSaveInstanceState: the isCashEnabled flag picks which keys are read; missing
     * strings become empty and missing ints read as 0.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        AppUtils.referrer = savedInstanceState.getString("appName") ?: ""
        SessionStore.enabled =
            savedInstanceState.getBoolean("isCashEnabled")
        if (!SessionStore.enabled) {
            AppUtils.currency = savedInstanceState.getString("currencyName") ?: ""
            // Without cash, the balance is stored under one fixed key rather than a key built from
            // the currency name.
            SessionStore.balanceMap[AppUtils.currency] =
                savedInstanceState.getInt("UtilsCore.balanceMap[Utils.currencyName]")
        } else { // cash enabled: restore the INR balance as well as the currency balance
            // With cash enabled, the INR balance is restored first, then the currency balance,
            // each under "balance_" plus its currency name.
            AppUtils.INR = savedInstanceState.getString("currencyINR") ?: ""
            SessionStore.balanceMap[AppUtils.INR] =
                savedInstanceState.getInt("balance_" + AppUtils.INR)
            AppUtils.currency = savedInstanceState.getString("currencyName") ?: ""
            SessionStore.balanceMap[AppUtils.currency] =
                savedInstanceState.getInt("balance_" + AppUtils.currency)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("appName", AppUtils.referrer)
        outState.putBoolean("isCashEnabled", SessionStore.enabled)
        // The cash flag chooses the key layout that onRestoreInstanceState reads back.
        if (!SessionStore.enabled) {
            outState.putString("currencyName", AppUtils.currency)
            // A missing balance makes ?: return leave the method, so no int is written and restore
            // later reads 0.
            outState.putInt(
                "UtilsCore.balanceMap[Utils.currencyName]",
                SessionStore.balanceMap[AppUtils.currency] ?: return
            )
        } else { // save both the currency and the INR balance
            outState.putString("currencyName", AppUtils.currency)
            // Uses let so a missing currency balance only skips this key and the INR part is still
            // saved.
            SessionStore.balanceMap[AppUtils.currency]
                ?.let { outState.putInt("balance_" + AppUtils.currency, it) }
            outState.putString("currencyINR", AppUtils.INR)
            // A missing INR balance returns after both currency names were already written, so
            // only that key is absent.
            outState.putInt(
                "balance_" + AppUtils.INR,
                SessionStore.balanceMap[AppUtils.INR] ?: return
            )
        }
    }

}
