package app.economy

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.galsavik.appEconomySP.activities.ProgressiveStreaksActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.EconomyRoutes
import server.GamesRoutes
import server.StandInServer
import session.SessionStore
import testing.FakeAndroidKeyStore
import testing.idleUntil
import testing.startGames
import viewmodel.RewardViewModel
import testing.idleFrames
import testing.texts
import testing.click

/**
 * Issue 12: a progressive streak's day is claimed once a day. A class of its own: the streaks screen opened after a wallet
 * screen in one process composes nothing under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class EconomyStreakTest {
    private val games = GamesRoutes()
    private val economy = EconomyRoutes(games)
    private lateinit var server: StandInServer

    @Before fun setUp() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(economy, games)).start()
    }

    @After fun stop() = server.stop()

    @Test fun aStreakDayIsClaimedOnceADay() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val main = startGames(server)
        idleUntil("the economy session", server) { var ok = false; SessionStore.checkUserLoggedIn(app) { ok = it }; ok }
        ShadowChoreographer.setPaused(true)
        val crowns = synchronized(games) { games.balances.getValue("Crowns") }
        val intent = Intent(main, ProgressiveStreaksActivity::class.java).putExtra("policyId", "streak-7").putExtra("cpId", "streak-7")
        val streaks = Robolectric.buildActivity(ProgressiveStreaksActivity::class.java, intent).setup().get()
        idleFrames("the active day") { "Claim" in streaks.texts() }
        streaks.window.decorView.click("Claim")
        idleFrames("the claim") { synchronized(economy) { economy.claims["streak-7"]?.size } == 1 }
        assertEquals(crowns + 5, synchronized(games) { games.balances["Crowns"] })
        // the same day again (the screen's view model claiming as its Claim button does): refused, and the balance stays
        val model = RewardViewModel()
        model.fetchReward(streaks, "streak-7")
        idleFrames("the second claim's answer") { model.rewardData.value?.isRewardSuccess == false }
        assertEquals(crowns + 5, synchronized(games) { games.balances["Crowns"] })
    }
}
