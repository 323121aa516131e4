/*
 * Shows a pinned live-stream chat comment as a bordered card that switches between a one-line
 * preview and the full message. One remembered isExpanded flag drives the card's elevation, the
 * text's line limit and the trailing ellipsis. Taps on the card, on any part of the
 * author-and-message text, or on the ellipsis flip or set that flag. The close button does not
 * change the flag; it passes a BottomSheetContent tagged LIVE_STREAM_PIN_CHAT to the view model's
 * setFollowStatusOpen. The close icon's variant follows a theme string read from PreferencesStore.
 */
package comment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.livestream.BottomSheetContent
import app.livestream.BottomSheetContentType
import app.livestream.PinnedComment
import app.sdk.util.PreferencesStore
import app.showcase.ui.channelIcon
import app.showcase.viewmodel.ShowcasePageViewModel
import theme.AppFontFamily
import theme.LocalAppColors
import theme.ThemeMode

/**
 * Emits nothing at all when givePaddingToPinChat is false, because the whole card sits inside that
 * one if branch.
 */
@Composable
fun LiveStreamPinChat(
    pinnedComment: PinnedComment,
    showcasePageViewModel: ShowcasePageViewModel,
    givePaddingToPinChat: Boolean
) {
    val context = LocalContext.current
    // The theme is read from the "SDKTheme" preference on every recomposition, and only to pick
    // the close icon's drawable.
    val storedTheme = PreferencesStore.getString(context, "SDKTheme")
    // Only the exact string "LIGHT" gives LIGHT. Any other stored value, such as "light", "DARK"
    // or a missing value that fails the equals check, falls back to DARK. valueOf then gets a
    // valid enum name and cannot throw.
    val theme = ThemeMode.valueOf(
        if(storedTheme.equals("LIGHT"))
        {
            ThemeMode.LIGHT.name

        }else{
            ThemeMode.DARK.name
        }

    )
    // The remember call has no key, so the flag survives recompositions but is not reset when a
    // different pinnedComment is passed in. A new pinned message keeps the previous expanded or
    // collapsed state.
    var isExpanded by remember { mutableStateOf(false) }

    if (givePaddingToPinChat) {


        // Tapping the card body toggles expansion, and the elevation tracks the same flag: 8.dp
        // when expanded and 2.dp when collapsed.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(13.dp)
                .border(
                    width = 1.dp,
                    color = LocalAppColors.current.outline,
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable { isExpanded = !isExpanded },


            colors = CardDefaults.cardColors(
                containerColor = LocalAppColors.current.surface,

                ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = if (isExpanded) {
                    8.dp
                } else {
                    2.dp
                }
            )
        ) {


            // SpaceBetween with a top alignment keeps the close button at the trailing edge, level
            // with the first line of text.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                // weight(1f) gives this inner row all the width the close button leaves free, so a
                // long message wraps or truncates instead of pushing the button off screen.
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .weight(1f),
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painterResource(
                            id = app.showcase.R.drawable.pinned_chat
                        ),
                        contentDescription = "pinned chat",
                        modifier = Modifier
                            .size(16.dp)
                            .padding(end = 4.dp)
                    )
                    channelIcon(
                        pinnedComment.data.channelIconUrl,
                        sizeDp = 16.dp
                    )


                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Column(

                            modifier = Modifier
                                .padding(start = 16.dp)
                                .fillMaxWidth(),

                            verticalArrangement = Arrangement.spacedBy(8.dp),

                        ) {


                            // Int.MAX_VALUE removes the line limit, so expanding shows the whole
                            // message however long it is.
                            val maxLines = if (isExpanded) Int.MAX_VALUE else 1

                            // One "expand" annotation is pushed before both styled parts and
                            // popped after them, so it covers every character from the author
                            // prefix to the end of the message.
                            val spannable = buildAnnotatedString {
                                // The whole text carries the "expand" tag, so a tap on the author
                                // or the message toggles the card.
                                pushStringAnnotation("expand", "")
                                withStyle(
                                    SpanStyle(
                                        color = Color.Gray,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = AppFontFamily
                                    )
                                ) {
                                    append(pinnedComment.data.author + ": ")
                                }
                                withStyle(
                                    SpanStyle(
                                        color = Color.Unspecified,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = AppFontFamily

                                    )
                                ) {
                                    append(pinnedComment.data.message)
                                }
                                pop()
                            }

                                // onClick receives the character offset that was tapped. Querying
                                // the annotations over the zero-width range at that offset finds
                                // the "expand" tag at any offset, so any tap on the text toggles
                                // the card just as a tap on the card body does.
                                ClickableText(
                                    text = spannable,
                                    maxLines = maxLines,
                                    onClick = { offset ->
                                        spannable.getStringAnnotations(offset, offset).forEach {
                                            if (it.tag == "expand") {
                                                isExpanded = !isExpanded
                                            }
                                        }
                                    }
                                )


                            // A collapsed long message gets a tappable ellipsis that expands it
                            if (!isExpanded && maxLines == 1 && pinnedComment.data.message.orEmpty().length > 15) {
                                // This branch is chosen from the message's character count alone,
                                // with a null message counted as empty. For example, a
                                // 16-character message gets the "..." and a 15-character one does
                                // not, whatever width the text takes on screen.
                                val next = buildAnnotatedString {
                                    withStyle(
                                        SpanStyle(
                                            color = Color.Unspecified
                                        )
                                    ) {
                                        append("...")
                                    }

                                }
                                // This ellipsis only ever expands the card, unlike the text and
                                // card clicks, which toggle it.
                                ClickableText(

                                    text = next,
                                    onClick = { isExpanded = true }
                                )
                            } else if (isExpanded && pinnedComment.data.message.orEmpty().length > 15) {
                                val next = buildAnnotatedString {
                                    withStyle(
                                        SpanStyle(
                                            color = Color.Unspecified
                                        )
                                    ) {
                                        append("")
                                    }
                                }
                                ClickableText(

                                    text = next,
                                    onClick = { isExpanded = false }
                                )

                            }

                        }
                    }

                }


                // The close button builds a BottomSheetContent that carries this pinnedComment and
                // the LIVE_STREAM_PIN_CHAT type. It hands that content to setFollowStatusOpen and
                // changes no state held in this composable.
                IconButton(
                    onClick = {
                        showcasePageViewModel.setFollowStatusOpen(
                            BottomSheetContent(
                                pinnedComment = pinnedComment,
                                bottomSheetContentType = BottomSheetContentType.LIVE_STREAM_PIN_CHAT
                            )
                        )

                    }) {
                    Image(
                        painterResource(
                            id =
                                if(theme == ThemeMode.DARK)
                                {
                                    app.showcase.R.drawable.ic_close_dark
                                }else{
                                    app.showcase.R.drawable.ic_close_light                                }
                        ),
                        contentDescription = "close",
                        modifier = Modifier
                            .size(16.dp)
                    )
                }

            }
        }
    }
}
