package app.economy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.utils.DeeplinkHandler
import app.utils.SdkFacade
import com.galsavik.appEconomySP.activities.CrownsActivity
import com.galsavik.appEconomySP.activities.TransactionHistoryActivity
import androidx.compose.ui.semantics.SemanticsActions
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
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

/**
 * Issue 12: the economy SDK's jobs, after the session bootstrap that the games SDK's start runs. The server's routes live
 * as long as the app's process (the class's JVM), as the games SDK keeps its sign-in for that long.
 */
@RunWith(RobolectricTestRunner::class)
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

    /** The start, until the economy session and its live policies are in. */
    private fun start() = startGames(server).also {
        idleUntil("the economy session") { signedIn() && SessionStore.listeners != null }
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
    }

    @Test fun aRewardForAnUnknownPolicyIsRefused() {
        val main = start()
        var code = 0
        SdkFacade.rewardUser(main, "no-such-policy") { _, status, _ -> code = status }
        assertEquals(-404, code)
        assertTrue(synchronized(server.calls) { server.calls.none { it.path == "/policies/no-such-policy/reward" } })
    }

    @Test fun theWalletShowsTheServersBalance() {
        val main = start()
        DeeplinkHandler(main).handleDeeplink(JSONObject().put("code", "1001"))
        val intent = shadowOf(app).nextStartedActivity
        ShadowChoreographer.setPaused(true) // frames only as idleFrames moves the clock
        val crowns = Robolectric.buildActivity(CrownsActivity::class.java, intent).setup().get()
        val balance = synchronized(games) { games.balances.getValue("Crowns") }
        idleFrames("the balance") { "$balance" in crowns.texts() }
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
}
