package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's font: its resource id and, for Compose text, its font family.
 */
object AppFonts {
    @JvmField
    val regular: Int = R.font.regular

    /**
     * The family of the regular font, for Compose text styles.
     */
    @JvmStatic
    fun fontFamily(): FontFamily = FontFamily(Font(regular))
}
