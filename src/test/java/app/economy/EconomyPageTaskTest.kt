package app.economy

import android.webkit.WebView
import app.economy.ui.Navigator
import com.galsavik.appEconomySP.activities.WebViewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testing.idleFrames
import testing.texts

/**
 * A policy's task page (the web view a card's CTA opens with its policy): once loaded, the policy is rewarded and the
 * answer shows in the reward dialog. A class of its own: a second screen's Compose dialog in one process never shows.
 */
@RunWith(RobolectricTestRunner::class)
class EconomyPageTaskTest : EconomyScreens() {
    @Test fun aLoadedTaskPageRewardsItsPolicyAndShowsTheReward() {
        startSignedIn()
        Navigator.navigateToWebView(app, server.url + "prizes-page.example/terms.html", "upp", "", true, true)
        ShadowChoreographer.setPaused(true)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(page.binding.webView).webViewClient.onPageFinished(object : WebView(page) { override fun getProgress() = 100 }, "")
        idleFrames("the reward dialog") {
            "You earned 20 Crowns for completing your profile!" in ShadowDialog.getLatestDialog()?.window?.decorView?.texts().orEmpty()
        }
    }
}
