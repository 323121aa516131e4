package com.galsavik.jiogamessdk.activity.arena

import app.ui.ArenaHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ArenaRoutes
import server.GamesRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.idleUntil
import testing.startGames

/**
 * Issue 10: the arena jobs on the esports stand-in, after the games sign-in; the arena sign-in (jg/validate) trades
 * the session cookie for the arena token the screens send.
 */
@RunWith(RobolectricTestRunner::class)
class ArenaJobsTest {
    private lateinit var server: StandInServer
    private lateinit var arena: ArenaRoutes

    @Before fun start() {
        FakeAndroidKeyStore.install()
        val games = GamesRoutes()
        arena = ArenaRoutes(games)
        server = StandInServer(listOf(games, arena)).start()
        startGames(server)
    }

    @After fun stop() = server.stop()

    @Test fun arenaHomeListsTheServersTournaments() {
        val home = Robolectric.buildActivity(HomeArena::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ArenaHomeFragment>().single()
        idleUntil("the arena home", server) { fragment.homeSections.isNotEmpty() }
        assertEquals(listOf("Live Tournaments", "Finished", "Featured"), fragment.homeSections.map { it.name })
        val live = fragment.homeSections[0].arenaItems
        assertEquals(listOf("Ludo Rush Weekly", "Carrom Clash Cup"), live.map { it.title })
        assertEquals(listOf(501, 502), live.map { it.id })
        assertEquals(500, live[0].crowns)
    }
}
