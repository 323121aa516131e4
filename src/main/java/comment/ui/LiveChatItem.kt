/*
 * Renders one live-chat line: a channel icon built from the user's thumbnail URL, then the
 * username and a colon in a per-user colour, then the message in the theme's message colour. The
 * username colour comes from UserColors.getUserColor, which is given six theme colours.
 */
package comment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sdk.util.UserColors
import theme.AppFontFamily
import theme.localThemeColorProvider
import app.showcase.ui.ChannelIcon

@Composable
fun LiveChatItem(
    userThumbnailUrl: String,
    username: String,
    message: String,
) {

    // Username colors assigned to each user.
    val usernameColorsPerUser = mutableMapOf<String, Color>()

    // These six candidate colours are read from the theme in a fixed order and rebuilt on every
    // composition.
    val themeColorProvider = localThemeColorProvider.current

    // Available colors for usernames.
    val availableUsernameColors = listOf(
        themeColorProvider.usernameColor1(),
        themeColorProvider.usernameColor2(),
        themeColorProvider.usernameColor3(),
        themeColorProvider.usernameColor4(),
        themeColorProvider.usernameColor5(),
        themeColorProvider.usernameColor6(),
    )

    // The Box fills the parent's width and pins the row to its top-start corner, so lines stay
    // left-aligned whatever their length.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxWidth(1f),
    ) {
        // The row is only as wide as its content, so the gaps between icon, name and message come
        // from the name label's padding: 10 dp before it and 6 dp after it.
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(10.dp),
        ) {
            ChannelIcon(
                channelImageUrl = userThumbnailUrl,
                iconValue = 16.dp,
            )

            // getUserColor is given usernameColorsPerUser as the existing assignments. That map starts
            // empty on every call of LiveChatItem, so no assignment from another chat item is
            // passed in.
            Text(
                text = "$username: ",
                color = Color(UserColors.getUserColor(
                    username = username,
                    usernameColorMap = usernameColorsPerUser,
                    predefinedColors = availableUsernameColors
                ).toULong()),
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = AppFontFamily,
                modifier = Modifier.padding(start = 10.dp, end = 6.dp),
            )

            // The message text has no weight, so a long message is limited to the width left in
            // the row and wraps beside the name.
            Text(
                text = message,
                color = themeColorProvider.messageText(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                modifier = Modifier,
            )
        }// End-Row
    }// End-Box
}
