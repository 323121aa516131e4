package com.galsavik.jiogamessdk.activity

import android.content.Intent
import android.view.View
import app.ui.GameDetailsResponse
import app.ui.GameDetailsResultHandler
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.cloud.Subscription
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.GamesRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.idleUntil

/**
 * Issue 9: an unsubscribed user's play on a CLOUD game opens the plans (Subscription) screen, not the game: the details
 * page loads the game's details from the stand-in gateway (never subscribed there) and the play button is clicked. A
 * details answer with no subscription block, which the gateway doesn't serve, is handed to the program's own
 * GameDetailsResultHandler as the page's observer would.
 */
@RunWith(RobolectricTestRunner::class)
class GameDetailsGateTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(GamesRoutes())).start()
        MiniAppManager.utils.lastPlayedGame = "sessionid=x" // as sign-in leaves it
    }

    @After fun stop() = server.stop()

    /** Opens the details screen, lets it take [answer] as the details response, and presses play. */
    private fun play(answer: String): Intent? {
        val intent = Intent().putExtra("gameId", "201").putExtra("src", "home")
        val activity = Robolectric.buildActivity(GameDetails::class.java, intent).setup().get()
        GameDetailsResultHandler(activity, false)(Gson().fromJson(answer, GameDetailsResponse::class.java))
        activity.binding.playButton.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    private val cloudGame = """"game":{"gameType":"CLOUD","gameName":"Sky Racers","playableId":201,"numericId":201}"""

    @Test fun unsubscribedPlayOpensPlans() {
        val intent = Intent().putExtra("gameId", "201").putExtra("src", "home")
        val activity = Robolectric.buildActivity(GameDetails::class.java, intent).setup().get()
        idleUntil("the details", server) { activity.binding.contentLayout.visibility == View.VISIBLE }
        activity.binding.playButton.performClick()
        assertEquals(Subscription::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test fun withoutSubscriptionGateTheGameStarts() {
        val started = play("{$cloudGame}")
        assertNotEquals(Subscription::class.java.name, started?.component?.className)
        assertNotEquals(null, started?.component)
    }
}
