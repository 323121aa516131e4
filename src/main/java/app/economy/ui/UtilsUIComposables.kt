/*
 * Exposes the back-arrow, got-it and retry lambdas as members of one object, each pointing to the
 * top-level lambda of the same name.
 */
package app.economy.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the utility UI.
 */
object UtilsUIComposables {
    /**
     * Tinted by app variant, while backArrowLambda is always white.
     */
    val backArrowTintLambda: @Composable () -> Unit = BackArrowTintLambda

    val backArrowLambda: @Composable () -> Unit = BackArrowLambda

    val gotItButtonLambda: @Composable RowScope.() -> Unit = GotItButtonLambda

    val retryButtonLambda: @Composable RowScope.() -> Unit = RetryButtonLambda
}
