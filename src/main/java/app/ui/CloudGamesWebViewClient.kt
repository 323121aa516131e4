/*
 * Drives the web view of a CloudGames screen and shares its state: the binding, the paymentPending
 * flag and the SharedItems listeners. Once a page is fully loaded, the loading view is swapped for
 * the web view. Starting a page off the main URL closes the game, and pages on two hosts get the
 * script injected. URL interception runs the payment flow. A UPI mandate link marks a payment
 * pending with a deadline and hands it to Navigator. A result URL's data JSON picks a toast, and
 * the game is then closed. Reaching a transactionStatus page, or choosing to stop payment, stops
 * every shared item.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.galsavik.jiogamessdk.activity.cloud.CloudGames
import org.json.JSONException
import org.json.JSONObject
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi

internal class CloudGamesWebViewClient(
    private val games: CloudGames,
    activity: AppCompatActivity,
    private val mainUrl: String,
    private val jsInjection: String,
) : WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Acts only when the view reports full progress, so the loading view stays up until the
        // page is complete.
        if (view != null && view.progress == 100) {
            games.binding.webView.visibility = View.VISIBLE
            games.binding.loadingView.visibility = View.GONE
            // A transactionStatus page ends the pending payment. Each shared item must be a
            // SharedItemsListener, or the cast throws before the flag is cleared.
            if (url?.contains("/transactionStatus") == true) {
                SharedItems.items.forEach { (it as SharedItemsListener).stop() }
                games.paymentPending = false
                games.bindingLazy.value.paymentContainer.visibility = View.GONE
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Uri.parse(url)
        // Unless the main URL is the websdk index page, starting any page whose URL does not
        // contain mainUrl closes the game, for example a redirect to another host.
        if (!mainUrl.contains("websdk/index.html") && url != null && !url.contains(mainUrl)) {
            games.closeGame()
        }
        // By operator grouping, the empty-script check applies only to the first host. The second
        // host triggers evaluation whenever its URL matches, on every page start.
        if ((jsInjection.isNotEmpty() && url?.contains("https://stg-play.streamhub.example/") == true) || (url?.contains(
                "https://cloudplay.playportal.example/") == true)
        ) {
            games.binding.webView.evaluateJavascript(jsInjection, null)
        }
    }

    /**
     * Logs the failing URL, the error code and the description as three level-0 messages and
     * leaves the UI unchanged. Nothing is logged when error is null.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        error?.let {
            MiniAppManager.utils.logMessage(
                0,
                games.logTag,
                "onReceivedError url " + request?.url
            )
            MiniAppManager.utils.logMessage(
                0,
                games.logTag,
                "onReceivedError code " + it.errorCode
            )
            MiniAppManager.utils.logMessage(
                0,
                games.logTag,
                "onReceivedError description: " + it.description
            )
        }
    }

    /**
     * Logs only when both the response and the request are present, with the URL, request, status
     * and data as separate level-0 messages.
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, response)
        response?.let { httpResponse ->
            request?.let {
                MiniAppManager.utils.logMessage(
                    0,
                    games.logTag,
                    "onReceivedHttpError: " + request.url
                )
                MiniAppManager.utils.logMessage(
                    0,
                    games.logTag,
                    "onReceivedHttpError request: $request"
                )
                MiniAppManager.utils.logMessage(
                    0,
                    games.logTag,
                    "onReceivedHttpError status: " + httpResponse.statusCode
                )
                MiniAppManager.utils.logMessage(
                    0,
                    games.logTag,
                    "onReceivedHttpError data: " + httpResponse.data
                )
            }
        }
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
    }

    /**
     * Returns true only for a UPI mandate link, which is handed off rather than loaded. Every
     * other path returns false, so the WebView still loads the URL, even right after the game was
     * closed.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let { url ->
            MiniAppManager.utils.logMessage(
                1,
                games.logTag,
                "url: $url"
            )
            // The mandate link turns the back button into a stop-payment prompt and marks the
            // payment pending. It sets the deadline 600000 ms (10 minutes) from now and then
            // passes the link to Navigator.toAnywhere.
            if (url.toString().contains("upi://mandate")) {
                games.binding.backButton.setOnClickListener {
                    onStopPaymentClick(games, it)
                }
                games.markPaymentPending()
                games.setPaymentDeadline(System.currentTimeMillis() + 600000)
                Navigator.Instance.toAnywhere(
                    games,
                    url.toString()
                )
                return true
            }
            if (url.toString().contains("https://play.playportal.example/?data=")) {
                // Malformed data is read as an empty object. A missing
                // status or message becomes an empty string, so a missing status takes the else
                // branch.
                url.query?.substringAfter("data=")?.let {
                    // The JSON text is everything after the first data= in the decoded query,
                    // including any parameters that follow it.
                    val jsonObject = try {
                        JSONObject(it)
                    } catch (e: JSONException) {
                        JSONObject()
                    }
                    val status = if (jsonObject.has("status")) {
                        jsonObject.getString("status")
                    } else {
                        ""
                    }
                    val message = if (jsonObject.has("message")) {
                        jsonObject.getString("message")
                    } else {
                        ""
                    }
                    // Matching is exact and case-sensitive, so "success" takes the else branch.
                    // SUCCESS reports the purchase through UtilApi with a
                    // SubscriptionStatusFunction callback. FAILED and CANCELLED show the JSON
                    // message, which is empty if missing. Every branch closes the game.
                    when (status) {
                        "SUCCESS" -> {
                            val subscriptionStatusFunction = SubscriptionStatusFunction(games)
                            UtilApi.Instance.markSubscriptionBuy(
                                games,
                                subscriptionStatusFunction
                            )
                            games.closeGame()
                            return false
                        }
                        "FAILED", "CANCELLED" -> {
                            Toast.makeText(
                                games,
                                message,
                                Toast.LENGTH_LONG
                            ).show()
                            games.closeGame()
                            return false
                        }
                        "PENDING" -> {
                            Toast.makeText(
                                games,
                                "Payment Pending!!",
                                Toast.LENGTH_LONG
                            ).show()
                            games.closeGame()
                            return false
                        }
                        else -> {
                            Toast.makeText(
                                games,
                                "Couldn't process your request. Try later!!",
                                Toast.LENGTH_LONG
                            ).show()
                            games.closeGame()
                            return false
                        }
                    }
                }
            } else if (url.toString().contains("/game-details?game_id=")) {
                games.closeGame()
                return false
            }
        }
        // Also reached when a data URL has no query, since the parse block is then skipped.
        return false
    }

    companion object {
        /**
         * Backs the back button while a mandate payment is pending. It stops every shared item
         * before asking, with a dialog, whether to stop payment processing.
         */
        internal fun onStopPaymentClick(
            games: CloudGames,
            view: View,
        ) {
            SharedItems.items.forEach { (it as SharedItemsListener).stop() }
            games.showMessageDialog("Do you wish to stop payment processing?")
        }
    }
}
