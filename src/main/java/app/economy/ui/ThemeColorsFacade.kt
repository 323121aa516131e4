package app.economy.ui

import androidx.compose.ui.graphics.Color

/** The wallet card's text colours by role (AppColors) under the getters the card reads them by. */
object ThemeColors {
    fun getTitleColor(): Color = AppColors.titleText

    fun getAmountColor(): Color = AppColors.amountText

    fun getLinkColor(): Color = AppColors.linkText
}
