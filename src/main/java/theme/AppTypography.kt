package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTypography {
    /**
     * Shared by all callers; it is created once when the class loads.
     */
    @JvmStatic
    val fontFamily: FontFamily

    /**
     * Built once in the static block; every caller receives this same instance.
     */
    @JvmStatic
    val defaultTextStyle: Typography

    /** The app font family; text set in it takes its regular (Normal) weight unless told otherwise. */
    val regularFont: FontFamily
        get() = fontFamily

    /** The typography Theme gives MaterialTheme. */
    fun provideTypography(): Typography = defaultTextStyle

    init {
        // There are six entries. The fourth and sixth also give a style, the italic one.
        fontFamily = FontFamily(
                Font(te.c_2.a, FontWeight.Normal),
                Font(te.c_2.b, FontWeight.Bold),
                Font(te.c_2.c, FontWeight.Light),
                Font(te.c_2.d, FontWeight.Light, FontStyle.Italic),
                Font(te.c_2.e, FontWeight.Medium),
                Font(te.c_2.f, FontWeight.Medium, FontStyle.Italic))
        val weights = FontWeight.Companion

        // Only the tenth style, bodyLarge, is given; the others keep their defaults.
        defaultTextStyle = Typography(
                bodyLarge = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = weights.Normal,
                        fontFamily = FontFamily.Default,
                        letterSpacing = 0.5.sp,
                        lineHeight = 24.sp))
    }
}
