package com.jalnelin.nuego

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.JioGamesHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.idleUntil
import testing.laidOut
import testing.startGames
import testing.tap
import testing.texts
import testing.unreachable

/**
 * The ways in from the start, walked by touch on a phone of 360 by 740 dp: the home and each header tab, then the
 * profile, a rail's view-all, the search, a game's details and its play screen; each screen's controls have a size,
 * lie on the screen (or in a list that brings them in) and take a tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class PhoneWalkTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer.everything().start()
        with(MiniAppManager.utils) { setTooltipPosition(0); setTabIndex(0); setMiniAppConfig(null) }
    }

    @After fun stop() = server.stop()

    /** The control that shows [text] (or is named so), itself or the row or card it sits in. */
    private fun View.control(text: String): View {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            (v as? TextView)?.text?.toString() == text || v.contentDescription == text -> v
            else -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        }
        return generateSequence(find(this) ?: error("nothing shows '$text'")) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    /** Taps [text] on [from]'s screen, waits until the screen it opens shows [shows], and checks each of its controls. */
    private fun walk(from: Activity, text: String, shows: String?): Activity {
        while (shadowOf(from).nextStartedActivity != null) Unit   // what opened before this tap
        tap(from.window.decorView, from.window.decorView.control(text))
        // the tap's click runs on the main looper; a screen it opens has started within a second
        val next = generateSequence { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); shadowOf(from).nextStartedActivity }.take(50).firstOrNull { it != null }
            ?: return from.also { walk(it, shows) }
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get().also { walk(it, shows) }
    }

    private fun walk(screen: Activity, shows: String?) {
        idleUntil("$shows on ${screen.javaClass.simpleName}", server) { shows == null || shows in laidOut(screen).texts || shows in screen.texts() }
        assertEquals(screen.javaClass.simpleName, listOf<String>(), unreachable(screen.window.decorView))
    }

    @Test fun eachWayInFromTheStartFitsAPhoneAndTakesATouch() {
        val home = Robolectric.buildActivity(JioGamesHome::class.java, shadowOf(startGames(server)).nextStartedActivity).setup().get()
        walk(home, "Quick picks")
        for ((tab, shows) in listOf("Puzzle" to "Puzzles", "Action" to "Action and racing", "Arena" to "Featured", "Live" to "Latest Videos")) walk(home, tab, shows)
        // the last tab comes into the header as a person swipes it along
        generateSequence(home.window.decorView.control("Live").parent) { it.parent }.filterIsInstance<RecyclerView>().first().scrollToPosition(5)
        unreachable(home.window.decorView)   // its result aside: it lays the swiped header out, so the tap finds Esports where it now lies
        walk(home, "Esports", "View series")
        walk(home, "For You", "Quick picks")
        walk(home, "Asha Kumar", "Gamer name").finish()
        walk(home, "See all", "More Games").finish()
        val game = walk(walk(home, "Search", "Recommended for you"), "Ludo Rush", "Play Now")
        walk(game, "Play Now", null)
    }
}
