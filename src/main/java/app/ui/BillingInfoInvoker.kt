package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import common.SubscriptionViewModel

class BillingInfoInvoker(
    val info: BillingInfo,
    val state: MutableState<Boolean>,
    val viewModel: SubscriptionViewModel,
) {
    /**
     * The OTP layout of the billing screen with the captured busy flag and view model.
     */
    @Composable
    operator fun invoke() {
        info.OTPLayout(state, viewModel)
    }
}
