/*
 * Draws a rounded call-to-action card in Jetpack Compose, with content stacked in a centered
 * column: a close icon, an optional title, a fixed-height illustration, an optional body and an
 * optional button. Each composition reads the stored theme name from PreferencesStore to choose
 * the close icon's drawable, while colors come from LocalAppColors. The card holds no state of its
 * own, and the caller reacts through the two callbacks.
 */
package compose.creatorcomments

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.livestream.EventError

import media.CtaIllustration

import sdk.R

import theme.AppFontFamily
import theme.ButtonTextColor
import theme.LocalAppColors
import theme.ThemeMode

import app.sdk.util.CustomButton
import app.sdk.util.CustomButtonConstraints
import app.sdk.util.PreferencesStore

/**
 * Call-to-action card with a close icon, an optional title, an illustration,
 * an optional body text and an optional button.
 *
 * [onButtonClick] fires when the button is pressed; [onDismissRequest] fires
 * with [EventError.NULL] when the close icon is pressed.
 */
@Composable
fun CreatorCommentsCTA(
    title: String? = null,
    body: String? = null,
    buttonText: String? = null,
    illustrationRes: Int,
    onButtonClick: () -> Unit,
    onDismissRequest: (EventError) -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = LocalAppColors.current.dialogBackground,
    ) {
        // The stored SDK theme decides which close icon is drawn.
        val themeName = PreferencesStore.getString(LocalContext.current, "SDKTheme")
        // The match is exact and case-sensitive, so any value other than "LIGHT" gives DARK; since
        // Kotlin's == accepts null, a null result also gives DARK.
        val themeMode = if (themeName == "LIGHT") {
            ThemeMode.LIGHT
        } else {
            ThemeMode.DARK
        }
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Filling the width and arranging to End puts the close icon at the right edge, though
            // the enclosing column centers its other children.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // The 32dp image itself is the tap target, and every tap reports the same
                // EventError.NULL value.
                Image(
                    painter = painterResource(
                        if (themeMode == ThemeMode.DARK) {
                            R.drawable.ic_close_dark_theme
                        } else {
                            R.drawable.ic_close_light_theme
                        },
                    ),
                    contentDescription = "Close",
                    modifier = Modifier
                        .size(32.dp)
                        .clickable { onDismissRequest(EventError.NULL) },
                )
            }
            // A null title removes both the text and its 8dp top gap, but an empty string still
            // draws a padded, empty line.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 8.dp),
                    color = LocalAppColors.current.textPrimary,
                    fontSize = 24.sp,
                    lineHeight = 29.sp,
                    fontFamily = AppFontFamily,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
            // The fixed 164dp height sets the illustration slot's height, so the vertical spacing
            // stays the same whatever drawable is passed.
            Box(modifier = Modifier.height(164.dp)) {
                CtaIllustration(illustrationRes)
            }
            // This 24dp padding applies on all sides and adds to the column's own 24dp padding, so
            // the body sits further in than the title.
            if (body != null) {
                Text(
                    text = body,
                    modifier = Modifier.padding(24.dp),
                    color = LocalAppColors.current.textPrimary,
                    fontSize = 16.sp,
                    lineHeight = 19.sp,
                    fontFamily = AppFontFamily,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
            }

            // When buttonText is null, onButtonClick can never fire, and the close icon is the
            // card's only control.
            if (buttonText != null) {
                // The constraints are passed by position, so the order of the dp, color, sp and
                // lambda arguments must follow CustomButtonConstraints' parameter list.
                CustomButton(
                    customButtonConstraints = CustomButtonConstraints(
                        Modifier.fillMaxWidth(),
                        48.dp,
                        14.dp,
                        0.dp,
                        buttonText,
                        48.dp,
                        LocalAppColors.current.buttonBackground,
                        ButtonTextColor,
                        16.sp,
                        18.sp,
                        {
                            // The lambda defers the call, so onButtonClick runs on each press
                            // rather than while the card is being composed.
                            onButtonClick()
                        },
                    ),
                )
            }
        }
    }
}
