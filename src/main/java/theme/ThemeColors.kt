package theme

import androidx.compose.ui.graphics.Color

/**
 * The streaming SDK's colour slots for one theme (Theme builds a light and a dark set from ColorPalette).
 * The named colours the screens read are views of these slots: text on the dark slots of the light theme,
 * backgrounds and surfaces on the light ones, accent green, live red, links blue.
 */
class ThemeColors(
    val paletteColorb2: Color,
    val paletteColorg: Color,
    val paletteColorq0: Color,
    val paletteColors0: Color,
    val paletteColoro0: Color,
    val paletteColor13: Color,
    val paletteColor14: Color,
    val paletteColory: Color,
    val paletteColor27: Color,
    val paletteColor18: Color,
    val paletteColor19: Color,
    val paletteColor20: Color,
    val paletteColora0: Color,
    val paletteColor22: Color,
    val paletteColor23: Color,
    val paletteColor24: Color,
    val paletteColoro: Color,
    val paletteColor26: Color,
    val paletteColor272: Color,
    val paletteColor28: Color,
    val paletteColora2: Color,
    val paletteColor30: Color,
    val paletteColor31: Color,
    val paletteColor32: Color,
    val paletteColor33: Color,
    val paletteColor34: Color,
    val paletteColork: Color,
    val paletteColorc0: Color,
    val paletteColorg0: Color,
    val paletteColori0: Color,
    val paletteColorm0: Color,
    val paletteColor40: Color,
    val paletteColor41: Color,
    val paletteColore0: Color,
    val paletteColorq: Color,
    val paletteColorm: Color,
    val paletteColor45: Color,
    val paletteColorw1: Color,
    val paletteColor47: Color,
    val paletteColork0: Color,
    val paletteColoro1: Color,
    val paletteColor50: Color,
    val paletteColor51: Color,
    val paletteColor52: Color,
    val paletteColori: Color,
    val paletteColoru1: Color,
    val paletteColorq1: Color,
    val paletteColor15: Color,
    val paletteColor56: Color,
    val paletteColord2: Color,
    val paletteColorf2: Color,
    val paletteColorf1: Color,
    val paletteColord1: Color,
    val paletteColorb1: Color,
    val paletteColor62: Color,
    val paletteColorw: Color,
    val paletteColor64: Color,
    val paletteColor65: Color,
    val paletteColor66: Color,
    val paletteColoru0: Color,
    val paletteColorw0: Color,
    val paletteColory0: Color,
    val paletteColor70: Color,
    val paletteColor71: Color,
    val paletteColor72: Color,
    val paletteColor73: Color,
    val paletteColor74: Color,
    val paletteColor75: Color,
    val paletteColor76: Color,
    val paletteColor761: Color,
    val paletteColor77: Color,
    val paletteColorc: Color,
    val paletteColore: Color,
    val paletteColors: Color,
    val paletteColoru: Color,
    val paletteColorm1: Color,
    val paletteColors1: Color,
    val paletteColory1: Color,
)  {
    fun bgBodyPrimary(): Color = paletteColor13
    fun bgContainerPrimary(): Color = paletteColor14
    fun fontPrimary(): Color = paletteColor19
    fun fontSecondary(): Color = paletteColor24
    fun fontTertiary(): Color = paletteColor28
    fun strokePrimary(): Color = paletteColor22
    fun backgroundColor(): Color = paletteColor13
    fun dividerColor(): Color = paletteColor22
    fun textColor(): Color = paletteColor26
    fun background(): Color = paletteColor13
    fun messageText(): Color = paletteColor24
    fun text(): Color = paletteColor19
    fun usernameColor1(): Color = paletteColor71
    fun usernameColor2(): Color = paletteColor72
    fun usernameColor3(): Color = paletteColor73
    fun usernameColor4(): Color = paletteColor70
    fun usernameColor5(): Color = paletteColor50
    fun usernameColor6(): Color = paletteColor30
    val mediumGrey: Color get() = paletteColor75
    val textColor: Color get() = paletteColor26
    val cardBorder: Color get() = paletteColor47
    val cardBackground: Color get() = paletteColor51
    val primaryText: Color get() = paletteColor19
    val accent: Color get() = paletteColor50
    val mutedText: Color get() = paletteColor75
    val secondaryText: Color get() = paletteColor24
    val smallTitleText: Color get() = paletteColor40
    val smallSubTitleText: Color get() = paletteColor41
    val mediumTitleText: Color get() = paletteColor40
    val mediumSubTitleText: Color get() = paletteColor41
    val liveIndicator: Color get() = paletteColor30
    val liveLabelText: Color get() = paletteColor31
    val liveLabelBackground: Color get() = paletteColor30
    val surfaceBrighter: Color get() = paletteColor14
    val textMuted: Color get() = paletteColor28
    val followColor: Color get() = paletteColor50
    val followingColor: Color get() = paletteColor14
    val borderColor: Color get() = paletteColor47
    val followTextColor: Color get() = paletteColor20
    val followingTextColor: Color get() = paletteColor19
    val surfaceTint: Color get() = paletteColor32
    val onSurfaceTint: Color get() = paletteColor33
    val dividerColor: Color get() = paletteColor22
    val loader: Color get() = paletteColor50
    val primary: Color get() = paletteColor40
    val secondary: Color get() = paletteColor41
    val amberDarker: Color get() = paletteColor761
    val neutralDark: Color get() = paletteColor34
    val neutralLight: Color get() = paletteColor47
    // the selected tab chip's text on its amber fill (amberDarker): the palette's ink slot, which reads on it in both themes
    val yellow: Color get() = paletteColor45
    val textFaint: Color get() = paletteColor27
    val neutralToneEighty: Color get() = paletteColor22
    val accentText: Color get() = paletteColor50
    val actionIcon: Color get() = paletteColor19
    val actionText: Color get() = paletteColor19
    val background: Color get() = paletteColor13
    val cO180909080: Color get() = paletteColor75
    val creatorNameColor: Color get() = paletteColor40
    val divider: Color get() = paletteColor22
    val headerBackground: Color get() = paletteColor62
    val linkText: Color get() = paletteColor71
    val menuBackground: Color get() = paletteColor62
    val menuIcon: Color get() = paletteColor19
    val menuText: Color get() = paletteColor19
    val onSurface: Color get() = paletteColor19
    val surface: Color get() = paletteColor51
    val text: Color get() = paletteColor26
    val bodyTextColor: Color get() = paletteColor19
    val buttonColor: Color get() = paletteColor50
    val headerBackgroundColor: Color get() = paletteColor62
    val headerTextColor: Color get() = paletteColor19
    val listBackgroundColor: Color get() = paletteColor13
    val loaderColor: Color get() = paletteColor50
    val radioUnselectedColor: Color get() = paletteColor75
    val surfaceColor: Color get() = paletteColor51
    val commentText: Color get() = paletteColor19
    val dateText: Color get() = paletteColor28
    val primaryTextAlt: Color get() = paletteColor40
    val secondaryTextAlt: Color get() = paletteColor41
    val tertiaryText: Color get() = paletteColor28
    val tertiaryTextAlt: Color get() = paletteColor64
    val buttonBackground: Color get() = paletteColor50
    val dialogBackground: Color get() = paletteColor62
    val dot: Color get() = paletteColor75
    val grayTextOnDarkTheme: Color get() = paletteColor41
    val iconBorder: Color get() = paletteColor47
    val outline: Color get() = paletteColor47
    val textPrimary: Color get() = paletteColor19
    val textWhite000: Color get() = paletteColor20
}
