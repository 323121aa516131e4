package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.galsavik.jiogamessdk.activity.cloud.Subscription

/**
 * Holds everything needed to call renderSubscriptionItem again with the same arguments.
 */
class SubscriptionContent2(
    val subscription: Subscription,
    val viewModelState: MutableState<Boolean>,
    val navController: PlanItem?,
    val coroutineScopeState: MutableState<String>,
    val snackbarHostStateState: MutableState<Boolean>,
    val onAccept: (PlanItem?, Float, String) -> Unit,
    val changed: Int
) {
    @Composable
    operator fun invoke() {
        // Recomposes the content with the captured arguments
        subscription.renderSubscriptionItem(
            viewModelState,
            navController,
            coroutineScopeState,
            snackbarHostStateState,
            onAccept
        )
    }
}
