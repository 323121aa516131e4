package com.galsavik.jiogamessdk.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import app.ui.AppDatabaseHolder
import app.ui.AppTracker
import app.ui.GameExitDialog
import app.ui.GameJsBridge
import app.ui.WebViewDialogFragment
import app.util.MiniAppManager
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.interstitial.InterstitialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import testing.laidOut

/**
 * An HTML5 game played from its details page. Robolectric's WebView runs no script, so the test plays the
 * page's part through the "DroidHandler" bridge the play screen registered.
 */
@RunWith(RobolectricTestRunner::class)
class GamePlayTest {
    private val games = GamesRoutes()
    private val play = PlayRoutes(games)
    private lateinit var server: StandInServer

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(play, games, AdRoutes())).start()
        MiniAppManager.utils.lastPlayedGame = "sessionid=x" // as sign-in leaves it
    }

    @After fun stop() { JioAds.getInstance().release(); server.stop() }

    private fun idleUntil(what: String, done: () -> Boolean) = testing.idleUntil(what, server, done)

    private val page get() = server.url + "play.orbitplay.example/games/ludo-rush/"

    /** Ludo Rush's details page as the stand-in gateway answers it, with play pressed. */
    private fun pressPlay(): GameDetails {
        val intent = Intent().putExtra("gameId", "101").putExtra("src", "home")
        val details = Robolectric.buildActivity(GameDetails::class.java, intent).setup().get()
        idleUntil("the details") { details.binding.contentLayout.visibility == android.view.View.VISIBLE }
        details.binding.playButton.performClick()
        return details
    }

    private fun playGame(): GamePlay =
        Robolectric.buildActivity(GamePlay::class.java, shadowOf(pressPlay()).nextStartedActivity).setup().get()

    private fun bridge(game: GamePlay) = shadowOf(game.webView).getJavascriptInterface("DroidHandler") as GameJsBridge

    @Test fun aGameOpensFromItsDetailsWithItsUrlAndOrientation() {
        val game = playGame()
        assertEquals("101", game.gameId)
        assertTrue(shadowOf(game.webView).lastLoadedUrl.startsWith(page + "index.html?AkaToken="))
        // the details' playableId is what the play screen takes as its orientation: 1 is landscape
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.requestedOrientation)
        // the home's recent-games row is told to refresh
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "JioGamesHomeFragment.RecentGameEvent" })
        idleUntil("the last played game") { synchronized(games) { games.lastPlayed.any { "\"101\"" in it } } }
    }

    /** The score of the session row [key] in the play screen's Room database (read off the main thread, as Room asks). */
    private fun storedScore(context: Context, key: Long): Long? {
        var score: Long? = null
        Thread { score = AppDatabaseHolder.lock.getInstance(context)?.database?.gameSessionDao()?.getById(key)?.score }
            .apply { start(); join() }
        return score
    }

    @Test fun aPostedScoreIsKeptAndSentAndTheExitDialogShows() {
        val tracker = AppTracker.getInstance(RuntimeEnvironment.getApplication())
        val before = tracker.primaryKey
        val game = playGame()
        val opened = System.currentTimeMillis()
        idleUntil("the session row") { tracker.primaryKey != before }
        bridge(game).postScore("420")
        idleUntil("the score in the session row") { storedScore(game, tracker.primaryKey) == 420L }
        idleUntil("a second of play") { System.currentTimeMillis() - opened > 1000 }

        bridge(game).postMessage("""{"key":"exit"}""")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = game.supportFragmentManager.findFragmentByTag("CustomAlertDialog") as GameExitDialog
        val shown = laidOut(dialog.requireDialog().window!!.decorView)
        assertEquals(listOf<String>(), shown.problems)
        assertEquals(listOf("Do you wish to exit current game session?", "Cancel", "Exit"), shown.texts)
        dialog.binding.tvExit.performClick()
        assertTrue(game.isFinishing)

        // the ended session goes to game-plays/ when the SDK next syncs; the sync at the app's close (markAppClose)
        // then clears the table, after reading it
        tracker.prepareSyncDataGS(true)
        idleUntil("the game play") { synchronized(games) { play.gamePlays.any { it["game_id"] == "101" } } }
        idleUntil("the cleared table") { storedScore(game, tracker.primaryKey) == null }
        assertEquals("420", synchronized(games) { play.gamePlays.last { it["game_id"] == "101" }["score"] })
    }

    private fun videoOf(v: android.view.View): android.widget.VideoView? = v as? android.widget.VideoView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { videoOf(g.getChildAt(it)) } }

    @Test fun aRewardedAdTheGameAsksForIsPlayedAndItsRewardReported() {
        JioAds.getInstance().init(RuntimeEnvironment.getApplication()) // as sign-in's SdkFacade.initSdk does
        val game = playGame()
        val page = shadowOf(game.webView)
        bridge(game).cacheAdRewarded("rew_video", "com.galsavik.jiogames")
        idleUntil("the ad ready") { page.lastLoadedUrl == "javascript:onAdPrepared('rew_video')" }
        bridge(game).showAdRewarded("rew_video", "com.galsavik.jiogames")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val ad = Robolectric.buildActivity(InterstitialActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        // Robolectric's VideoView plays nothing: the test reports the video prepared and played to its end
        val video = videoOf(ad.window.decorView)!!
        shadowOf(video).onPreparedListener.onPrepared(null)
        shadowOf(video).onCompletionListener.onCompletion(null)
        idleUntil("the reward reported to the game") { page.lastLoadedUrl == "javascript:onAdClosed('rew_video','true', 'true')" }
    }

    @Test fun aLinkTheGameOpensShowsInABrowserDialog() {
        val game = playGame()
        bridge(game).postMessage("""{"key":"launchBrowser","value":{"url":"${page}rules.html"}}""")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val browser = game.supportFragmentManager.findFragmentByTag("showCustomWebBrowserFragment") as WebViewDialogFragment
        assertEquals(page + "rules.html", shadowOf(browser.requireView().findViewById<android.webkit.WebView>(app.ads.IdRes.webView)).lastLoadedUrl)
    }

    @Test fun openingAGameSendsTheInstantPlayRewardMarks() {
        playGame()
        val marks = { synchronized(server.calls) { server.calls.map { it.path }.filter { it.startsWith("/policies/") } } }
        // the game's own mark goes as the code writes it, braces included: cgid={101}
        val expected = listOf("/policies/cgid={101}/reward", "/policies/pig/reward", "/policies/pg/reward", "/policies/pag/reward")
        idleUntil("the instant play marks") { marks().containsAll(expected) }
    }

    @Test fun theGameStaysFullyShownAfterItsPageLoads() {
        val game = playGame()
        shadowOf(game.webView).webViewClient.onPageFinished(game.webView, page + "index.html") // Robolectric's WebView calls none
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(1f, game.webView!!.alpha)
    }

    @Test fun backThroughTheBridgeEndsPlay() {
        val game = playGame()
        bridge(game).back()
        assertTrue(game.isFinishing)
    }

    @Test fun playWithNoNetworkShowsTheOfflineMessage() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val details = pressPlay()
        assertNull(shadowOf(details).nextStartedActivity)
        assertEquals("Please check your internet connection\nand try again!!", ShadowToast.getTextOfLatestToast())
    }
}
