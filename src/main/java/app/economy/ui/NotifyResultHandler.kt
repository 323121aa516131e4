/*
 * Shows the outcome of a notify-event request for one policy id as a toast on the given activity.
 * It is called as a three-argument function. It logs each argument through SessionStore, then
 * picks exactly one toast message and shows it.
 */
package app.economy.ui

import android.widget.Toast
import com.galsavik.appEconomySP.activities.NotifyEventActivity
import session.SessionStore

class NotifyResultHandler(private val activity: NotifyEventActivity, private val policyId: String): (Boolean?, Int?, String?) -> Unit {
    override fun invoke(p1: Boolean?, p2: Int?, p3: String?) {
        showResult(p1, p2, p3)
    }

    private fun showResult(isSuccess: Boolean?, statusCode: Int?, notification: String?) {
        SessionStore.log(
            1,
            "+==+ NotifyEventActivity +==+",
            "Notify Event isSuccess: $isSuccess"
        )
        SessionStore.log(
            1,
            "+==+ NotifyEventActivity +==+",
            "Notify Event statusCode: $statusCode"
        )
        SessionStore.log(
            1,
            "+==+ NotifyEventActivity +==+",
            "Notify Event notification: $notification"
        )
        // Success alone is not enough, because a null notification falls through to the status
        // checks. For example, isSuccess true with status 200 and no notification gives the short
        // isSuccess toast.
        val result =
            if (isSuccess == true && notification != null) {
                Toast.makeText(activity, "Notify Event notification $notification", Toast.LENGTH_LONG)
            } else {
                // Only status -404 gets the message naming the policy id; any other status, null
                // included, shows the generic short one.
                when (statusCode) {
                    -404 -> Toast.makeText(
                        activity,
                        "policy id $policyId not available in the list",
                        Toast.LENGTH_LONG
                    )
                    else -> Toast.makeText(
                        activity,
                        "Notify Event isSuccess $isSuccess",
                        Toast.LENGTH_SHORT
                    )
                }
            }

        result.show()
    }
}
