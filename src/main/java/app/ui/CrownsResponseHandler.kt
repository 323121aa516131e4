/*
 * Handles the max-reward response for the EarnCrowns screen. On a "success" status it looks for
 * each Crowns entry, resets the stored daily counter when needed, refreshes the watch button and
 * shows the crown value. Any other outcome, including a null response, logs, shows a toast and
 * finishes the activity.
 */
package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager

class CrownsResponseHandler(val crowns: EarnCrowns) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(response: Any?): Any? {
        val tmResp = response as MaxRewardResponse?

        if (tmResp != null && tmResp.status == "success") {
            val frequency = tmResp.responseBuffer?.body?.frequency?.frequencyPerInterval
            val ans = tmResp.responseBuffer?.body?.maxRewardValue

            if (ans != null) {
                for (item in ans) {
                    val currencyType = item?.currencyType
                    if (currencyType == "Crowns") {
                        // A null currency value is shown as 0.
                        val crownsValue = item!!.currencyValue ?: 0
                        // When prefs is null this yields 0, not -1, so the first-run branch below
                        // is taken only when prefs exist but hold no count.
                        val previousCount = crowns.prefs?.getInt("count", -1) ?: 0
                        crowns.calendar.timeInMillis = System.currentTimeMillis()
                        val currentDayOfMonth = crowns.calendar.get(Calendar.DAY_OF_MONTH)
                        // The counter resets when no count is stored, when the server frequency is
                        // at most the stored count, or when the day of month differs from
                        // runningDay. Example: frequency 5, stored count 3 and the same day leave
                        // 3 in place; on a new day, runningDay and count 5 are written.
                        if (previousCount == -1 || (frequency ?: 0) <= previousCount || currentDayOfMonth != crowns.runningDay) {
                            crowns.editor?.putInt("runningDay", currentDayOfMonth)
                            crowns.editor?.putInt("count", frequency ?: 0)
                            crowns.editor?.commit()
                        }
                        crowns.refreshWatchButton()
                        EarnCrowns.bindingOf(crowns).crownsCount.text = crownsValue.toString()
                    }
                }
            }
        } else {
            MiniAppManager.utils.logMessage(1, crowns.tag, "getMaxReward error")
            Toast.makeText(
                crowns, "Something went wrong. Try Later!!",
                Toast.LENGTH_SHORT
            ).show()
            crowns.finish()
        }

        return Unit
    }
}
