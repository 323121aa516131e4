package analytics2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.session.GeDbController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AnalyticsRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.idleUntil

/**
 * Issue 15: the economy SDK's tracker stores its app session (GeDbController); when the app closes, the closed session
 * is posted to the analytics intake once, and after the 200 its row is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class SessionSyncTest {
    private val routes = AnalyticsRoutes()
    private val server = StandInServer(listOf(routes)).start()

    @After fun stop() = server.stop()

    /** The stored sessions, read off the main thread as Room requires. */
    private fun stored(context: Context): Int {
        var count = -1
        Thread { count = GeDbController(context).getAllSessions()?.size ?: 0 }.apply { start(); join() }
        return count
    }

    @Test fun aClosedSessionIsSentOnceThenCleared() {
        FakeAndroidKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tracker = AppTracker(context)
        tracker.init("home")
        idleUntil("the stored session", server) { stored(context) == 1 }
        Thread.sleep(1100) // a session's length is kept in whole seconds, and only one of a second or more is closed
        tracker.markAppClose()
        idleUntil("the stored session's upload and deletion", server) { synchronized(routes) { routes.events.size } == 1 && stored(context) == 0 }
        val sent = synchronized(routes) { routes.events.single() }
        assertTrue(sent, sent.contains("\"dur\":1") || sent.contains("\"dur\":2"))
    }

    /** The amounts of the transactions stored under the one stored session, read off the main thread. */
    private fun storedAmounts(context: Context): List<Int?> {
        var amounts = listOf<Int?>()
        Thread { val db = GeDbController(context); amounts = db.getAllSessions()?.singleOrNull()?.let { db.getTransactionEventsById(it.id) }?.map { it.amount } ?: listOf() }
            .apply { start(); join() }
        return amounts
    }

    /** A transaction (a spin's cost, say) is stored with its amount and lengths, and sent with them at the next sync. */
    @Test fun aTransactionIsKeptAndSentWithItsAmount() {
        FakeAndroidKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tracker = AppTracker(context)
        tracker.init("home")
        idleUntil("the stored session", server) { stored(context) == 1 }
        tracker.markTransactionEvent("ge_spin", "1", "1", "spin-daily", "Crowns", 10, 3, 2, "", "")
        idleUntil("the stored transaction", server) { storedAmounts(context) == listOf(10) }
        tracker.prepareSyncData(false)
        val posted = { synchronized(server.calls) { server.calls.filter { it.path == "/analytics/pages" }.map { it.body } } }
        idleUntil("the transaction's upload", server) { posted().isNotEmpty() }
        assertTrue(posted().single(), listOf("\"amt\":10", "\"sln\":3", "\"csln\":2").all { it in posted().single() })
    }
}
