package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo

class BillingComposableLambda(
    private val billingInfo: BillingInfo,
    private val stateHolder: MutableState<*>,
    private val modifierState: f1.w3_2,
    private val onAction: Function3<*, *, *, *>,
    private val onRender: Function2<*, *, *>,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The flags argument is not used; the constructor's flags, with the lowest bit set, go through
     * f1.k2_2.a and are then passed on.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Update the changed flags
        val updatedFlags = f1.k2_2.a(this.flags or 1)
        // Call the composable function with the provided parameters
        billingInfo.userAddressDetails(
            stateHolder,
            modifierState,
            onAction,
            onRender,
            composer,
            updatedFlags
        )
    }
}
