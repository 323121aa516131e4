package ui

import app.ui.StreakCallback
import app.ui.StreakResponse
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns
import retrofit2.Response

/** Hands the body of a streak response (null on failure) to StreakCallback. */
class StreakObserver(private val crowns: EarnCrowns) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        StreakCallback(crowns).invoke((value as Response<*>?)?.body() as StreakResponse?)
    }
}
