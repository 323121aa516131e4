package com.galsavik.jiogamessdk.activity.cloud

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.GameDetails
import `in`.dortarix.services.HyperServices
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.shadows.ShadowToast
import server.GamesRoutes
import server.PlanRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.startGames
import java.time.Duration

/** The plans list, checkout through the payment page, my plans with cancel and invoice. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {
    private val games = GamesRoutes()
    private val plans = PlanRoutes(games)
    private lateinit var server: StandInServer

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(plans, games)).start()
        // the SDK keeps its token and session for the process: each test signs in at its own gateway as a fresh app does
        with(MiniAppManager.utils) { putDataToSP(RuntimeEnvironment.getApplication(), jtwbKey, "", MiniAppManager.PrefType.STRING); lastPlayedGame = "" }
        val main = startGames(server)
        generateSequence { shadowOf(main).nextStartedActivity }.toList()   // the games home the start opened
    }

    @After fun stop() {
        HyperServices.setProcessStatus("pending")
        server.stop()
    }

    /** Runs the main looper, frames included, until [done] holds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10)
        }
        assertTrue("timed out waiting for $what; calls: ${synchronized(server.calls) { server.calls.map { it.path } }}", done())
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        fun walk(v: View) { if (v is RootForTest) roots += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(activity.window.decorView)
        val all = mutableListOf<SemanticsNode>()
        fun add(n: SemanticsNode) { all += n; n.children.forEach(::add) }
        roots.forEach { add(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun texts(activity: Activity) = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text.trim() } }

    /** Clicks the [index]th clickable node showing [text]. */
    private fun click(activity: Activity, text: String, index: Int = 0) =
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()

    private fun plansScreen(): Activity {
        val screen = Robolectric.buildActivity(Subscription::class.java, Intent().putExtra("gameID", "")).setup().get()
        waitFor("the plans") { "Gold" in texts(screen) }
        return screen
    }

    /**
     * Subscribes to the second plan (the first is a free trial that the app activates without the payment page), and
     * plays the checkout page the app opens; returns the page's activity.
     */
    private fun checkout(): CloudGames {
        val screen = plansScreen()
        click(screen, "Subscribe", 1)
        waitFor("the checkout page") { shadowOf(screen).peekNextStartedActivity() != null }
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(CloudGames::class.java.name, opened.component?.className)
        val page = opened.getStringExtra("url")!!
        assertTrue(page, page.contains("/websdk/index.html?userData=") && page.contains("order-1"))
        val game = Robolectric.buildActivity(CloudGames::class.java, opened).setup().get()
        // what the WebView does with the page: it loads it and follows where it sends the browser
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build()).execute()
            .use { it.header("Location")!! }
        val client = shadowOf(game.binding.webView).webViewClient
        client.shouldOverrideUrlLoading(game.binding.webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(back)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        return game
    }

    private fun myPlans(): Activity = Robolectric.buildActivity(MyPlans::class.java).setup().get()

    @Test fun thePlansListShowsTheServersPlansWithTrialText() {
        val shown = texts(plansScreen())
        assertTrue(shown.toString(), shown.containsAll(listOf("Gold", "Platinum", "Most popular", "3 days of free trial", "₹99", "All cloud games")))
    }

    @Test fun anUnpaidCheckoutLeavesThePlanInactive() {
        val page = checkout()
        assertEquals("Payment Pending!!", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
        val mine = myPlans()
        waitFor("my plans") { "No active subscription" in texts(mine) }
    }

    /** The payment stand-in set to charge: the plan is active in my plans, and a cloud game's play opens the game. */
    private fun buy(): Activity {
        HyperServices.setProcessStatus("charged")
        checkout()
        val mine = myPlans()
        waitFor("the active plan") { texts(mine).containsAll(listOf("Platinum", "CANCEL MEMBERSHIP")) }
        return mine
    }

    @Test fun aPaidPlanIsActiveAndCloudPlayOpens() {
        buy()
        val details = Robolectric.buildActivity(GameDetails::class.java, Intent().putExtra("gameId", "201").putExtra("src", "home")).setup().get()
        waitFor("the details") { details.binding.contentLayout.visibility == View.VISIBLE }
        details.binding.playButton.performClick()
        // the plans screen behind opens its checkout page again on each recomposition, so look among all that started
        val opened = mutableListOf<Intent>()
        waitFor("the game") {
            generateSequence { shadowOf(details).nextStartedActivity }.forEach { opened += it }
            opened.any { it.getStringExtra("url")?.endsWith("/gameplay") == true }
        }
        assertEquals(CloudGames::class.java.name, opened.first { it.getStringExtra("url")!!.endsWith("/gameplay") }.component?.className)
    }

    @Test fun cancelEndsThePlan() {
        val mine = buy()
        click(mine, "CANCEL MEMBERSHIP")
        waitFor("the cancelled plan") { "CANCELLED" in texts(mine) }
        assertEquals("Subscription cancelled successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(null, plans.active)
    }

    @Test fun theInvoiceIsFetched() {
        click(buy(), "REQUEST INVOICE")
        waitFor("the invoice answer") { ShadowToast.getTextOfLatestToast() == "Invoice sent to your email." }
        assertEquals(listOf("order-1"), plans.invoices)
    }
}
