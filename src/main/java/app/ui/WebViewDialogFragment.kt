/*
 * Dialog fragment that loads url in a JavaScript-enabled WebView, with a back button that walks
 * the page history and a close button that dismisses. onCreateView builds the binding from the
 * layout and onViewCreated configures and loads the page, so url has to be assigned before the
 * view is created.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import app.ads.AppStyles
import app.ads.IdRes
import app.ads.LayoutIds
import app.util.MiniAppManager

/**
 * Dialog that shows [url] in a WebView, with back and close buttons.
 */
class WebViewDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated; touching it earlier throws.
     */
    private lateinit var binding: WebViewDialogBinding
    val logTag: String = WebViewDialogFragment::class.java.simpleName
    private var webView: WebView? = null
    var url = ""

    override fun getTheme() = AppStyles.dialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.webViewDialog, container, false)
        // id tracks the view being looked up, so the exception below names the first missing one.
        var id = IdRes.backButton
        val backButton = ViewBindings.findChildViewById<ImageView>(view, id)
        if (backButton != null) {
            id = IdRes.closeButton
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, id)
            if (closeButton != null) {
                id = IdRes.webView
                val dialogWebView = ViewBindings.findChildViewById<WebView>(view, id)
                if (dialogWebView != null) {
                    // The layout root must be a LinearLayout, or the cast throws.
                    binding = WebViewDialogBinding(view as LinearLayout, backButton, closeButton, dialogWebView)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MiniAppManager.utils.logMessage(1, logTag,"game url $url")
        webView = binding.webView
        // Without a host activity the page is neither configured nor loaded, though the buttons
        // are still wired.
        if (activity != null) {
            webView?.webViewClient = LoggingWebViewClient(this)
            val settings = webView?.settings
            settings?.javaScriptEnabled = true
            settings?.domStorageEnabled = true
            // LOAD_NO_CACHE fetches every resource from the network instead of the WebView cache.
            settings?.cacheMode = WebSettings.LOAD_NO_CACHE

            webView?.loadUrl(url)
        }

        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.backButton.setOnClickListener { onBackClick(it) }
    }

    /**
     * Adds the fragment with a plain commit; an exception, such as the one commit throws after the
     * host has saved its state, is logged instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: java.lang.Exception) {
            MiniAppManager.utils.logMessage(0 ,"${WebViewDialogFragment::class.java.simpleName}","exception show: ${e.message}")
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onBackClick(v: View) {
        // Back steps through the WebView history while there is one and dismisses the dialog once
        // none remains.
        if (webView != null && webView?.canGoBack()!!) webView?.goBack()
        else dismiss()
    }
}
