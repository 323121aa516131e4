package ui

import app.ui.ClaimRewardsCallback
import app.ui.ClaimRewardsResponse
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns
import retrofit2.Response

/** Hands the body of a claim response (null on failure) to ClaimRewardsCallback with its policy and day. */
class ClaimRewardObserver(private val crowns: EarnCrowns, private val policy: String, private val day: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        ClaimRewardsCallback(crowns, policy, day).invoke((value as Response<*>?)?.body() as ClaimRewardsResponse?)
    }
}
