package com.galsavik.jiogamessdk.activity

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes
import app.ads.R
import app.util.MiniAppManager
import app.util.Navigator
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.interstitial.InterstitialActivity
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns
import com.galsavik.jiogamessdk.activity.earnCrown.TransactionH
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AdRoutes
import server.GamesRoutes
import server.PlayRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import java.time.Duration
import java.util.Calendar

/** The earn-crowns page of the games SDK (rewarded video, daily scratch card) and its crown history. */
@RunWith(RobolectricTestRunner::class)
class EarnCrownsTest {
    private val games = GamesRoutes()
    private lateinit var server: StandInServer
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(PlayRoutes(games), games, AdRoutes())).start()
        // as sign-in leaves them: the session cookie and today's date
        with(MiniAppManager.utils) { lastPlayedGame = "sessionid=x"; gameCount = Calendar.getInstance()[Calendar.DATE] }
    }

    @After fun stop() { JioAds.getInstance().release(); server.stop() }

    private fun idleUntil(what: String, done: () -> Boolean) = testing.idleUntil(what, server, done)

    private fun crownsBalance() = synchronized(games) { games.balances["Crowns"] }

    private fun open(): EarnCrowns {
        Navigator.openEarnCrowns(app)
        val crowns = Robolectric.buildActivity(EarnCrowns::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil("the streak and the videos left") {
            crowns.binding.streakLayout.visibility == View.VISIBLE && crowns.binding.watchVideoButton.isEnabled
        }
        return crowns
    }

    private fun videoOf(v: View): VideoView? =
        v as? VideoView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { videoOf(g.getChildAt(it)) } }

    @Test fun aRewardedVideoWatchedToItsEndCreditsCrownsAndOneVideoLessIsLeft() {
        JioAds.getInstance().init(app) // as sign-in's SdkFacade.initSdk does
        val crowns = open()
        assertEquals("Watch Video (3)", crowns.binding.watchVideoText.text.toString())
        crowns.binding.watchVideoButton.performClick()
        idleUntil("the video ad") { shadowOf(crowns).peekNextStartedActivity() != null }
        val ad = Robolectric.buildActivity(InterstitialActivity::class.java, shadowOf(crowns).nextStartedActivity).setup().get()
        // Robolectric's VideoView plays nothing: the test reports the video prepared and played to its end
        val video = videoOf(ad.window.decorView)!!
        shadowOf(video).onPreparedListener.onPrepared(null)
        shadowOf(video).onCompletionListener.onCompletion(null)
        idleUntil("the video reward") { crowns.binding.watchVideoText.text.toString() == "Watch Video (2)" }
        assertEquals("125", crowns.binding.crownCountText.text.toString())
        assertEquals(125, crownsBalance())
    }

    /** Day [i]'s card of the streak row once laid out (the row is laid out on a frame, so the clock moves a frame). */
    private fun card(crowns: EarnCrowns, i: Int): View? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return crowns.binding.streakRecyclerView.findViewHolderForAdapterPosition(i)?.itemView
    }

    private fun cardText(crowns: EarnCrowns, i: Int) = card(crowns, i)?.findViewById<TextView>(R.id.win_upto)?.text?.toString()

    @Test fun aScratchCardRevealsAndCreditsItsPrizeOnce() {
        val crowns = open()
        idleUntil("today's card") { cardText(crowns, 0) == "Win upto 10\nCrowns" }
        card(crowns, 0)!!.findViewById<View>(R.id.claim).performClick()
        idleUntil("the revealed prize") { cardText(crowns, 0) == "You won 5\nCrowns!" }
        assertEquals("Day 1 reward claimed.", ShadowToast.getTextOfLatestToast())
        assertEquals(125, crownsBalance())

        // the same card claimed again that day (as a second tap would) is refused and credits nothing
        crowns.claimReward(0, "POLICY_REWARD_SCRATCHCARD_DEFAULT")
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Try Again Tomorrow!" }
        assertEquals(125, crownsBalance())
    }

    @Test fun theHistoryListsTheCrowns() {
        val crowns = open()
        crowns.binding.infoButton.performClick()
        val history = Robolectric.buildActivity(TransactionH::class.java, shadowOf(crowns).nextStartedActivity).setup().get()
        val list = history.findViewById<RecyclerView>(IdRes.recyclerView)
        idleUntil("the ledger") { list.adapter?.itemCount == 2 }
        val row = { i: Int, id: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(listOf("Daily login bonus", "+10", "2026-12-14"), listOf(row(0, IdRes.txnTitle), row(0, IdRes.txnAmount), row(0, IdRes.txnDate)))
        assertEquals(listOf("Welcome crowns", "+100"), listOf(row(1, IdRes.txnTitle), row(1, IdRes.txnAmount)))
    }
}
