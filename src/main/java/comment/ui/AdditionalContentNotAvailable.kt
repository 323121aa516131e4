/*
 * Draws the empty-state placeholder for missing additional content, stacked in a horizontally
 * centred column. It shows a background image, a bold heading and a lighter subtitle, with fixed
 * spacers between them. Colours come from the current theme composition local, and both texts use
 * the same custom font.
 */
@file:JvmName("AdditionalContentNotAvailable")

package comment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.ResourceImage
import sdk.R
import theme.LocalMediaFlowColors
import theme.createMediaFlowFont
import theme.subTitle
import androidx.compose.ui.text.font.FontWeight

@Composable
fun showNotAvailable() {

    // The column has no size modifier, so it wraps its content, and the vertical centring only
    // matters if a parent gives it extra height.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The box fixes the image area at 200 dp tall, whatever the drawable's own size.
        Box(
            modifier = Modifier.height(200.dp)
        ) {
            ResourceImage(R.drawable.ic_no_addition_content_background)
        }

        // The heading uses the theme's text colour, while the subtitle below uses the theme's
        // subTitle colour.
        Text(
            fontSize = 18.sp,
            lineHeight = 21.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = createMediaFlowFont(),
            text = stringResource(R.string.additional_content),
            color = LocalMediaFlowColors.current.textColor
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            fontFamily = createMediaFlowFont(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 19.sp,
            text = stringResource(R.string.at_this_time),
            color = LocalMediaFlowColors.current.subTitle
        )

        // A 20 dp gap is left under the subtitle before any content that follows.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
