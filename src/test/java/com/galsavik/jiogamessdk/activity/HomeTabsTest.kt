package com.galsavik.jiogamessdk.activity

import android.os.Looper
import androidx.fragment.app.Fragment
import app.ads.IdRes
import app.ui.ArenaHomeFragment
import app.ui.EsportsFragment
import app.ui.LiveFragment
import app.ui.PrizeViewHolder
import app.util.MiniAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ArenaRoutes
import server.GamesRoutes
import server.StandInServer
import server.StreamRoutes
import testing.FakeAndroidKeyStore
import testing.idleUntil
import testing.laidOut
import testing.startGames

/** The games home's header tabs: a template tab opens its template's page; -101, -102 and -103 the arena, live and esports pages. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @Test fun eachTabsTitleOpensItsPage() {
        FakeAndroidKeyStore.install()
        val games = GamesRoutes()
        val server = StandInServer(listOf(games, ArenaRoutes(games), StreamRoutes())).start()
        try {
            val main = startGames(server)
            val home = Robolectric.buildActivity(JioGamesHome::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val page = home.supportFragmentManager.findFragmentById(IdRes.fragmentContainer) as pe.JioGamesHomeFragment
            val tabs = page.binding!!.recyclerView
            idleUntil("the header tabs", server) { tabs.adapter?.itemCount == 6 }
            /** Taps the title of the server's tab [title] on the laid-out home; returns the page under the tabs. */
            fun open(title: String): Fragment? {
                assertTrue(title in laidOut(home).texts)
                val position = MiniAppManager.utils.getGameList()!!.indexOfFirst { it.title == title }
                (tabs.findViewHolderForAdapterPosition(position) as PrizeViewHolder).cardView.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                return page.childFragmentManager.findFragmentById(IdRes.fragmentContainer)
            }
            val puzzle = open("Puzzle") as app.ui.JioGamesHomeFragment
            idleUntil("the Puzzle tab's rails", server) { "Puzzles" in laidOut(home).texts }
            assertEquals("232", puzzle.gameTabId)
            val arena = open("Arena") as ArenaHomeFragment
            idleUntil("the arena home", server) { arena.homeSections.isNotEmpty() }
            assertEquals("Live Tournaments", arena.homeSections[0].name)
            assertEquals(LiveFragment::class.java, open("Live")?.javaClass)
            assertEquals(EsportsFragment::class.java, open("Esports")?.javaClass)
        } finally {
            server.stop()
        }
    }
}
