/*
 * Draws a one-line chat prompt bar with the label "Say Something…", a send icon and a grey
 * underline, followed by an emoticon icon. It holds no text field or state. The whole row is a
 * single tap target that calls onClick, so the caller decides what tapping the bar does.
 */
package comment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sdk.R
import theme.AppFontFamily
import theme.localThemeColorProvider

@Composable
fun EditSection(onClick: () -> Unit) {

    Surface(
        modifier = Modifier
            .background(color = Color.Transparent)
    ) {
        // The theme provider is read inside Surface, so the row background and label colour come
        // from the theme in scope here.
        val themeColorProvider = localThemeColorProvider.current

        // Only this row has a click handler, and the icons have none of their own. A tap anywhere,
        // including on either icon, calls onClick once.
        Row(
            modifier = Modifier
                .background(color = themeColorProvider.background())
                .fillMaxWidth()
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives this column all the width left after the emoticon box, which takes
            // its icon size plus 20 dp on each side. The divider therefore spans only the label
            // and the send icon.
            Column(modifier = Modifier.weight(1f).padding(start = 16.dp)) {
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label's weight pushes the send icon to the end of the inner row. Its 16
                    // dp vertical padding sets most of the bar's height.
                    Text(
                        text = "Say Something…",
                        color = themeColorProvider.text(),
                        fontSize = 14.sp,
                        modifier = Modifier.weight(1f).padding(vertical = 16.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                        lineHeight = 18.sp,
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_send),
                        contentDescription = "Send Button",
                        modifier = Modifier.size(18.dp)
                    )
                }

                /** Divider */
                Divider(
                    modifier = Modifier.padding(bottom = 7.dp),
                    thickness = 1.dp,
                    color = Color.Gray
                )
            }

            Box(
                modifier = Modifier
                    .padding(horizontal = 20.dp),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_emoticons),
                    contentDescription = "Emoticons",
                    modifier = Modifier.size(20.dp)
                )
            }

        }
    }
}
