package app.economy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.utils.DeeplinkHandler
import app.utils.SdkFacade
import com.galsavik.appEconomySP.activities.CrownsActivity
import com.galsavik.appEconomySP.activities.TransactionHistoryActivity
import com.galsavik.appEconomySP.activities.NotifyEventActivity
import com.galsavik.appEconomySP.activities.WebViewActivity
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.semantics.SemanticsActions
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.EconomyRoutes
import server.GamesRoutes
import server.StandInServer
import session.DeepLinkHandler
import session.SessionStore
import testing.FakeAndroidKeyStore
import testing.startGames
import testing.idleFrames
import testing.texts
import testing.click
import testing.nodes

/**
 * The economy SDK's jobs, after the session bootstrap that the games SDK's start runs. The server's routes live
 * as long as the app's process (the class's JVM), as the games SDK keeps its sign-in for that long.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the poll's wallet is the first wallet screen of the process (see EconomyWalletTest)
class EconomyJobsTest {
    companion object {
        private val games = GamesRoutes()
        private val economy = EconomyRoutes(games)
    }
    private lateinit var server: StandInServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(economy, games)).start()
    }

    @After fun stop() = server.stop()

    private fun idleUntil(what: String, done: () -> Boolean) = testing.idleUntil(what, server, done)

    private fun signedIn(): Boolean { var ok = false; SessionStore.checkUserLoggedIn(app) { ok = it }; return ok }

    /**
     * The start, until the economy session's bootstrap has had its answers (the balances last); a session of an earlier
     * test in the process is still signed in, so its calls are awaited rather than the sign-in.
     */
    private fun start() = startGames(server).also {
        idleUntil("the economy session") { signedIn() && synchronized(server.calls) { server.calls.any { it.path == "/user/currencies" } } }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @Test fun aDeepLinkCodeOpensItsScreenAndWithoutASessionAsksForSignIn() {
        val heard = mutableListOf<String>()
        SessionStore.observer = object : DeepLinkHandler {
            override fun onDeepLink(url: String, jsonObject: JSONObject) {}
            override fun onCurrencyList(currencylist: JSONArray) {}
            override fun onDone() {}
            override fun onNotLoggedIn() { heard += "sign in" }
        }
        SessionStore.putValue(app, SessionStore.expiryDateKey, 0L, "l") // signed out
        SdkFacade.launchDeeplink(app, JSONObject().put("code", "1004"))
        assertEquals(listOf("sign in"), heard)
        assertNull(shadowOf(app).nextStartedActivity)

        start()
        SdkFacade.launchDeeplink(app, JSONObject().put("code", "1004"))
        assertEquals(TransactionHistoryActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // the prizes page loads from the server the nuego.server setting names
        SdkFacade.launchDeeplink(app, JSONObject().put("code", "1006"))
        val prizes = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(shadowOf(prizes.binding.webView).lastLoadedUrl.startsWith(server.url + "cdn.example/games-prizes-page/index.html?sessionid="))
    }

    @Test fun aRewardForAnUnknownPolicyIsRefused() {
        val main = start()
        var code = 0
        SdkFacade.rewardUser(main, "no-such-policy") { _, status, _ -> code = status }
        assertEquals(-404, code)
        assertTrue(synchronized(server.calls) { server.calls.none { it.path == "/policies/no-such-policy/reward" } })
    }

    @Test fun theHistoryPagesThroughTransactions() {
        val main = start()
        DeeplinkHandler(main).handleDeeplink(JSONObject().put("code", "1004"))
        ShadowChoreographer.setPaused(true)
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val titles = synchronized(economy) { economy.transactions.map { it.getString("title") } }
        idleFrames("the first page") { titles.first() in history.texts() }
        // scrolled on (the last entry shown to the top), the list asks for the next pages until the last entry shows
        idleFrames("the last entry") {
            val shown = history.texts().maxOf { titles.indexOf(it) }
            history.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!(shown)
            titles.last() in history.texts()
        }
        val starts = synchronized(server.calls) { server.calls.filter { it.path == "/user/transactions" }.map { it.query["start"] } }
        assertEquals(listOf("1", "11", "21"), starts.distinct().take(3))
    }

    @Test fun theNotifyFormRewardsThePolicyTyped() {
        start()
        SdkFacade.launchDeeplink(app, JSONObject().put("code", "1007"))
        ShadowChoreographer.setPaused(true)
        val notify = Robolectric.buildActivity(NotifyEventActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleFrames("the form") { "Fetch Data" in notify.texts() }
        notify.nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString("upp"))
        val crowns = synchronized(games) { games.balances.getValue("Crowns") }
        notify.click("Fetch Data")
        idleFrames("the reward's message") { ShadowToast.getTextOfLatestToast() == "Notify Event notification You earned 20 Crowns for completing your profile!" }
        assertEquals(crowns + 20, synchronized(games) { games.balances["Crowns"] })
    }

    @Test fun aPollVoteIsKept() {
        start()
        ShadowChoreographer.setPaused(true)
        val wallet = Robolectric.buildActivity(CrownsActivity::class.java).setup().get()
        fun sheet() = wallet.supportFragmentManager.findFragmentByTag("polls") as DialogFragment?
        fun openPoll(): View {
            DeeplinkHandler(wallet).handleDeeplink(JSONObject().put("code", "2001").put("policyId", "poll-week"))
            idleFrames("the poll") { sheet()?.dialog?.window?.decorView?.texts().orEmpty().contains("Game of the week") }
            return sheet()!!.dialog!!.window!!.decorView
        }
        val votes = synchronized(economy) { economy.votes.getValue("poll-week").sum() }
        openPoll().run { click("Puzzle Quest"); click("Cricket Blast") } // the second tap, while the vote is on its way, sends nothing
        idleFrames("the vote") { synchronized(economy) { economy.voted["poll-week"] } == 1 }
        sheet()!!.dismissNow()
        // opened again, the poll shows the vote kept: one vote more, and the results instead of the choices
        val again = openPoll()
        idleFrames("the kept vote") { "${votes + 1} votes" in again.texts() }
        assertTrue(again.nodes().none { it.config.contains(SemanticsActions.OnClick) && "Puzzle Quest" in it.texts() })
        assertEquals(1, synchronized(server.calls) { server.calls.count { it.path.endsWith("poll-week/submit") } })
    }
}
