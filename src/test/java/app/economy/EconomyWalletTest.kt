package app.economy

import app.utils.SdkFacade
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.fragment.app.DialogFragment
import com.galsavik.appEconomySP.activities.CrownsActivity
import com.galsavik.appEconomySP.activities.ProgressiveStreaksActivity
import com.galsavik.appEconomySP.activities.WebViewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testing.click
import testing.idleFrames
import testing.texts

/**
 * The crowns wallet shows the server's balance; its groups' tabs and each group's cards, drawn by
 * their card type, and a card's tap opens what it names; the Prizes button opens the prizes page. A class of its own: a second wallet screen in one process
 * (the poll's in EconomyJobsTest) composes nothing under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EconomyWalletTest : EconomyScreens() {
    @Test fun theWalletShowsTheServersBalanceGroupsAndCards() {
        val main = startSignedIn()
        // as the host opens it: the wallet's deep link clears the balances, and its own balance fetch fills them again
        SdkFacade.launchDeeplink(main, JSONObject().put("code", "1001"))
        var intent = shadowOf(app).nextStartedActivity
        while (intent.component?.className != CrownsActivity::class.java.name) intent = shadowOf(app).nextStartedActivity
        ShadowChoreographer.setPaused(true) // frames only as idleFrames moves the clock
        val crowns = Robolectric.buildActivity(CrownsActivity::class.java, intent).setup().get()
        val balance = synchronized(games) { games.balances.getValue("Crowns") }
        idleFrames("the balance, the groups and the first one's cards") {
            listOf("$balance", "Prizes", "Daily", "Play & Win", "7-day login streak", "Open streak", "Daily spin", "Spin now").all { it in crowns.texts() }
        }
        crowns.click("Prizes") // the user's config enables the prizes page, which loads from the server the setting names
        val prizes = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == WebViewActivity::class.java.name }
        val page = Robolectric.buildActivity(WebViewActivity::class.java, prizes).setup().get().binding.webView
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith(server.url + "prizes-page.example/index.html?sessionid="))
        // a link to the prizes page's own site opens in the page
        val terms = server.url + "prizes-page.example/terms.html"
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(terms); override fun isForMainFrame() = true; override fun isRedirect() = false
            override fun hasGesture() = true; override fun getMethod() = "GET"; override fun getRequestHeaders() = mapOf<String, String>()
        })
        assertEquals(terms, shadowOf(page).lastLoadedUrl)
        crowns.click("Open streak") // a banner card of a streak opens the streak's screen
        val started = mutableListOf<Intent>()
        idleFrames("the streaks screen") {
            generateSequence { shadowOf(app).nextStartedActivity }.toCollection(started).any {
                it.component?.className == ProgressiveStreaksActivity::class.java.name && it.getStringExtra("policyId") == "streak-7" }
        }
        crowns.click("Play & Win")
        idleFrames("the second group's cards") { listOf("Game of the week", "Daily quiz", "Play quiz").all { it in crowns.texts() } }
        crowns.click("Game of the week") // a poll's card opens the poll's sheet
        idleFrames("the poll") {
            "Which game did you play most this week?" in (crowns.supportFragmentManager.findFragmentByTag("polls") as DialogFragment).dialog!!.window!!.decorView.texts()
        }
    }
}
