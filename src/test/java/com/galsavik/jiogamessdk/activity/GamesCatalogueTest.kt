package com.galsavik.jiogamessdk.activity

import android.os.Looper
import android.view.View
import app.ads.IdRes
import app.ui.JioGamesHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
import testing.startGames
import java.time.Duration

/** Issue 7: the games catalogue screens, from the games home the start opens, on the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class GamesCatalogueTest {
    private lateinit var server: StandInServer
    private lateinit var home: JioGamesHome

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(GamesRoutes())).start()
        val main = startGames(server)
        home = Robolectric.buildActivity(JioGamesHome::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @After fun stop() = server.stop()

    @Test fun theHomeShowsTheServersRails() {
        val tabs = home.supportFragmentManager.findFragmentById(IdRes.fragmentContainer)!!.childFragmentManager
        idleUntil("the first tab's rails", server) {
            (tabs.findFragmentById(IdRes.fragmentContainer) as? JioGamesHomeFragment)?.items?.isNotEmpty() == true
        }
        val rails = (tabs.findFragmentById(IdRes.fragmentContainer) as JioGamesHomeFragment).items
        assertEquals(listOf("Popular now", "Cloud games", "Quick picks"), rails.map { it.title })
        assertEquals(listOf("Ludo Rush", "Carrom Clash", "Bubble Pop", "Fruit Slice", "Word Hunt"),
            rails[0].details!!.take(5).map { it.title })
    }

    /** Types [text] into the search box and lets the one-second wait pass; returns the screen once answered. */
    private fun search(text: String): JGSrch {
        home.findViewById<View>(IdRes.imageThree).performClick()
        val search = Robolectric.buildActivity(JGSrch::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val answers = server.calls.size
        search.getBinding().searchInput.setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil("the search's answer", server) { search.getBinding().searchProgress.visibility == View.INVISIBLE && server.calls.size > answers }
        return search
    }

    @Test fun aSearchFindsAGameByNameAndAnEmptyOneShowsTheEmptyState() {
        val found = search("sudoku").getBinding()
        assertEquals(View.VISIBLE, found.resultsView.visibility)
        assertEquals(1, found.resultsList.adapter?.itemCount)

        val none = search("chess").getBinding()
        assertEquals(View.VISIBLE, none.noResultsView.visibility)
        assertEquals(View.GONE, none.resultsView.visibility)
    }
}
