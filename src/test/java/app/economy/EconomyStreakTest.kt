package app.economy

import android.content.Intent
import com.galsavik.appEconomySP.activities.ProgressiveStreaksActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import viewmodel.RewardViewModel
import testing.idleFrames
import testing.texts
import testing.click

/**
 * Issue 12: a progressive streak's day is claimed once a day. A class of its own: the streaks screen opened after a wallet
 * screen in one process composes nothing under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class EconomyStreakTest : EconomyScreens() {
    @Test fun aStreakDayIsClaimedOnceADay() {
        val main = startSignedIn()
        ShadowChoreographer.setPaused(true)
        val crowns = synchronized(games) { games.balances.getValue("Crowns") }
        val intent = Intent(main, ProgressiveStreaksActivity::class.java).putExtra("policyId", "streak-7").putExtra("cpId", "streak-7")
        val streaks = Robolectric.buildActivity(ProgressiveStreaksActivity::class.java, intent).setup().get()
        idleFrames("the active day") { "Claim" in streaks.texts() }
        streaks.window.decorView.click("Claim")
        idleFrames("the claim") { synchronized(economy) { economy.claims["streak-7"]?.size } == 1 }
        assertEquals(crowns + 5, synchronized(games) { games.balances["Crowns"] })
        // the same day again (the screen's view model claiming as its Claim button does): refused, and the balance stays
        val model = RewardViewModel()
        model.fetchReward(streaks, "streak-7")
        idleFrames("the second claim's answer") { model.rewardData.value?.isRewardSuccess == false }
        assertEquals(crowns + 5, synchronized(games) { games.balances["Crowns"] })
    }
}
