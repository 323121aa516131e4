package testing

import android.os.Looper
import app.util.MiniAppManager
import com.jalnelin.nuego.MainActivity
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** Runs the main looper until [done] holds, for up to 15 s; the failure names [what] and the calls the server saw. */
fun idleUntil(what: String, server: StandInServer? = null, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    assertTrue("timed out waiting for $what; calls: ${server?.calls?.let { synchronized(it) { it.map { c -> c.path } } }}", done())
}

/** The Dart side's answers to the host's channel calls, last one first. */
class Replies : MethodChannel.Result {
    val answers = mutableListOf<Any?>()
    override fun success(result: Any?) { answers.add(0, result) }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers.add(0, errorCode) }
    override fun notImplemented() { answers.add(0, "notImplemented") }
}

/**
 * The start as the host runs it: MainActivity on the Flutter stand-in gets the Dart side's two calls (the token, then
 * "invokeJioGames") and the games SDK signs in at [server]; returns once the session cookie is kept.
 */
fun startGames(server: StandInServer, replies: Replies = Replies(), token: String = "nuego-demo-token"): MainActivity {
    // the SDK's sign-in counters and host hook live for the process: each test starts as a fresh app does
    with(MiniAppManager.utils) { setTooltipPosition(0); setTabIndex(0); setMiniAppConfig(null) }
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val messenger = main.flutterEngine!!.dartExecutor.binaryMessenger
    MethodChannel(messenger, "jwtsetter").invokeMethod("gettingJwtTokenForJio", mapOf("token" to token), replies)
    MethodChannel(messenger, "jiogamesmini").invokeMethod("invokeJioGames", null, replies)
    idleUntil("the sign-in", server) { MiniAppManager.utils.lastPlayedGame.startsWith("sessionid=") }
    return main
}
