package com.galsavik.jiostreamminisdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.sdk.util.Result
import app.showcase.viewmodel.ShowcasePageViewModel
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.watch.HomeWatch
import com.galsavik.jiostreamminisdk.media3.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import server.GamesRoutes
import server.RouteCall
import server.Routes
import server.StandInServer
import server.StreamRoutes
import showcase.ui.MainFragment
import testing.FakeAndroidKeyStore
import java.time.Duration

/** The streaming API keeps its first server's address for the process (one JVM per test class), so a class has one server. */
internal val stream = StreamRoutes()
private const val KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey:"
/** Called with each call before its answer goes out: a test that makes answers cross holds one back here; reset after each test. */
internal var holdBack: (RouteCall) -> Unit = {}
internal val server by lazy { StandInServer(listOf(GamesRoutes(), Routes { call -> stream.handle(call)?.also { holdBack(call) } })).start() }

/**
 * The watch showcase (HomeWatch -> LiveFragment -> MainFragment) and the video player, on the stand-in
 * streaming API. Compose runs on frames, so the main looper's clock is moved on while waiting. The streaming API and
 * Compose's main dispatcher live for the process (one JVM per test class): a class shares one server, and each test
 * closes its screens and runs their queued work, so the dispatcher isn't left waiting on a looper that is gone.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StreamScreens {

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server.url
        MiniAppManager.utils.lastPlayedGame = "sessionid=watcher1" // as sign-in leaves it
    }

    /** The screens a test opened; closed after it, and their queued work run, before the next test's looper. */
    protected val opened = mutableListOf<ActivityController<out Activity>>()

    @After fun close() {
        holdBack = {}
        opened.reversed().forEach { it.pause().stop().destroy() }
        val main = shadowOf(Looper.getMainLooper())
        repeat(1000) { if (main.nextScheduledTaskTime != Duration.ZERO) main.runOneTask() }
    }

    protected fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // task by task, bounded: a running animation asks for frames forever, so idling "until done" never ends
            val main = shadowOf(Looper.getMainLooper())
            repeat(100) { if (main.nextScheduledTaskTime != Duration.ZERO) main.runOneTask() }
            Thread.sleep(10)
        }
        assertTrue("timed out waiting for $what; calls: ${synchronized(server.calls) { server.calls.map { it.path } }}", done())
    }

    /** The watch screen as the games home opens it, once its showcase has loaded. */
    protected fun watch(): Pair<HomeWatch, ShowcasePageViewModel> {
        val home = Robolectric.buildActivity(HomeWatch::class.java).setup().also { opened.add(it) }.get()
        var model: ShowcasePageViewModel? = null
        waitFor("the showcase") {
            val live = home.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.findFragmentByTag("jioLiv")
            model = (live as? MainFragment)?.viewModelStore?.get(KEY + ShowcasePageViewModel::class.java.canonicalName) as ShowcasePageViewModel?
            model?.showcasePageFlow?.value is Result.Success
        }
        return home to model!!
    }

    /** The player as the showcase opens it, for [claimId] with the streaming token the showcase got. */
    protected fun player(claimId: String, token: String): VideoPlayerActivity {
        val intent = Intent().putExtra("data", Bundle().apply {
            putString("claimId", claimId); putString("viewTypes", "YNC2"); putString("token", token); putString("elementName", "latest videos")
        })
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().also { opened.add(it) }.get()
    }
}
