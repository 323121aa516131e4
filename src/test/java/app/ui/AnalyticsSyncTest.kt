package app.ui

import androidx.test.core.app.ApplicationProvider
import app.util.MiniAppManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.GamesRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.idleUntil

/**
 * An ad event the games SDK's tracker stores is sent by its sync job to the analytics server once; after the
 * server's 200 the stored row is deleted, so later rounds of the job send nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsSyncTest {
    private val routes = GamesRoutes()
    private val server = StandInServer(listOf(routes)).start()

    @After fun stop() = server.stop()

    private fun posts() = synchronized(routes) { routes.analytics.count { "\"adsp\":\"spot-7\"" in it } }

    @Test fun aStoredEventIsSentOnceThenCleared() {
        FakeAndroidKeyStore.install()
        MiniAppManager.utils.setPollIntervalMs(3000) // the app config's "halftime", as RewardInfoCallback sets it
        val tracker = AppTracker[ApplicationProvider.getApplicationContext()]
        tracker.markAdEvent("show", "spot-7", "", "", "ok", "pkg", "201", "interstitial", "gs1", "", "")
        idleUntil("the ad event's upload", server) { posts() == 1 }
        val rounds = tracker.lastSyncTime
        idleUntil("two more sync rounds", server) { tracker.lastSyncTime >= rounds + 2 }
        assertEquals(1, posts())
    }
}
