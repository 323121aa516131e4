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
 * The economy SDK's tracker stores its app session (GeDbController); when the app closes, the closed session
 * is posted to the analytics intake once, and after the 200 its row is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class SessionSyncTest {
    private val routes = AnalyticsRoutes()
    private val server = StandInServer(listOf(routes)).start()

    @After fun stop() = server.stop()

    /** What [read] finds in the tracker's database, read off the main thread as Room requires. */
    private fun <T> stored(context: Context, read: GeDbController.() -> T): T {
        var found: Any? = null
        Thread { found = GeDbController(context).read() }.apply { start(); join() }
        @Suppress("UNCHECKED_CAST") return found as T
    }

    /** The number of stored sessions. */
    private fun stored(context: Context): Int = stored(context) { getAllSessions()?.size ?: 0 }

    /** A tracker started on the home page, once its session is stored. */
    private fun started(context: Context): AppTracker {
        FakeAndroidKeyStore.install()
        val tracker = AppTracker(context)
        tracker.init("home")
        idleUntil("the stored session", server) { stored(context) == 1 }
        return tracker
    }

    @Test fun aClosedSessionIsSentOnceThenCleared() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val begun = System.currentTimeMillis()
        val tracker = started(context)
        Thread.sleep(1100) // a session's length is kept in whole seconds, and only one of a second or more is closed
        tracker.markAppClose()
        val seconds = (System.currentTimeMillis() - begun) / 1000 + 1
        idleUntil("the stored session's upload and deletion", server) { synchronized(routes) { routes.events.size } == 1 && stored(context) == 0 }
        val sent = synchronized(routes) { routes.events.single() }
        val closed = Regex("\"dur\":(\\d+)").findAll(sent).maxOf { it.groupValues[1].toLong() }
        assertTrue(sent, closed in 1..seconds)
    }

    /** A transaction (a spin's cost, say) is stored with its amount and lengths, and sent with them at the next sync. */
    @Test fun aTransactionIsKeptAndSentWithItsAmount() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tracker = started(context)
        tracker.markTransactionEvent("ge_spin", "1", "1", "spin-daily", "Crowns", 10, 3, 2, "", "")
        val amounts = { stored(context) { getAllSessions()?.singleOrNull()?.let { getTransactionEventsById(it.id) }?.map { it.amount } } }
        idleUntil("the stored transaction", server) { amounts() == listOf(10) }
        tracker.prepareSyncData(false)
        val posted = { synchronized(server.calls) { server.calls.filter { it.path == "/analytics/pages" }.map { it.body } } }
        idleUntil("the transaction's upload", server) { posted().isNotEmpty() }
        assertTrue(posted().single(), listOf("\"amt\":10", "\"sln\":3", "\"csln\":2").all { it in posted().single() })
    }
}
