package app.economy

import app.utils.SdkFacade
import com.galsavik.appEconomySP.activities.ProgressiveStreaksActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.json.JSONObject
import org.robolectric.shadows.ShadowChoreographer
import viewmodel.RewardViewModel
import testing.idleFrames
import testing.texts
import testing.click

/**
 * A progressive streak's day is claimed once a day. A class of its own: the streaks screen opened after a wallet
 * screen in one process composes nothing under Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EconomyStreakTest : EconomyScreens() {
    @Test fun aStreakDayIsClaimedOnceADay() {
        val main = startSignedIn()
        ShadowChoreographer.setPaused(true)
        val crowns = synchronized(games) { games.balances.getValue("Crowns") }
        // the deep link names the policy alone (its cpId is empty)
        SdkFacade.launchDeeplink(main, JSONObject().put("code", "1003").put("policyId", "streak-7"))
        var intent = shadowOf(app).nextStartedActivity
        while (intent.component?.className != ProgressiveStreaksActivity::class.java.name) intent = shadowOf(app).nextStartedActivity
        val streaks = Robolectric.buildActivity(ProgressiveStreaksActivity::class.java, intent).setup().get()
        idleFrames("the policy's days") { listOf("7-day login streak", "0/7 days", "Day 1", "5 Crowns", "Day 2", "Claim").all { it in streaks.texts() } }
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
