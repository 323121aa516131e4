/*
 * Renders one comment entry in Jetpack Compose: the author's avatar, a coloured name, the
 * comment's age, its text, and a bar with like, dislike, reply and menu controls, followed by a
 * divider. Like and dislike taps go through VideoPlayerViewModel, whose callback reports whether
 * the action succeeded. Only on success is the remembered LikeDislikeUiState rewritten and the new
 * flags and counts pushed back with updateComment, so local toggles follow confirmed results. The
 * menu button hands the comment to ShowcasePageViewModel as bottom-sheet content. Colours come
 * from ThemeColorProvider, and a stored theme preference picks the menu icon.
 */
package comment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.R
import app.livestream.BottomSheetContent
import app.livestream.BottomSheetContentType
import app.livestream.Comment
import app.livestream.LikeDislikeUiState
import app.model.ClaimsResponseData
import app.sdk.util.BaseUtils
import app.sdk.util.PreferencesStore
import app.sdk.util.UserColors
import app.showcase.ui.ChannelIcon
import app.showcase.ui.CircularDot
import app.showcase.viewmodel.ShowcasePageViewModel
import theme.AppTypography
import theme.ThemeColorProvider
import theme.ThemeMode
import video.player.viewmodel.VideoPlayerViewModel

/**
 * The comment supplies the avatar, name, text, timestamp, id and initial counts, while
 * claimsResponseData is only passed on to the child sections and to event tracking.
 */
@Composable
fun CommentItem(
    showcasePageViewModel: ShowcasePageViewModel,
    videoPlayerViewModel: VideoPlayerViewModel,
    comment: Comment,
    claimsResponseData: ClaimsResponseData,
) {
    // Only the exact stored string LIGHT selects the light theme, and any other value, including
    // an absent one, falls back to DARK. The result is used only to choose the kebab menu icon
    // further down.
    val themeMode = when (PreferencesStore.getString(LocalContext.current, "SDKTheme")) {
        "LIGHT" -> ThemeMode.LIGHT
        else -> ThemeMode.DARK
    }
    // This map is not remembered, so it is built anew on every recomposition. It is handed to
    // UserColors.getUserColor together with customColors when the name colour is computed.
    val color = mutableMapOf<String, Color>()
    // These six theme text colours are read from the current theme on each composition and form
    // the palette that getUserColor draws on for the author name.
    val customColors = listOf(
        ThemeColorProvider.getColor().current.primaryText,
        ThemeColorProvider.getColor().current.primaryTextAlt,
        ThemeColorProvider.getColor().current.secondaryText,
        ThemeColorProvider.getColor().current.secondaryTextAlt,
        ThemeColorProvider.getColor().current.tertiaryText,
        ThemeColorProvider.getColor().current.tertiaryTextAlt,
    )
    // The state is seeded from the comment once. Because remember has no key, a later call with a
    // different comment at the same position keeps the first comment's flags and counts.
    val likeDislikeState = remember {
        mutableStateOf(
            LikeDislikeUiState(
                comment.isLiked,
                comment.isDisliked,
                comment.likeCount,
                comment.dislikeCount
            )
        )
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // The avatar column sits on the left and the name, text and action bar stack to its right.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp, end = 16.dp)
        ) {
            // Channel Icon
            Column(
                modifier = Modifier
                    .padding(top = 5.dp)
            ) {
                ChannelIcon(
                    comment.avatarUrl,
                    32.dp
                )
            }

            Row(
                modifier = Modifier
            ) {
                Column(
                    modifier = Modifier
                ) {
                    // Channel Info Column
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                        ) {
                            // Channel Name Row
                            Row(
                                modifier = Modifier
                            ) {
                                // Long names are cut to 25 characters
                                val title = if (comment.userName.length > 30) {
                                    // Names longer than 30 characters become their first 25
                                    // characters plus an ellipsis, 28 characters in all. A
                                    // 31-character name is shortened this way, while names of 26
                                    // to 30 characters are shown whole.
                                    comment.userName.take(25) + "..."
                                } else {
                                    comment.userName
                                }

                                // Channel Name
                                Text(
                                    text = title,
                                    modifier = Modifier
                                        .padding(start = 5.dp, top = 4.dp),
                                    color = Color(UserColors.getUserColor(
                                        comment.userName,
                                        color,
                                        customColors
                                    ).toULong()),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = AppTypography.fontFamily
                                )

                                // The dot separates the author name from the relative time.
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .padding(top = 5.dp)
                                ) {
                                    CircularDot()
                                }

                                // BaseUtils.timeAgo turns createdAt into the age shown next to the
                                // name, coloured with the theme's date colour.
                                Text(
                                    text = BaseUtils.timeAgo(comment.createdAt),
                                    modifier = Modifier
                                        .padding(
                                            start = 12.dp,
                                            top = 4.dp
                                        ),
                                    color = ThemeColorProvider.getColor().current.dateText,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = AppTypography.fontFamily
                                )
                            }
                        }
                    }

                    // Comment text
                    Text(
                        comment.text,
                        Modifier
                            .padding(start = 5.dp, top = 5.dp, end = 5.dp),
                        color = ThemeColorProvider.getColor().current.commentText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppTypography.fontFamily
                    )

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(start = 5.dp, top = 5.dp, bottom = 5.dp)
                    ) {
                        // The icon follows the remembered likeClicked flag, and the count passed
                        // in is comment.likeCount. The lambda receives the new like value from
                        // CommentLikeSection, and likeComment is given the flag as it stood before
                        // this tap.
                        CommentLikeSection(
                            claimsResponseData,
                            comment.likeCount,
                            if (likeDislikeState.value.likeClicked) {
                                R.drawable.ic_like_selected
                            } else {
                                R.drawable.ic_like
                            }) { like ->
                            videoPlayerViewModel.likeComment(
                                comment,
                                likeDislikeState.value.likeClicked
                            ) { status ->
                                // Local counters change only after the server accepted the action
                                if (status) {
                                    // Every argument of copy is evaluated before the assignment,
                                    // so each read of likeDislikeState.value sees the old state.
                                    // For example, with liked false, disliked true, 4 likes and 2
                                    // dislikes and like true, the result is liked true, disliked
                                    // false, 5 likes and 1 dislike. Liking clears a previous
                                    // dislike and takes one off its count, and with like false the
                                    // like count drops by one.
                                    likeDislikeState.value = likeDislikeState.value.copy(
                                        likeClicked = like,
                                        dislikeClicked = if (likeDislikeState.value.dislikeClicked) !like else likeDislikeState.value.dislikeClicked,
                                        likeCount = if (like) likeDislikeState.value.likeCount + 1 else likeDislikeState.value.likeCount - 1,
                                        dislikeCount = if (likeDislikeState.value.dislikeClicked) likeDislikeState.value.dislikeCount - 1 else likeDislikeState.value.dislikeCount
                                    )
                                    // This runs after the assignment, so the view model receives
                                    // the new counts, 5 and 1 in the example above, together with
                                    // isLiked.
                                    videoPlayerViewModel.updateComment(
                                        comment.id,
                                        isLiked = like,
                                        likes = likeDislikeState.value.likeCount,
                                        dislikes = likeDislikeState.value.dislikeCount
                                    )
                                }
                            }
                        }
                        // Spacer, dot and spacer give the same 16dp gaps around each separator in
                        // the bar.
                        Spacer(modifier = Modifier.width(16.dp))
                        CircularDot()
                        Spacer(modifier = Modifier.width(16.dp))
                        // This mirrors the like section: the icon follows dislikeClicked, the
                        // count is comment.dislikeCount, and dislikeComment is given the flag as
                        // it stood before this tap.
                        CommentDislikeSection(
                            claimsResponseData,
                            comment.dislikeCount,
                            if (likeDislikeState.value.dislikeClicked) {
                                R.drawable.ic_dislike_selected
                            } else {
                                R.drawable.ic_dislike
                            }) { dislike ->
                            videoPlayerViewModel.dislikeComment(
                                comment,
                                likeDislikeState.value.dislikeClicked
                            ) { status ->
                                if (status) {
                                    // As above, all reads see the pre-update state. For example,
                                    // with liked true, disliked false, 5 likes and 1 dislike and
                                    // dislike true, the result is liked false, disliked true, 4
                                    // likes and 2 dislikes. A dislike clears a previous like and
                                    // takes one off the like count.
                                    likeDislikeState.value = likeDislikeState.value.copy(
                                        likeClicked = if (likeDislikeState.value.likeClicked) !dislike else likeDislikeState.value.likeClicked,
                                        dislikeClicked = dislike,
                                        likeCount = if (likeDislikeState.value.likeClicked) likeDislikeState.value.likeCount - 1 else likeDislikeState.value.likeCount,
                                        dislikeCount = if (dislike) likeDislikeState.value.dislikeCount + 1 else likeDislikeState.value.dislikeCount - 1
                                    )
                                    // This is called after the state change, so it reports the
                                    // updated totals with isDisliked, 4 and 2 in the example
                                    // above.
                                    videoPlayerViewModel.updateComment(
                                        comment.id,
                                        isDisliked = dislike,
                                        likes = likeDislikeState.value.likeCount,
                                        dislikes = likeDislikeState.value.dislikeCount
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        CircularDot()
                        Spacer(modifier = Modifier.width(16.dp))
                        // The reply control gets only the reply count and the claims data.
                        CommentReplyButton(comment.replyCount, claimsResponseData)
                        // The weighted spacer takes all remaining width, pushing the menu button
                        // to the far end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                        ) {
                            // A tap first logs the tracking event, then opens the bottom sheet by
                            // passing this comment as COMMENT content through setFollowStatus.
                            IconButton(
                                onClick = {
                                    trackEvent(
                                        claimsResponseData,
                                        "v_vpvm_mn"
                                    )
                                    showcasePageViewModel.setFollowStatus(
                                        content = BottomSheetContent(
                                            commentResponse = comment,
                                            bottomSheetContentType = BottomSheetContentType.COMMENT
                                        )
                                    )
                                }
                            ) {
                                // The dark or light kebab drawable is chosen from themeMode, which
                                // is read from preferences rather than from ThemeColorProvider.
                                Image(
                                    painter = painterResource(
                                        if (themeMode == ThemeMode.DARK) R.drawable.ic_kebab_menu_dark else R.drawable.ic_kebab_menu_light
                                    ),
                                    contentDescription = "Comment Kebab Menu"
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    // The divider sits outside the Column, so it is emitted after the whole comment block and
    // spans the full width below it, in the divider colour of the current theme.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(1.dp),
        color = ThemeColorProvider.getColor().current.dividerColor
    )
}
