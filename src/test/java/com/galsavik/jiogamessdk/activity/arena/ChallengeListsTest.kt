package com.galsavik.jiogamessdk.activity.arena

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.IdRes
import app.ui.GameViewHolderLite
import app.util.MiniAppManager
import app.util.MiniAppManager.PrefType
import app.util.Navigator
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ArenaRoutes
import server.GamesRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.idleUntil
import testing.laidOut
import testing.startGames

/** The challenge lists ViewAllC7 and ViewAllC8, each showing one challenge's tasks from the esports stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChallengeListsTest {
    companion object {
        private val games = GamesRoutes()
        private val server = StandInServer(listOf(games, ArenaRoutes(games)))
        private var signedIn = false

        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun start() {
        FakeAndroidKeyStore.install()
        if (!signedIn) { server.start(); startGames(server); signedIn = true }
        while (shadowOf(app).nextStartedActivity != null) Unit // the screens the sign-in opened
    }

    /** The list's [n] rows once it holds them; a row not laid out yet is bound as on a scroll. */
    private fun rows(list: RecyclerView, n: Int): List<RecyclerView.ViewHolder> {
        idleUntil("the challenge's tasks", server) { list.adapter?.itemCount == n }
        val adapter = list.adapter!!
        return (0 until n).map { i -> list.findViewHolderForAdapterPosition(i)
            ?: adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) } }
    }

    /** Opened as an arena home challenge card opens it; a tap on an open task plays it in challenge mode. */
    @Test fun theC7ListShowsTheChallengesTasksAndATapPlaysOne() {
        Navigator.toArenaChallengeViewAllC7(app, "71", "Weekend Target", "2 Days Left", "1.5k", "Crowns", "")
        val list = Robolectric.buildActivity(ViewAllC7::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = rows(list.binding.rvChallenges, 3)
        val text = { i: Int, id: Int -> rows[i].itemView.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("20" to "TARGET 100", "1.5k" to "COMPLETED", "10" to "TARGET 50"),
            (0..2).map { text(it, IdRes.listItemTitle) to text(it, IdRes.listItemValue) })
        val screen = laidOut(list)
        assertEquals(listOf<String>(), screen.problems)
        assertTrue(screen.texts.containsAll(listOf("TARGET 100", "COMPLETED", "TARGET 50")) && "See all" !in screen.texts)

        rows[1].itemView.findViewById<View>(IdRes.listItemLeadingIcon).performClick() // completed: nothing to play
        assertNull(shadowOf(list).nextStartedActivity)
        rows[0].itemView.findViewById<View>(IdRes.listItemLeadingIcon).performClick()
        val play = shadowOf(list).nextStartedActivity
        assertEquals(GPArena::class.java.name, play.component?.className)
        assertEquals(listOf("71", "3", "9", "100", "Bubble Pop"), listOf("challengeId", "slotId", "taskId", "target", "gameName").map { play.getStringExtra(it) })
        assertTrue(play.getBooleanExtra("isChallengeMode", false))
    }

    /** Opened as the arena home's challenge section opens it. */
    @Test fun theC8ListShowsTheChallengesTasks() {
        Navigator.toArenaChallengeViewAllC8(app, "71", "Weekend Target", "Reach each game's target score.", 2081000000L, "Crowns", "", "1530", "1500")
        val list = Robolectric.buildActivity(ViewAllC8::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = rows(list.binding.recyclerView, 3).map { it as GameViewHolderLite }
        assertEquals(listOf(listOf("Bubble Pop", "100", "Win 20", "Play"), listOf("Ludo Rush", "300", "Win 1500", "COMPLETED"),
            listOf("Word Hunt", "50", "Win 10", "Play")),
            rows.map { r -> listOf(r.gameNameText, r.targetScoreText, r.winningsText, r.binding.retryButton).map { it.text.toString() } })
        assertEquals("You won 1500/1530", list.binding.winTextView.text.toString())
        val screen = laidOut(list)
        assertEquals(listOf<String>(), screen.problems)
        assertTrue(screen.texts.containsAll(listOf("Bubble Pop", "Ludo Rush", "Word Hunt", "COMPLETED")))
    }

    /** A stale arena token is refused (401); the list drops it and signs in to the arena again, which a lapsed games
     *  session can't: the loading shimmer stops and no list shows. */
    @Test fun aListRefusedWithoutTheArenaTokenStopsLoading() {
        MiniAppManager.putDataToSP(app, MiniAppManager.arenaTokenKey, "arena-stale", PrefType.STRING)
        val sessions = games.sessions.toMap()
        games.sessions.clear()
        val list = Robolectric.buildActivity(ViewAllC7::class.java, Intent().putExtra("catId", "71")).setup().get()
        idleUntil("the stopped loading", server) { list.binding.shimmerLayout.visibility == View.GONE }
        games.sessions.putAll(sessions)
        assertEquals(0, list.binding.rvChallenges.adapter!!.itemCount)
        assertEquals("", MiniAppManager.getDataFromSP(app, MiniAppManager.arenaTokenKey, PrefType.STRING))
        val arenaCalls = synchronized(server.calls) { server.calls.filter { it.host.endsWith("esports.orbitplay.example") }.takeLast(2) }
        assertEquals(listOf("arena/challenges/71", "jg/validate"), arenaCalls.map { it.path.substringAfter('/').substringAfter('/') })
    }
}
