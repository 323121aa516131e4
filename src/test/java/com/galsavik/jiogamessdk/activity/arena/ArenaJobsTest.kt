package com.galsavik.jiogamessdk.activity.arena

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ui.ArenaHomeFragment
import app.util.MiniAppManager
import app.util.MiniAppManager.PrefType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    /** One backend and one games sign-in for the class: the SDK keeps its session for the app's process. */
    companion object {
        private val games = GamesRoutes()
        private val arena = ArenaRoutes(games)
        private val server = StandInServer(listOf(games, arena))
        private var signedIn = false

        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    @Before fun start() {
        FakeAndroidKeyStore.install()
        if (!signedIn) { server.start(); startGames(server); signedIn = true }
    }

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

    /** A stale arena token is refused (401); the home drops it and signs in to the arena again, which a lapsed games
     *  session can't: the home shows its failed state. */
    @Test fun screensAreRefusedWithoutTheArenaToken() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MiniAppManager.putDataToSP(app, MiniAppManager.arenaTokenKey, "arena-stale", PrefType.STRING)
        val sessions = games.sessions.toMap()
        games.sessions.clear()
        val home = Robolectric.buildActivity(HomeArena::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<ArenaHomeFragment>().single()
        idleUntil("the failed arena home", server) { fragment.binding.failedLayout.visibility == View.VISIBLE }
        assertTrue(fragment.homeSections.isEmpty())
        games.sessions.putAll(sessions)
        assertEquals("", MiniAppManager.getDataFromSP(app, MiniAppManager.arenaTokenKey, PrefType.STRING))
        val arenaCalls = server.calls.filter { it.host.endsWith("esports.orbitplay.example") }.takeLast(2)
        assertEquals(listOf("v2/showcase", "jg/validate"), arenaCalls.map { it.path.substringAfter('/').substringAfter('/') })
    }
}
