package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import com.galsavik.jiogamessdk.activity.cloud.Subscription

/**
 * Holds everything needed to call SubscriptionContent again with the same arguments.
 */
class SubscriptionContent2(
    val subscription: Subscription,
    val viewModelState: MutableState<*>,
    val navController: PlanItem,
    val coroutineScopeState: MutableState<*>,
    val snackbarHostStateState: MutableState<*>,
    val onAccept: (Function0<Int?>, Function0<Int?>, Function1<Include?, Unit?>) -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changedFlags is not used; the captured changed value, with its lowest bit set
     * by 0x1, is passed on instead.
     */
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // Recomposes the content with the captured arguments
        subscription.SubscriptionContent(
            viewModelState,
            navController,
            coroutineScopeState,
            snackbarHostStateState,
            onAccept,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
}
