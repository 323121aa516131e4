package app.economy

import android.content.Intent
import com.galsavik.appEconomySP.activities.SpinWheelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import session.SessionStore
import testing.idleUntil
import testing.startGames
import testing.idleFrames
import testing.texts
import testing.click

/** A spin of the wheel pays its cost and wins the slice the server picks by the wheel's policy; the win shows. A class of its own, as EconomyStreakTest. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EconomySpinTest : EconomyScreens() {
    @Test fun aSpinRewardsByTheWheelsPolicyAndTheBalanceGrows() {
        val main = startGames(server)
        idleUntil("the balances", server) { SessionStore.cacheMap["Crowns"] == synchronized(games) { games.balances["Crowns"] } }
        ShadowChoreographer.setPaused(true)
        val crowns = synchronized(games) { games.balances.getValue("Crowns") }
        val wheel = Robolectric.buildActivity(SpinWheelActivity::class.java,
            Intent(main, SpinWheelActivity::class.java).putExtra("policyId", "spin-daily")).setup().get()
        idleFrames("the wheel") { "3 Spins Left" in wheel.texts() }
        wheel.window.decorView.click("10") // the spin button shows the cost of a spin
        idleFrames("the spin") { synchronized(economy) { economy.spins["spin-daily"]?.size } == 1 }
        val won = listOf(20, 50, 15)[synchronized(economy) { economy.spins.getValue("spin-daily")[0] }]
        assertEquals(crowns - 10 + won, synchronized(games) { games.balances["Crowns"] })
        assertTrue(crowns - 10 + won > crowns)
        idleFrames("the wheel's balance") { wheel.currentBalance == crowns - 10 + won } // the server's, not the cost taken off locally
        // the wheel stops on the win and its dialog shows it with the new balance; closed, the wheel shows the spins left
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView }
        idleFrames("the win") { "You won $won Crowns!" in dialog()!!.texts() }
        assertTrue("Balance: ${crowns - 10 + won} Crowns" in dialog()!!.texts())
        dialog()!!.click("Close")
        idleFrames("the spins left") { "2 Spins Left" in wheel.texts() }
    }
}
