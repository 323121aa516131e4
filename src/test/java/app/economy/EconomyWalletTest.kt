package app.economy

import app.utils.SdkFacade
import com.galsavik.appEconomySP.activities.CrownsActivity
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testing.idleFrames
import testing.texts

/**
 * Issue 12: the crowns wallet shows the server's balance. A class of its own: a second wallet screen in one process
 * (the poll's in EconomyJobsTest) composes nothing under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EconomyWalletTest : EconomyScreens() {
    @Test fun theWalletShowsTheServersBalance() {
        val main = startSignedIn()
        // as the host opens it: the wallet's deep link clears the balances, and its own balance fetch fills them again
        SdkFacade.launchDeeplink(main, JSONObject().put("code", "1001"))
        var intent = shadowOf(app).nextStartedActivity
        while (intent.component?.className != CrownsActivity::class.java.name) intent = shadowOf(app).nextStartedActivity
        ShadowChoreographer.setPaused(true) // frames only as idleFrames moves the clock
        val crowns = Robolectric.buildActivity(CrownsActivity::class.java, intent).setup().get()
        val balance = synchronized(games) { games.balances.getValue("Crowns") }
        idleFrames("the balance") { "$balance" in crowns.texts() }
    }
}
