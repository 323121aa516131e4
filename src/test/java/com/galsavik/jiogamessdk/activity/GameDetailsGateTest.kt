package com.galsavik.jiogamessdk.activity

import android.app.Activity
import android.view.View
import app.ui.CategoryListFragment
import app.util.MiniAppManager
import app.util.Navigator
import com.galsavik.jiogamessdk.activity.cloud.Subscription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.GamesRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.idleUntil
import testing.laidOut
import testing.startGames

/**
 * A game's details page, loaded from the stand-in gateway after the start (second account), with its
 * tabs, and its play button: an unsubscribed user's play on a CLOUD game opens the plans (Subscription) screen; an HTML game needs no
 * plan (its page carries no subscription block), so play opens the game.
 */
@RunWith(RobolectricTestRunner::class)
class GameDetailsGateTest {
    private lateinit var server: StandInServer
    private lateinit var main: Activity

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(GamesRoutes())).start()
        // the SDK keeps its token and session for the process: each test signs in at its own gateway as a fresh app does
        with(MiniAppManager.utils) { putDataToSP(RuntimeEnvironment.getApplication(), jtwbKey, "", MiniAppManager.PrefType.STRING); lastPlayedGame = "" }
        main = startGames(server, token = "nuego-second-token")
    }

    @After fun stop() = server.stop()

    /** The details page of game [id] as a card's tap opens it, once the gateway's answer is in. */
    private fun details(id: String): GameDetails = detailsScreen(id).get()

    private fun detailsScreen(id: String): ActivityController<GameDetails> {
        Navigator.toGameDetails(main, id, "home")
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.last { it.component?.className == GameDetails::class.java.name }
        val screen = Robolectric.buildActivity(GameDetails::class.java, intent).setup()
        idleUntil("the details", server) { screen.get().binding.contentLayout.visibility == View.VISIBLE }
        return screen
    }

    /** Presses play and names the screen it opens. */
    private fun play(page: GameDetails): String? {
        page.binding.playButton.performClick()
        return shadowOf(page).nextStartedActivity?.component?.className
    }

    @Test fun unsubscribedPlayOnACloudGameOpensPlans() {
        assertEquals(Subscription::class.java.name, play(details("201")))
    }

    @Test fun anHtmlGamesDetailsShowTheGameAndPlayOpensIt() {
        val page = details("101")
        idleUntil("the tabs", server) { page.binding.tabLayout.visibility == View.VISIBLE }
        val shown = laidOut(page)
        assertEquals(listOf<String>(), shown.problems)
        // the tabs of the game's category and genre and its leaderboard, with each leader's row
        assertTrue(shown.texts.toString(), shown.texts.containsAll(listOf("Ludo Rush", "Instant Game", "4.5", "U/A 3+",
            "Add to favourites", "Share", "Play Now", "Contains: Ads", "Developer Name: Orbit Board Works",
            "Similar Games", "You May Like", "Leaderboard", "RaviRuns", "4820", "#1")))
        assertTrue(shown.texts.toString(), shown.texts.none { "null" in it || it == "No data available" })
        assertEquals(GamePlay::class.java.name, play(page))
    }

    @Test fun aRecreatedDetailsPageListsItsSimilarGamesAgain() {
        val screen = detailsScreen("101")
        fun games() = screen.get().supportFragmentManager.fragments.filterIsInstance<CategoryListFragment>()
            .sumOf { if (it.view == null) 0 else it.binding.recyclerView.adapter?.itemCount ?: 0 }
        idleUntil("the similar games", server) { games() > 0 }
        // as when the system recreates the page (a turn of the phone): the tabs' lists come back without the page's data
        screen.recreate()
        idleUntil("the similar games again", server) { games() > 0 }
    }
}
