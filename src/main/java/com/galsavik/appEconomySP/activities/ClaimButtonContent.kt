/*
 * Builds the content lambda for a streak card's call-to-action: one centered white 12sp label in
 * the app's regular font.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.account.StreakCardDetails
import theme.AppFonts

/**
 * Returns a RowScope lambda instead of composing directly, so any composable taking RowScope
 * content can host it; a null streakCtaText falls back to "Claim".
 */
fun ClaimButtonContent(card: StreakCardDetails): @Composable RowScope.() -> Unit = {
    Text(
        text = card.streakCtaText ?: "Claim",
        color = Color.White,
        fontSize = 12.sp,
        fontFamily = Font(AppFonts.regular).toFontFamily(),
        textAlign = TextAlign.Center
    )
}
