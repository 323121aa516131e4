package com.galsavik.jiogamessdk.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.ads.IdRes
import app.ui.FantasyJsBridge
import app.ui.WebBridge
import app.util.MiniAppManager
import app.util.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.GamesRoutes
import server.PlayRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.idleUntil
import testing.laidOut

/**
 * The store and fantasy web pages hand their messages to the app through their "DroidHandler" bridges (the
 * test plays the page's part, since Robolectric's WebView runs no script); a web page opens with its title and address;
 * the screenshots page opens from a game's details and shows its images.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val games = GamesRoutes()
    private lateinit var server: StandInServer
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(PlayRoutes(games), games)).start()
        MiniAppManager.utils.lastPlayedGame = "sessionid=s42" // as sign-in leaves it
    }

    @After fun stop() = server.stop()

    /** The screen a Navigator launcher started from the application. */
    private inline fun <reified T : android.app.Activity> started(): T =
        Robolectric.buildActivity(T::class.java, shadowOf(app).nextStartedActivity).setup().get()

    @Test fun theStorePageAsksBeforeLeaving() {
        Navigator.toMarketPlace(app)
        val store = started<MarketPlace>()
        val page = store.findViewById<WebView>(IdRes.webView)
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith(server.url + "store.orbitplay.example/ext/app/integration?sessionid=s42&"))
        (shadowOf(page).getJavascriptInterface("DroidHandler") as WebBridge).postMessage("""{"key":"exit"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Do you really want to leave store?", dialog.findViewById<TextView>(IdRes.dialogMessage).text.toString())
        dialog.findViewById<TextView>(IdRes.yesButton).performClick()
        assertTrue(store.isFinishing)
    }

    @Test fun theFantasyPageGetsTheSessionAndSharesItsContests() {
        Navigator.toFantasyActivity(app)
        val fantasy = started<Fantasy>()
        val bridge = shadowOf(fantasy.binding.webView).getJavascriptInterface("DroidHandler") as FantasyJsBridge
        bridge.postMessage("""{"key":"fantasyLoginRequired"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:onSessionId(\"s42\")", shadowOf(fantasy.binding.webView).lastLoadedUrl)

        bridge.postMessage("""{"key":"fantasyShareContest","value":{"link":"contest=77","additionalData":{"contestName":
            "Mega Cup","entryFee":"25","maximumParticipants":"10","matchStartTime":"2026-12-20T14:30:00.000Z"}}}""")
        val text = shadowOf(fantasy).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "?contest=77&utm_src=app&utm_med=ct&utm_cmp=ct_Mega+Cup" in text)
        assertTrue(text, "Contest Name: Mega Cup\nEntry Fee: 25\nMaximum Participants: 10\nMatch Start Time: 20 Dec 2026" in text)

        bridge.postMessage("""{"key":"exit"}""")
        assertTrue(fantasy.isFinishing)
    }

    @Test fun aWebPageOpensWithItsTitleAndAddress() {
        val address = server.url + "store.orbitplay.example/ext/app/integration"
        Navigator.toWebPage(app, address, "Store terms")
        val screen = started<JGWebView>()
        assertEquals(address, shadowOf(screen.binding.webView).lastLoadedUrl)
        assertEquals("Store terms", screen.binding.textViewTitle.text.toString())
        assertEquals(java.net.URL(server.url).host, screen.binding.textViewSubTitle.text.toString())
    }

    @Test fun screenshotsOpenFromAGamesDetailsAndShowItsImages() {
        val details = Robolectric.buildActivity(GameDetails::class.java, Intent().putExtra("gameId", "101").putExtra("src", "home")).setup().get()
        idleUntil("the details", server) { details.binding.screenshotsContainer.visibility == View.VISIBLE }
        laidOut(details)   // the screenshot row lays out its items: the trailer first, then the two screenshots
        val row = details.binding.screenshotsRecycler
        assertEquals(3, row.adapter?.itemCount)
        row.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(IdRes.screenshotImage).performClick()
        val intent = shadowOf(details).nextStartedActivity
        val screen = Robolectric.buildActivity(Screenshots::class.java, intent).setup().visible().get()
        assertEquals(2, screen.binding.pager.adapter?.count)
        assertEquals(listOf<String>(), laidOut(screen).problems)
        idleUntil("the first image", server) { synchronized(server.calls) { server.calls.any { it.path == "/games/ludo-rush-1.png" } } }
    }
}
