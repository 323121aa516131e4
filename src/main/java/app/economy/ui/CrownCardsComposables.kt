package app.economy.ui

import androidx.compose.runtime.Composable

/**
 * Shared info button lambdas used by the crown cards.
 */
object CrownCardsComposables {
    /**
     * All four properties point to separate lambdas that draw the same ic_info icon with the same
     * tint and description.
     */
    val infoButtonLambda: @Composable () -> Unit = CrownInfoButtonLambda

    val infoButtonSecondLambda: @Composable () -> Unit = CrownInfoButtonSecondLambda

    val infoButtonThirdLambda: @Composable () -> Unit = CrownInfoButtonThirdLambda

    val infoButtonFourthLambda: @Composable () -> Unit = CrownInfoButtonFourthLambda
}
