/*
 * Holds one composable lambda for a lazy list item: a 200 dp tall box that centers a green, medium
 * weight text with no characters.
 */
package comment.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppTypography

/**
 * The lambda is stored in a val on this object, so every use shares one instance. Its
 * LazyItemScope receiver means it can only be invoked inside a lazy list item.
 */
object VideoPlayerChatComposables {
    
    /**
     * Composable singleton for a list item: a 200 dp box holding an empty text.
     */
    val chatLayoutComposable: @Composable LazyItemScope.() -> Unit =
        {
            val rememberedChatModifier = Modifier.height(
                200.dp
            )
            val contentAlignment = Alignment.Center
            Box(rememberedChatModifier, contentAlignment = contentAlignment) {
                // Despite its name, style is a font size. It reaches Text positionally as the
                // fontSize argument.
                val style = 14.sp
                val fontFamily =
                    AppTypography.fontFamily
                val fontWeight = FontWeight.Medium
                val color =
                    Color.Green
                // The start padding widens the text's element on its leading side before the box
                // centers it.
                Text(
                    "",
                    Modifier.padding(
                        start = 12.dp
                    ),
                    color,
                    style,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily
                )
            }
        }

}
