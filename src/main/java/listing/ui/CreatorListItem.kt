/*
 * Draws a card for one creator with its thumbnail, title, a tappable follow label, and view and
 * follower counts. The label text is local Compose state seeded from buttonText. Tapping it calls
 * toggleFollow, which picks follow or unfollow by comparing that text with "Follow" and asks the
 * view model to run the request. Only when the callback reports true does it change the creator's
 * subscriptionCount, pass the new count to updateClaimTime and flip the label through onFollow or
 * onUnfollow. TextIcon lays out each icon, number and word trio in the stats row.
 */
package listing.ui

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.R
import app.model.CreatorResponseData
import app.showcase.ui.VerticalDivider
import app.showcase.ui.channelIcon
import app.sdk.util.BaseUtils
import showcase.listing.ListingPageViewModel
import theme.AppTypography
import theme.ThemeColorProvider

/**
 * The token is not read here; it is passed unchanged to the follow and unfollow calls on each tap.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Composable
fun CreatorListItem(
    listingPageViewModel: ListingPageViewModel,
    creatorResponseData: CreatorResponseData,
    buttonText: String,
    token: String
) {

    // remember has no key, so buttonText seeds the label only on first composition; a later
    // different buttonText for the same item is ignored while the item stays composed.
    var followText by remember { mutableStateOf(buttonText) }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        shadowElevation = 4.dp,
        border = BorderStroke(1.dp, ThemeColorProvider.current.cardBorder)
    ) {
        Row(
            modifier = Modifier
                .background(ThemeColorProvider.current.cardBackground)
                .padding(16.dp)
        ) {

            channelIcon(creatorResponseData.thumbnail, iconSize = 48.dp)

            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = creatorResponseData.title,
                        modifier = Modifier.weight(1f),
                        color = ThemeColorProvider.current.primaryText,
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        fontFamily = AppTypography.fontFamily,
                        fontWeight = FontWeight.Normal
                    )

                    Box(
                        contentAlignment = Alignment.BottomEnd
                    ) {
                        Text(
                            text = followText,
                            color = if (followText == "Follow") {
                                ThemeColorProvider.current.accent
                            } else {
                                ThemeColorProvider.current.mutedText
                            },
                            fontSize = 14.sp,
                            lineHeight = 16.sp,
                            fontFamily = AppTypography.fontFamily,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.wrapContentSize().clickable {
                                // The current label decides the action, and the label changes only
                                // inside the callbacks, so a false or null response leaves the
                                // card as it was.
                                toggleFollow(
                                    listingPageViewModel, creatorResponseData, followText, token,
                                    onFollow = { followText = "Following" },
                                    onUnfollow = { followText = "Follow" }
                                )
                            }
                        )

                    }
                }

                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                )

                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextIcon(
                        14.dp, 10.dp,
                        R.drawable.ic_views,
                        BaseUtils.Companion.formatCount(creatorResponseData.viewCount),
                        "Views"
                    )

                    VerticalDivider(modifier = Modifier.padding(horizontal = 8.dp))

                    TextIcon(
                        13.dp,
                        13.dp,
                        R.drawable.ic_followers,
                        BaseUtils.Companion.formatCount(creatorResponseData.subscriptionCount),
                        "Followers"
                    )
                }
            }
        }
    }
}

// Function to toggle the follow/unfollow state and call the appropriate API
private fun toggleFollow(viewModel: ListingPageViewModel, creator: CreatorResponseData, followText:String, token:String, onFollow: () -> Unit, onUnfollow: () -> Unit) {
    // Any text other than exactly "Follow", including "Following", takes the unfollow branch.
    if (followText == "Follow") {
        viewModel.followCreator(creator.claimId, token) { response ->
            if(response==true){
                // The prefix increment writes back to the shared creator object before the call,
                // so a count of 41 becomes 42 both on the object and in updateClaimTime.
                viewModel.updateClaimTime(creator.claimId, ++creator.subscriptionCount)
                onFollow()
            }

        }
    } else {
        viewModel.unfollowCreator(creator.claimId, token) { response ->
            if(response==true){
                // The prefix decrement also mutates the creator object, so 42 becomes 41 there and
                // in updateClaimTime.
                viewModel.updateClaimTime(creator.claimId, --creator.subscriptionCount)
                onUnfollow()
            }
        }
    }
}

/**
 * Draws a fixed-size icon followed by a value and a label, both in the secondary text colour.
 */
@Composable
fun TextIcon(iconWidth: Dp, iconHeight:Dp, @DrawableRes icon: Int, value:String, text:String) {
    Row(verticalAlignment = Alignment.CenterVertically) {

        // Every use shares the same content description, "Icon", whatever the drawable.
        Icon(
            painter = painterResource(icon),
            contentDescription = "Icon",
            modifier = Modifier
                .width(iconWidth)
                .height(iconHeight),
        )
        // The trailing space separates the value from the label, so "12" and "Followers" read as
        // "12 Followers".
        Text(
            text = "$value ",
            modifier = Modifier
                .padding(start = 7.dp),
            color = ThemeColorProvider.current.secondaryText,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontFamily = AppTypography.fontFamily,
            fontWeight = FontWeight.Normal,
        )

        // Medium weight on the label sets it apart from the normal-weight value beside it.
        Text(
            text = text,
            color = ThemeColorProvider.current.secondaryText,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            fontFamily = AppTypography.fontFamily,
            fontWeight = FontWeight.Medium,
        )
    }
}
