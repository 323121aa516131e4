/*
 * Three composables draw the pieces of a comment's action row: a reply count, a like toggle and a
 * dislike toggle. Each draws an icon followed by a bold count, and each click first sends an
 * analytics event built from the ClaimsResponseData. The like and dislike sections hold no state
 * of their own. The icon resource id the caller passes is their current state, and a click turns
 * that id into the requested new state through the callback. The caller must then supply new
 * counts and icons for the change to show.
 */
package comment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ClaimsResponseData
import common.ActionIconKeys
import theme.ThemeColorProvider
import theme.AppTypography

/**
 * Shows the reply icon and replyCount side by side; a tap anywhere in the row, on the icon or on
 * the number, runs only the analytics call.
 */
@Composable
fun CommentReplyButton(replyCount: Int, claimsResponseData: ClaimsResponseData) {
    val verticalAlignment = Alignment.CenterVertically
    // Plain base modifier: the clickable row modifier and the text padding are each built from it
    // separately, so the padded text does not carry a second click handler.
    val modifier = Modifier
    // This click modifier wraps the whole row. In the like and dislike sections only the icon is
    // clickable.
    val innerModifier = modifier.clickable(
        onClick = {
            // Track Reply button click
            CommentAnalytics.trackEvent(claimsResponseData = claimsResponseData, recordType = "w_vpcm_rpcmt")
        }
    )
    Row(innerModifier, verticalAlignment = verticalAlignment) {
        Image(
            painterResource(ActionIconKeys.replyIcon),
            ""
        )
        // The count is shown as is, so 0 shows "0" and a negative value shows with its minus sign.
        val text = replyCount.toString()
        val fontSize = 12.sp
        val lineHeight = 9.sp
        val modifier2 = modifier.padding(start = 10.dp)
        val fontFamily = AppTypography.fontFamily
        val fontWeight = FontWeight.Bold
        Text(
            text,
            modifier2,
            ThemeColorProvider.localColors().current.textColor(),
            fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            lineHeight = lineHeight
        )
    }
}

/**
 * The likeButtonIcon id is used twice: it is drawn as the icon and compared in the click handler
 * to decide which value to send.
 */
@Composable
fun CommentLikeSection(claimsResponseData: ClaimsResponseData, likeCount: Int, likeButtonIcon: Int, likeCallback: (Boolean) -> Unit) {
    val verticalAlignment = Alignment.CenterVertically
    val modifier = Modifier
    Row(modifier, verticalAlignment = verticalAlignment) {
        // Size and click sit only on the icon, so the 15 dp square is the whole tap target and the
        // count text beside it does not react.
        val modifier2 = modifier.size(15.dp).clickable(
            onClick = {
                // Track Like button click
                CommentAnalytics.trackEvent(claimsResponseData = claimsResponseData, recordType = "w_vpcm_lkcmt")
                when (likeButtonIcon) {
                    // Shown as liked, so a tap passes false to ask the caller to remove the like.
                    ActionIconKeys.likedIcon -> {
                        likeCallback(false)
                    }
                    // Shown as not liked, so a tap passes true. Any other icon id matches neither
                    // branch, and only the analytics event fires.
                    ActionIconKeys.notLikedIcon -> {
                        likeCallback(true)
                    }
                }
            }
        )
        Image(
            painterResource(likeButtonIcon), "",
            modifier2
        )
        val text = likeCount.toString()
        val modifier3 = modifier.padding(start = 8.dp)
        val fontFamily = AppTypography.fontFamily

        val fontWeight = FontWeight.Bold
        Text(
            text,
            modifier3,
            ThemeColorProvider.localColors().current.textColor(),
            12.sp,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            lineHeight = 9.sp
        )
    }
}

/**
 * Works like CommentLikeSection, but with the dislike icons, its own analytics record type and a
 * 10 dp gap before the count instead of 8 dp.
 */
@Composable
fun CommentDislikeSection(claimsResponseData: ClaimsResponseData, dislikeCount: Int, dislikeButtonIcon: Int, dislikeCallback: (Boolean) -> Unit) {
    val verticalAlignment = Alignment.CenterVertically
    val modifier = Modifier
    Row(modifier, verticalAlignment = verticalAlignment) {
        val modifier2 = modifier.size(15.dp).clickable(
            onClick = {
                // Track Dislike button click
                CommentAnalytics.trackEvent(claimsResponseData = claimsResponseData, recordType = "w_vpcm_dkcmt")
                when (dislikeButtonIcon) {
                    // Already disliked, so a tap passes false to clear it. notDislikedIcon passes
                    // true, and any other id leads only to the analytics call.
                    ActionIconKeys.dislikedIcon -> {
                        dislikeCallback(false)
                    }

                    ActionIconKeys.notDislikedIcon -> {
                        dislikeCallback(true)
                    }
                }
            }
        )
        Image(
            painterResource(dislikeButtonIcon), "",
            modifier2
        )
        val text = dislikeCount.toString()
        val modifier3 = modifier.padding(start = 10.dp)
        val fontFamily = AppTypography.fontFamily
        val fontWeight = FontWeight.Bold

        Text(
            text,
            modifier3,
            ThemeColorProvider.localColors().current.textColor(),
            12.sp,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            lineHeight = 9.sp
        )
    }
}
