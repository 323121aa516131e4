package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo

class BillingRenderer(
    private val billingInfo: BillingInfo,
    private val key: String,
    private val flags: Int
) : (Composer, Int) -> Unit {
    
    /**
     * Restarts renderActionBar with the captured key and flags. OR-ing in 1 sets the force bit, so
     * this call recomposes.
     */
    override fun invoke(composer: Composer, changed: Int) {
        billingInfo.renderActionBar(
            key,
            composer,
            updateChangedFlags(flags or 1)
        )
    }
}
