package com.galsavik.jiogamessdk.activity.cloud

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.util.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.GamesRoutes
import server.PlanRoutes
import server.StandInServer
import testing.FakeAndroidKeyStore
import testing.click
import testing.idleFrames
import testing.nodes
import testing.startGames
import testing.texts

/**
 * A checkout for an account without a billing address (the second account) asks for it on the billing screen
 * (BillingInfo): the e-mail is checked and confirmed with the OTP the stand-in's mail would carry, the address is kept
 * and the checkout goes on to the payment page. A class of its own: the billing screen's busy spinner never stops, which
 * leaves the process's Compose frames unusable for the screens of later tests.
 */
@RunWith(RobolectricTestRunner::class)
class BillingInfoTest {
    private val games = GamesRoutes()
    private val plans = PlanRoutes(games)
    private lateinit var server: StandInServer

    @Before fun start() {
        FakeAndroidKeyStore.install()
        server = StandInServer(listOf(plans, games)).start()
    }

    @After fun stop() = server.stop()

    /** Types [text] into the field labelled [label] (for an OTP box, the [index]th field). */
    private fun type(screen: Activity, label: String?, text: String, index: Int = 0) {
        screen.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null && (label == null || label in it.texts()) }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun aCheckoutWithoutABillingAddressTakesItOnTheBillingScreenAndGoesOn() {
        val main = startGames(server, token = "nuego-second-token")
        Navigator.toSubscriptionActivity(main)
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.last { it.component?.className == Subscription::class.java.name }
        val screen = Robolectric.buildActivity(Subscription::class.java, intent).setup().get()
        idleFrames("the plans") { "Platinum" in screen.texts() }
        screen.click("Subscribe", 1)
        idleFrames("the billing screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("Update your address for billing", ShadowToast.getTextOfLatestToast())
        val billing = Robolectric.buildActivity(BillingInfo::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        idleFrames("the form") { "Continue" in billing.texts() }
        type(billing, "Address*", "7 Hill Street"); type(billing, "Pincode*", "400001"); type(billing, "City*", "Mumbai")
        type(billing, "Email*", "ravi.s@mail.example")
        idleFrames("the e-mail check") { "Email available" in billing.texts() }
        billing.click("Continue")
        idleFrames("the OTP screen") { "Verify" in billing.texts() }
        assertTrue(billing.texts().contains("ravi.s@mail.example"))
        plans.otps.getValue("ravi.s@mail.example").forEachIndexed { i, digit -> type(billing, null, digit.toString(), i) }
        billing.click("Verify")
        // the busy button's spinner never stops, so a plain idle never ends: run the main looper one task at a time
        val end = System.currentTimeMillis() + 15_000
        while (shadowOf(billing).peekNextStartedActivity() == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).runOneTask()
        val page = shadowOf(billing).nextStartedActivity
        assertEquals(CloudGames::class.java.name, page?.component?.className)
        assertTrue(page.getStringExtra("url")!!.let { it.contains("/websdk/index.html?userData=") && it.contains("order-1") })
        assertEquals(listOf("Ravi Singh", "7 Hill Street", "400001", "Mumbai"),
            plans.addresses.getValue("nuego-second-token").let { a -> listOf("name", "address", "pincode", "city").map(a::getString) })
    }
}
