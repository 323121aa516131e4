package app.ui

import com.galsavik.jiogamessdk.activity.cloud.BillingInfo

import app.compose.ChangedFlags
import app.compose.MutableState
import app.compose.ValueCursor

class BillingInfoInvoker(
    val info: BillingInfo,
    val state: MutableState,
    val viewModel: PageViewModel,
    val flags: Int,
) : Function2<ValueCursor, Int, Unit> {
    override fun invoke(composer: ValueCursor, index: Int) {
        // Forces the lowest bit of flags on before passing them through ChangedFlags.update.
        info.otpLayout(state, viewModel, composer, ChangedFlags.update(flags or 1))
    }
}
