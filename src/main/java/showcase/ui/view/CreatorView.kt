/*
 * Renders a creator card: a channel icon, with a live label overlaid when isLive is set, then the
 * creator's title and a follow button. The follow status is held as local Compose state. It is
 * seeded from the creator data, and the button changes it through onFollowChange, which updates
 * the displayed label. The card width and the button's top value both come from the same
 * BaseUtils.getScreenWidth(0.26f) call.
 */
package showcase.ui.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Text

import app.model.CreatorResponseData
import app.showcase.ui.channelIcon
import app.showcase.ui.LiveLabel
import app.showcase.ui.FollowButton
import app.showcase.viewmodel.ShowcasePageViewModel
import app.sdk.util.BaseUtils
import theme.ThemeColorProvider
import theme.AppFontFamily

/**
 * token is not used here and is only passed on to FollowButton. isLive changes both the icon
 * layout and the title's top padding.
 */
@Composable
fun showCreator(
    showcasePageViewModel: ShowcasePageViewModel,
    creatorResponseData: CreatorResponseData,
    token: String,
    isLive: Boolean,
) {
    // Follow state is seeded once from followingInfo, and null info shows "Follow". Because
    // remember is keyed on the creator data, new data at the same position reseeds it.
    var following by remember(creatorResponseData) {
        // The state is a nullable Boolean, so a null from followingInfo is kept as is. Both null
        // and false display as "Follow".
        mutableStateOf(creatorResponseData.followingInfo?.isFollowing)
    }
    // The column is as wide as getScreenWidth(0.26f) in dp, and its children are centered. The
    // title ellipsizes within this width.
    Column(
        modifier = Modifier.width(BaseUtils.getScreenWidth(0.26f).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // wrapContentSize makes this box exactly as large as its first child. In the live branch
        // that includes the 3dp spacer.
        Box(modifier = Modifier.wrapContentSize()) {
            if (isLive) {
                Column {
                    channelIcon(creatorResponseData.thumbnail, 80.dp)
                    // This spacer adds 3dp below the icon, so the bottom-aligned live label sits
                    // 3dp lower than the icon's bottom edge.
                    Spacer(modifier = Modifier.height(3.dp))
                }
                // Live label is overlaid at the bottom of the icon
                Box(
                    modifier = Modifier.matchParentSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // matchParentSize on the enclosing box takes the icon-plus-spacer size without
                    // enlarging the outer box, so the label overlays the icon.
                    LiveLabel(true)
                }
            } else {
                channelIcon(creatorResponseData.thumbnail, 80.dp)
            }
        }
        // The top padding is 8dp when live and 10dp otherwise. The live layout is already 3dp
        // taller because of the spacer.
        Text(
            text = creatorResponseData.title,
            modifier = Modifier.padding(top = if (isLive) 8.dp else 10.dp, bottom = 8.dp),
            color = ThemeColorProvider.current.creatorNameColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The button's label comes from the local state and never from the view model directly.
        // Its callback sets the state to true only for the exact string "Following"; any other
        // string sets it to false. The callback is remembered with the creator data as its key, so
        // the same lambda instance is reused across recompositions.
        FollowButton(
            showcasePageViewModel = showcasePageViewModel,
            title = creatorResponseData.title,
            claimId = creatorResponseData.claimId,
            token = token,
            horizontalPadding = 12.dp,
            showAcion = true,
            top = BaseUtils.getScreenWidth(0.26f).dp,
            bottom = 22.dp,
            followStatus = if (following == true) "Following" else "Follow",
            onFollowChange = remember(creatorResponseData) {
                { it: String ->
                    following = it == "Following"
                }
            }
        )
    }
}
