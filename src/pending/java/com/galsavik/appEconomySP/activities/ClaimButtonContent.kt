package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.sp
import app.account.StreakCardDetails
import theme.AppFonts

/**
 * Falls back to "Claim" when the card has no CTA text.
 */
fun ClaimButtonContent(card: StreakCardDetails): @Composable RowScope.() -> Unit = {
    Text(
        text = card.streakCtaText ?: "Claim",
        color = y1.h0_2.b.i(),
        fontSize = 12.sp,
        fontFamily = Font(AppFonts.regular).toFontFamily(),
        textAlign = d3.j_2.h(d3.j_2.b.a())
    )
}
