package app.ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import app.ui.PlaybackCallbacks
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.JioGamesHome
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.interstitial.InterstitialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AdRoutes
import server.GamesRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.idleUntil
import testing.laidOut
import testing.startGames
import java.io.File

/**
 * The ad jobs of the games SDK against the stand-in ad server, through JioAdManager as the game page's bridge calls it
 * (cacheAd/showAd with the page's WebView) and in the home's ad rail. Robolectric's VideoView opens no file,
 * so the test stands in for the device's media player by reporting "prepared" and "completed" through its listeners.
 */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val server = StandInServer(listOf(GamesRoutes(), AdRoutes())).start()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val manager = JioAdManager().also { it.initJioAds(activity) }

    /** The game's page: records the JavaScript handlers the manager's listener calls on it. */
    private val pageCalls = mutableListOf<String>()
    private val page = object : WebView(activity) {
        override fun loadUrl(url: String) { pageCalls += url.removePrefix("javascript:") }
    }

    @After fun stop() { manager.destroyAllAds(); server.stop() }

    private fun waitForPage(call: String) = idleUntil("$call in $pageCalls", server) { call in pageCalls }

    private fun startedInterstitial(): InterstitialActivity {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(InterstitialActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(InterstitialActivity::class.java, intent).setup().get()
    }

    private fun videoOf(root: View): VideoView = find(root)!!
    private fun find(v: View): VideoView? =
        v as? VideoView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun cached(spot: String): JioAdView = MiniAppManager.utils.interstitialAdViews.last { it.mAdspotId == spot }

    @Test fun anInterstitialCachesItsVideoAndShows() {
        manager.cacheAd("int", activity, page, "int_video", "com.galsavik.jiogames", 0)
        waitForPage("onAdPrepared('int_video')")
        assertEquals("int_video", server.calls.first().query["adspot"])
        assertTrue(server.calls.any { it.path == "/media/ad.mp4" })
        manager.showAd("int", activity, "int_video", "com.galsavik.jiogames")
        shadowOf(Looper.getMainLooper()).idle()
        val video = videoOf(startedInterstitial().window.decorView)
        val file = File(shadowOf(video).videoURIString)
        assertTrue(file.readBytes().contentEquals(File(StandInServer.data, "ads/media/ad.mp4").readBytes()))
        shadowOf(video).onPreparedListener.onPrepared(null)
        waitForPage("onAdRender('int_video')")
        assertEquals(5, cached("int_video").adController.getSkipOffset())
    }

    @Test fun aRewardedVideoPlayedToItsEndGivesTheReward() {
        var reward: Pair<Boolean, Boolean>? = null
        val caller = object : PlaybackCallbacks {
            override fun onComplete() {}
            override fun onDismiss() {}
            override fun onStateChanged(isPlaying: Boolean, isLoading: Boolean) { reward = isPlaying to isLoading }
        }
        manager.cacheRewardedVideo(activity, "rew_video", caller, "P")
        idleUntil("the rewarded ad's screen", server) { shadowOf(activity).peekNextStartedActivity() != null }
        val video = videoOf(startedInterstitial().window.decorView)
        assertTrue(shadowOf(video).videoURIString.endsWith("/adcdn.ads.example/media/ad.mp4"))
        shadowOf(video).onPreparedListener.onPrepared(null)
        shadowOf(video).onCompletionListener.onCompletion(null)
        idleUntil("the reward", server) { reward != null }
        assertEquals(true to true, reward)
    }

    /** The page's cacheAdInstream/showAdInstream: the manager caches the instream spot's VAST and shows it. */
    @Test fun anInstreamAdParsesTheVastAndShows() {
        manager.cacheAd("instr", activity, page, "instream_video", "com.galsavik.jiogames", 0)
        waitForPage("onAdPrepared('instream_video')")
        assertEquals(0, cached("instream_video").adController.getSkipOffset())
        assertEquals(1000, cached("instream_video").adController.getDuration())
        manager.showAd("instr", activity, "instream_video", "com.galsavik.jiogames")
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(videoOf(startedInterstitial().window.decorView)).onPreparedListener.onPrepared(null)
        waitForPage("onAdRender('instream_video')")
    }

    @Test fun aNativeAdShowsInTheHomesAdRailFromTheStart() {
        FakeAndroidKeyStore.install()
        val main = startGames(server)
        val home = Robolectric.buildActivity(JioGamesHome::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // the For You template's rail of view type 32 (AdViewHolder2) asks the ad server for its spot's native ad
        idleUntil("the native ad in the home's rail", server) { "Puzzle Quest" in laidOut(home).texts }
        val shown = laidOut(home)
        assertEquals(listOf("Popular now", "See all", "Puzzle Quest", "Match three and win crowns", "Play now", "Cloud games"),
            shown.texts.dropWhile { it != "Popular now" }.take(6))
        assertEquals(listOf<String>(), shown.problems)
        assertEquals("native_rail", server.calls.last { it.path == "/delivery/ad" }.query["adspot"])
    }

    @Test fun noFillReachesTheListenerAndTheCallerGoesOn() {
        manager.cacheAd("int", activity, page, "no_fill", "com.galsavik.jiogames", 0)
        idleUntil("the failure on the page", server) { pageCalls.any { it.startsWith("onAdFailed") } }
        assertEquals(JioAdView.AdState.FAILED, cached("no_fill").adState)
        manager.showAd("int", activity, "no_fill", "com.galsavik.jiogames")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        manager.cacheAd("int", activity, page, "int_video", "com.galsavik.jiogames", 0)
        waitForPage("onAdPrepared('int_video')")
    }
}
