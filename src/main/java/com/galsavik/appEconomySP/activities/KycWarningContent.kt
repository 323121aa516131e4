package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Draws the icon from iconRes, sized 16 dp, with a fixed tint and the content description
 * "Warning". iconRes must name a drawable that painterResource can load.
 */
internal class KycWarningContent(private val iconRes: Int) {
    @Composable
    operator fun invoke() {
        val iconModifier = Modifier.size(
            16.dp
        )
        Icon(
            painterResource(
                iconRes
            ),
            "Warning",
            iconModifier,
            Color(
                4293946639L
            )
        )
    }
}
