package app.showcase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalAppColors
import coil.compose.rememberAsyncImagePainter

/**
 * Displays a channel image loaded from a URL, clipped to a circle with a thin border.
 *
 * @param channelImageUrl The URL of the channel image.
 * @param iconValue The size of the icon.
 */
@Composable
fun ChannelIcon(channelImageUrl: String, iconValue: Dp) {
    // Load the image from the URL, falling back to a local drawable on error
    val iconPainter = rememberAsyncImagePainter(
        model = channelImageUrl,
        error = painterResource(id = R.drawable.ic_channel_placeholder)
    )

    // Display the image with the specified size, clipped to a bordered circle
    Image(
        painter = iconPainter,
        contentDescription = "Channel Icon",
        modifier = Modifier
            .size(iconValue)
            .clip(CircleShape)
            .border(1.dp, LocalAppColors.current.iconBorder, CircleShape),
        contentScale = ContentScale.Crop
    )
}
