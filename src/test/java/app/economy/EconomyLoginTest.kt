package app.economy

import com.galsavik.appEconomySP.activities.CrownsActivity
import com.galsavik.appEconomySP.activities.LoginActivity
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Routes
import server.StandInServer

/**
 * The economy SDK's own OTP sign-in. A class of its own: the SDK's deep-link queue (DeeplinkHandler.FACTORY)
 * keeps the first context it is given for the process, and the sign-in opens the wallet through it.
 */
@RunWith(RobolectricTestRunner::class)
class EconomyLoginTest : EconomyScreens() {
    private fun idleUntil(what: String, done: () -> Boolean) = testing.idleUntil(what, server, done)

    @Test fun theOtpSignsInAndAWrongOneShowsItsError() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.editTextMobileNumber.setText("9876543210")
        login.binding.loginButton.performClick()
        idleUntil("the OTP") { ShadowToast.getTextOfLatestToast() == "OTP Sent" }
        val otp = synchronized(economy) { economy.otps.getValue("9876543210") }

        login.binding.editTextOTP.setText(if (otp == "000000") "111111" else "000000")
        login.binding.loginButton.performClick()
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "OTP Verification Failed. Try Later" }
        assertEquals(false, login.isFinishing)

        login.binding.editTextOTP.setText(otp)
        login.binding.loginButton.performClick()
        idleUntil("the sign-in") { login.isFinishing }
        assertEquals(CrownsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test fun theOtpsSessionCookieIsFoundBehindAnother() {
        server.stop()   // the same service, which sets another cookie before the session's
        server = StandInServer(listOf(Routes { call -> economy.handle(call)?.let {
            it.setHeaders(Headers.Builder().add("Set-Cookie", "consent=yes; Path=/").addAll(it.headers).build()) } }, games)).start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.editTextMobileNumber.setText("9876543211")
        login.binding.loginButton.performClick()
        idleUntil("the OTP") { ShadowToast.getTextOfLatestToast() == "OTP Sent" }

        login.binding.editTextOTP.setText(synchronized(economy) { economy.otps.getValue("9876543211") })
        login.binding.loginButton.performClick()
        idleUntil("the sign-in") { login.isFinishing }
    }
}
