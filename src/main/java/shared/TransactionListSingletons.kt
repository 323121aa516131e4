package shared

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The rows the transaction list adds while a further page loads after or before the shown ones. */
object TransactionListSingletons {
    val appendLoadingItem: @Composable LazyItemScope.() -> Unit = { app.economy.ui.showLoadingDialog() }

    val prependLoadingItem: @Composable LazyItemScope.() -> Unit = { app.economy.ui.showLoadingDialog() }
}
