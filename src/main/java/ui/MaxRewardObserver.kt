package ui

import app.ui.CrownsResponseHandler
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns
import retrofit2.Response

/** Hands the body of a max-reward response (null on failure) to CrownsResponseHandler. */
class MaxRewardObserver(private val crowns: EarnCrowns) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        CrownsResponseHandler(crowns).invoke((value as Response<*>?)?.body())
    }
}
