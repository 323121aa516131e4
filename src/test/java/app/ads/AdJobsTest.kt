package app.ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import app.ui.PlaybackCallbacks
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdListener
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.interstitial.InterstitialActivity
import com.galsavik.jioads.utils.Constants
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
import server.StandInServer
import java.io.File

/**
 * The ad jobs of the games SDK against the stand-in ad server: each ad view is built and driven the way JioAdManager
 * and the home rail's listeners do it. Robolectric's VideoView opens no file, so the test stands in for the device's
 * media player by reporting "prepared" and "completed" through the VideoView's own listeners.
 */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val server = StandInServer(listOf(AdRoutes())).start()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private var error: JioAdError? = null

    /** Records the SDK's callbacks; onPrepared does what the caller's listener does next. */
    private inner class Recorder(val onPrepared: (JioAdView) -> Unit = {}) : JioAdListener() {
        override fun onAdPrepared(jioAdView: JioAdView?) { events += "prepared"; onPrepared(jioAdView!!) }
        override fun onAdRender(jioAdView: JioAdView?) { events += "render" }
        override fun onAdClicked(jioAdView: JioAdView?) { events += "clicked" }
        override fun onAdMediaEnd(jioAdView: JioAdView?) { events += "mediaEnd"; jioAdView?.closeAd() }
        override fun onAdClosed(jioAdView: JioAdView?, isVideoCompleted: Boolean, isEligibleForReward: Boolean) {
            events += "closed $isVideoCompleted $isEligibleForReward"
        }
        override fun onAdFailedToLoad(jioAdView: JioAdView?, jioAdError: JioAdError?) { events += "failed"; error = jioAdError }
    }

    @After fun stop() { JioAds.getInstance().release(); server.stop() }

    private fun waitFor(what: String) {
        val end = System.currentTimeMillis() + 10_000
        while (what !in events && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue("no $what in $events", what in events)
    }

    /** As JioAdManager.cacheAd / cacheRewardedVideo build an interstitial view. */
    private fun interstitial(spot: String, listener: JioAdListener, caching: Boolean): JioAdView {
        JioAds.getInstance().init(activity)
        JioAds.getInstance().setLogLevel(JioAds.LogLevel.DEBUG)
        return JioAdView(activity, spot, JioAdView.AD_TYPE.INTERSTITIAL).apply {
            setPackageName("com.galsavik.jiogames")
            if (caching) enableMediaCaching(JioAds.MediaType.ALL)
            setOrientation(JioAdView.ORIENTATION_TYPE.PORTRAIT)
            setMetaData(hashMapOf("cid" to "subscriber-1"))
            setAdListener(listener)
            cacheAd()
        }
    }

    private fun startedInterstitial(): InterstitialActivity {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(InterstitialActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(InterstitialActivity::class.java, intent).setup().get()
    }

    private fun videoOf(root: View): VideoView = find(root)!!
    private fun find(v: View): VideoView? =
        v as? VideoView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test fun anInterstitialCachesItsVideoAndShows() {
        val view = interstitial("int_video", Recorder(), caching = true)
        waitFor("prepared")
        assertEquals(JioAdView.AdState.PREPARED, view.adState)
        assertEquals("int_video", server.calls.first().query["adspot"])
        assertTrue(server.calls.any { it.path == "/media/ad.mp4" })
        view.loadAd()
        val shown = startedInterstitial()
        val video = videoOf(shown.window.decorView)
        val cached = File(shadowOf(video).videoURIString)
        assertTrue(cached.readBytes().contentEquals(File(StandInServer.data, "ads/media/ad.mp4").readBytes()))
        shadowOf(video).onPreparedListener.onPrepared(null)
        waitFor("render")
        assertEquals(5, view.adController.getSkipOffset())
    }

    @Test fun aRewardedVideoPlayedToItsEndGivesTheReward() {
        var reward: Pair<Boolean, Boolean>? = null
        val caller = object : PlaybackCallbacks {
            override fun onComplete() {}
            override fun onDismiss() {}
            override fun onStateChanged(isPlaying: Boolean, isLoading: Boolean) { reward = isPlaying to isLoading }
        }
        // What RewardedVideoCardAdListener does: show once prepared, close at media end, pass the flags on.
        lateinit var view: JioAdView
        view = interstitial("rew_video", object : JioAdListener() {
            override fun onAdPrepared(jioAdView: JioAdView?) { caller.onDismiss(); view.loadAd() }
            override fun onAdMediaEnd(jioAdView: JioAdView?) { jioAdView?.closeAd() }
            override fun onAdClosed(jioAdView: JioAdView?, c: Boolean, r: Boolean) { caller.onStateChanged(c, r) }
            override fun onAdFailedToLoad(jioAdView: JioAdView?, jioAdError: JioAdError?) { caller.onComplete() }
            override fun onAdRender(jioAdView: JioAdView?) {}
        }, caching = false)
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val video = videoOf(startedInterstitial().window.decorView)
        assertTrue(shadowOf(video).videoURIString.endsWith("/adcdn.ads.example/media/ad.mp4"))
        shadowOf(video).onPreparedListener.onPrepared(null)
        shadowOf(video).onCompletionListener.onCompletion(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true to true, reward)
    }

    @Test fun anInstreamAdParsesTheVastAndShowsItsControls() {
        JioAds.getInstance().init(activity)
        val view = JioAdView(activity, "instream_video", JioAdView.AD_TYPE.INSTREAM_VIDEO)
        activity.setContentView(view)
        view.setAdListener(Recorder { it.loadAd() })
        view.cacheAd()
        waitFor("prepared")
        assertEquals(0, view.adController.getSkipOffset())
        assertEquals(1000, view.adController.getDuration())
        val video = videoOf(view)
        shadowOf(video).onPreparedListener.onPrepared(null)
        waitFor("render")
        val controls = (video.parent as FrameLayout).getChildAt(1)
        view.hideAdControls()
        assertEquals(View.GONE, controls.visibility)
        view.showAdControls()
        assertEquals(View.VISIBLE, controls.visibility)
        assertEquals("Mute", ((controls as ViewGroup).getChildAt(1) as TextView).text)
    }

    @Test fun aNativeAdRendersInAHomeRail() {
        JioAds.getInstance().init(activity)
        val rail = FrameLayout(activity).also { activity.setContentView(it) }
        // As AdLoadCoroutine builds the view and ViewType32AdListener places it (the holder can't compile yet).
        val view = JioAdView(activity, "native_rail", JioAdView.AD_TYPE.DYNAMIC_DISPLAY).apply {
            setDisplayAdSize(listOf(Constants.DynamicDisplaySize.SIZE_320x50))
            setCustomNativeAdContainer(app.R.layout.native_ad_layout)
            setPackageName("com.galsavik.jiogames")
        }
        view.setAdListener(Recorder { ad ->
            rail.removeAllViews(); rail.addView(ad.getAdView()); rail.visibility = View.VISIBLE
            if (ad.adState == JioAdView.AdState.PREPARED) ad.loadAd()
        })
        view.cacheAd()
        waitFor("prepared")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Puzzle Quest", (rail.findViewWithTag<TextView>("NativeTitle")).text.toString())
        assertEquals("Play now", (rail.findViewWithTag<TextView>("NativeCTA")).text.toString())
    }

    @Test fun noFillReachesTheListenerAndTheCallerGoesOn() {
        val view = interstitial("no_fill", Recorder(), caching = true)
        waitFor("failed")
        assertEquals("100", error?.errorCode)
        assertEquals(JioAdView.AdState.FAILED, view.adState)
        view.loadAd()
        assertNull(shadowOf(activity).nextStartedActivity)
        interstitial("int_video", Recorder(), caching = true)
        waitFor("prepared")
    }
}
