/*
 * Renders a clickable 16:9 video thumbnail card for one claim, with a duration or live overlay on
 * top. The claim's status and thumbnail sources pick the image URL and the overlay, and the width
 * parameter sets both the card size and the overlay padding. Any tap hands the whole claim back
 * through onButtonClick.
 */
package app.showcase.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.model.ClaimsResponseData
import app.sdk.util.BaseUtils

import coil.compose.rememberAsyncImagePainter

@Composable
fun VideoBox(
    claimsResponseData: ClaimsResponseData,
    onButtonClick: (ClaimsResponseData) -> Unit,
    width: Int,
    fillWidth: Boolean = false
) {
    // The padding and both masks use this flag, and it is true only when width is strictly greater
    // than BaseUtils.screenWidthFraction(0.5f).
    val isWideScreen = width > BaseUtils.screenWidthFraction(0.5f)

    // Prefer a 360/240/720 rendition once the item has renditions or is approved
    val thumbnailUrl = if (claimsResponseData.thumbnailSources.isNotEmpty() || claimsResponseData.statusV1.equals("approved", ignoreCase = true)) {
        // Sources are scanned in list order, so the first entry with any of the three resolutions
        // wins. If none match, or the list is empty on an approved item, the result is null.
        claimsResponseData.thumbnailSources.firstOrNull {
            it.resolution == "360" || it.resolution == "240" || it.resolution == "720"
        }?.url
    } else {
        // This branch is reached only when there are no sources and the status is not "approved"
        // in any letter case.
        claimsResponseData.thumbnailUrl
    }

    val dynamicPadding =
        if (isWideScreen) 16.dp else 8.dp

    // These matches are case-sensitive, unlike the "approved" check above. Any other status,
    // including null, shows the duration mask.
    val isPlaceholderVisible =
        claimsResponseData.statusV1 == "live" ||
                claimsResponseData.statusV1 == "rejected" ||
                claimsResponseData.statusV1 == "failed"

    // In fill mode the width argument is ignored and no corner clip is applied. Otherwise a width
    // of 320 gives a 320dp by 180dp card.
    val rootModifier = if (fillWidth) {
        Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(Color.DarkGray)
    } else {
        Modifier
            .clip(RoundedCornerShape(8.dp))
            .width(width.dp)
            .aspectRatio(16f / 9f)
            .background(Color.DarkGray)
    }

    Box(
        modifier = rootModifier
            .clickable { onButtonClick(claimsResponseData) }
            .wrapContentWidth(),
        contentAlignment = Alignment.Center
    ) {
        // A null thumbnailUrl falls back to the fixed URL, so the painter always gets a non-null
        // model.
        Image(
            painter = rememberAsyncImagePainter(
                thumbnailUrl
                    ?: "https://images.example/profile_images_replica/9/9e208a8ea8f3f50295881c91336ed518?AkaToken=YOUR_AKAMAI_TOKEN"
            ),
            contentDescription = "Forest Image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // ---- Overlay ----
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(dynamicPadding),
            contentAlignment = if (isPlaceholderVisible)
                Alignment.TopStart else Alignment.BottomEnd
        ) {
            // Live, rejected and failed items show the live mask at the top start. All others show
            // the formatted duration at the bottom end.
            if (!isPlaceholderVisible) {
                PlaybackVideoMask(isWideScreen, BaseUtils.formatDuration(claimsResponseData.duration))
            } else {
                LiveMask(isWideScreen)
            }
        }
    }
}
