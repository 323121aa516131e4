/*
 * Draws the string at the given index as Text in the theme text font; an index outside items
 * throws.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import theme.FontResources
import app.utils.AppUtils

internal class TransactionItemContent(
	val items: List<String>,
	val index: Int
) {
	@Composable
	operator fun invoke() {
		Text(
			items[index],
			color = Color(if (AppUtils.enabled) 4294177779 else 4281019179),
			fontFamily = FontFamily(
				Font(
					FontResources.textFont
				)
			)
		)
	}
}
