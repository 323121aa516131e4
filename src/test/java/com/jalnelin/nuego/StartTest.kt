package com.jalnelin.nuego

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.ExtraDataHook
import app.util.GamesSdk
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.JioGamesHome
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import messages.ErrorMessages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.GamesRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.Replies
import testing.startGames
import java.io.File

/**
 * The start as the host runs it: MainActivity on the Flutter stand-in gets the Dart side's two calls (the token, then
 * "invokeJioGames"), the games SDK signs in at the stand-in gateway and the games home opens. Run alone with
 * -Dnuego.screens=DIR it also prints each screen's texts and, where Robolectric's native graphics load, saves a PNG.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StandInServer
    private val events = mutableListOf<String>()

    /** A host hook that records what the SDK reports; refreshToken answers with [token]. */
    private inner class Host(val token: String) : ExtraDataHook {
        override fun onGamesStarted() {}
        override fun onGamesReady() {}
        override fun onGamesEvent(obj: JsonObject) {}
        override fun onGamesPaused() {}
        override fun onGamesResumed() {}
        override fun onGamesStopped() {}
        override fun refreshToken() { events += "refresh" }
        override suspend fun getExtraData(arrays: JsonArray) = ErrorMessages
        override fun onUnauthorized() { events += "unauthorized" }
        override fun onLoginError() { events += "loginError" }
    }

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(GamesRoutes())).start()
        with(MiniAppManager.utils) { setTooltipPosition(0); setTabIndex(0); setMiniAppConfig(null) }
    }

    @After fun stop() = server.stop()

    private fun idleUntil(what: String, done: () -> Boolean) = testing.idleUntil("$what (events: $events)", server, done)

    private fun logins() = server.calls.count { it.path == "/api/v1/accounts/sso/login/" }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What a screen shows, printed for the start command; a PNG too when native graphics are on. */
    private fun show(activity: Activity): List<String> {
        val root = activity.window.decorView
        val shown = texts(root)
        println("[${activity.javaClass.simpleName}] " + shown.joinToString(" | "))
        val dir = System.getProperty("nuego.screens") ?: return shown
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            File(dir).mkdirs()
            File(dir, activity.javaClass.simpleName + ".png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        return shown
    }

    @Test fun theStartSignsInAndOpensTheGamesHomeWithTheServersTabs() {
        val replies = Replies()
        val main = startGames(server, replies)
        assertEquals(listOf("JioGames SDK function called successfully", "Token saved successfully nuego-demo-token"), replies.answers)
        assertEquals(1, logins())
        val home = shadowOf(main).nextStartedActivity
        assertEquals(JioGamesHome::class.java.name, home.component?.className)
        val screen = Robolectric.buildActivity(JioGamesHome::class.java, home).setup().get()
        idleUntil("the home's tabs") { MiniAppManager.utils.getGameList()?.size == 6 }
        show(screen)
        assertEquals(listOf("For You", "Puzzle", "Action", "Arena", "Live", "Esports"), MiniAppManager.utils.getGameList()!!.map { it.title })
    }

    @Test fun aRefusedTokenAsksTheHostAgainAndAnotherFailureIsALoginError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = Host("wrong")
        GamesSdk(activity, host).setToken2("not-a-known-token", "miniapp_nuego_sp")
        idleUntil("the 401") { "unauthorized" in events }
        assertEquals(1, logins())

        server.stop()   // the gateway is gone: the call fails without an HTTP answer
        GamesSdk(activity, host).setToken2("nuego-demo-token", "miniapp_nuego_sp")
        idleUntil("the failure") { "loginError" in events }
    }

    @Test fun anEmptyTokenIsRefusedBeforeAnyCall() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = Host("")
        MiniAppManager.utils.setMiniAppConfig(host)
        GamesSdk(activity, host).setToken2("", "miniapp_nuego_sp")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("unauthorized"), events)
        assertEquals(0, server.calls.size)
    }
}
