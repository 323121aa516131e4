/*
 * Turns the result of an account-balance request into a Compose state update. invoke drops the
 * integer code and forwards to onAccountBalance. On success, onAccountBalance writes the stored
 * balance into the state currently held by the Ref and logs the list; otherwise it logs a failure
 * line.
 */
package app.economy.ui

import com.galsavik.appEconomySP.activities.CrownsActivity
import app.utils.AppUtils
import androidx.compose.runtime.MutableState
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class CrownsBalanceCallback(
    private val mCrownsActivity: CrownsActivity,
    private val mAccountBalance: Ref.ObjectRef<MutableState<Int>>
) : Function3<Boolean, Int, ArrayList<*>, Unit> {
    fun onAccountBalance(success: Boolean, list: ArrayList<*>) {
        if (success) {
            val state = mAccountBalance.element
            // A missing entry for the balance key yields 0, so an empty balances map sets the
            // state to 0.
            val balance = AppUtils.getBalances()[AppUtils.getBalanceKey()] as Int?
            state.value = balance ?: 0
            AppUtils.log(
                1,
                CrownsActivity.getLogTag(mCrownsActivity),
                "getAccountBalance list: $list"
            )
        } else {
            AppUtils.log(
                1,
                CrownsActivity.getLogTag(mCrownsActivity),
                "getAccountBalance failed"
            )
        }
    }

    override fun invoke(success: Boolean, code: Int, list: ArrayList<*>) {
        onAccountBalance(
            success,
            list
        )
    }
}
