package com.jalnelin.nuego

import ai.haptik.android.wrapper.sdk.HaptikSDK
import android.app.Activity
import android.os.Looper
import app.util.ExtraDataHook
import app.util.GamesSdk
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.JioGamesHome
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.Replies
import testing.laidOut
import testing.startGames

/**
 * The start as the host runs it: MainActivity on the Flutter stand-in gets the Dart side's two calls (the token, then
 * "invokeJioGames"), the games SDK signs in at the stand-in gateway and the games home opens; it prints the texts the
 * laid-out home shows.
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
        override suspend fun getExtraData(arrays: JsonArray) = Unit
        override fun onUnauthorized() { events += "unauthorized" }
        override fun onLoginError() { events += "loginError" }
    }

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer.everything().start()
        with(MiniAppManager.utils) { setTooltipPosition(0); setTabIndex(0); setMiniAppConfig(null) }
    }

    @After fun stop() = server.stop()

    private fun idleUntil(what: String, done: () -> Boolean) = testing.idleUntil("$what (events: $events)", server, done)

    private fun logins() = server.calls.count { it.path == "/api/v1/accounts/sso/login/" }

    @Test fun theStartSignsInAndOpensTheGamesHomeWithTheServersTabs() {
        val replies = Replies()
        val main = startGames(server, replies)
        assertEquals(listOf("JioGames SDK function called successfully", "Token saved successfully nuego-demo-token"), replies.answers)
        assertEquals(1, logins())
        val home = shadowOf(main).nextStartedActivity
        assertEquals(JioGamesHome::class.java.name, home.component?.className)
        val screen = Robolectric.buildActivity(JioGamesHome::class.java, home).setup().get()
        idleUntil("the home's rails") { "Quick picks" in laidOut(screen).texts }
        // the server's tabs side by side over the first tab's page: the user's header, then each rail with its games
        val shown = laidOut(screen)
        println("[JioGamesHome] " + shown.texts.joinToString(" | "))
        assertEquals(listOf("For You", "Puzzle", "Action", "Arena", "Live", "Esports"), shown.texts.take(6))
        assertEquals(listOf<String>(), shown.problems)
    }

    @Test fun aRefusedTokenAsksTheHostAgainAndAnotherFailureIsALoginError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = Host("wrong")
        GamesSdk(activity, host).setToken("not-a-known-token", "miniapp_nuego_sp")
        idleUntil("the 401") { "unauthorized" in events }
        assertEquals(1, logins())

        server.stop()   // the gateway is gone: the call fails without an HTTP answer
        GamesSdk(activity, host).setToken("nuego-demo-token", "miniapp_nuego_sp")
        idleUntil("the failure") { "loginError" in events }
    }

    @Test fun aCustomBotLaunchKeepsTheSignedUpUsersConversation() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MethodChannel(main.flutterEngine!!.dartExecutor.binaryMessenger, "Haptik_FlutterAPP")
            .invokeMethod("botCustomLaunch", hashMapOf("authCode" to "auth-1", "userName" to "Ravi"), Replies())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ravi", HaptikSDK.signupData?.userName)
        assertFalse("the signed-up user was logged out", HaptikSDK.loggedOut)
    }

    @Test fun anEmptyTokenIsRefusedBeforeAnyCall() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = Host("")
        MiniAppManager.utils.setMiniAppConfig(host)
        GamesSdk(activity, host).setToken("", "miniapp_nuego_sp")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("unauthorized"), events)
        assertEquals(0, server.calls.size)
    }
}
