package app.showcase.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.ClaimsResponseData
import app.model.SigningChannel
import app.sdk.util.BaseUtils
import app.sdk.util.PreferencesStore

/*
 * The names the showcase cards call their parts by; each is the part of this package named beside
 * it.
 */

/** ChannelIcon, by the names the cards pass: the image URL and its size (sizeDp or iconSize). */
@Composable
fun channelIcon(channelName: String, sizeDp: Dp = Dp.Unspecified, iconSize: Dp = sizeDp) = ChannelIcon(channelName, iconSize)

@Composable
fun ChannelAvatar(channelImageUrl: String, iconValue: Dp) = ChannelIcon(channelImageUrl, iconValue)

@Composable
fun NetworkImage(channelImageUrl: String, iconValue: Dp) = ChannelIcon(channelImageUrl, iconValue)

/** CircularDot between a card's texts. */
@Composable
fun circularDot(color: Color = theme.LocalAppColors.current.dot, size: Dp = 4.dp) = CircularDot(color, size)

/** ActionButton, by the player's action row's name for it. */
@Composable
fun actionButton(onClick: () -> Unit, @DrawableRes iconRes: Int, text: String, iconTint: Color? = null, textColor: Color) =
    ActionButton(onClick, iconRes, text, iconTint, textColor)

@Composable
fun DotSeparator() = CircularDot()

@Composable
fun Separator() = CircularDot()

/** A claim's tag (Tags). */
@Composable
fun Tag(modifier: Modifier = Modifier, tagString: String) = Tags(modifier, tagString)

@Composable
fun TagChip(modifier: Modifier = Modifier, tagString: String) = Tags(modifier, tagString)

/** The video box's overlays: the duration (DurationTemplate) or the live label. */
@Composable
fun PlaybackVideoMask(isCompactMode: Boolean, text: String) = DurationTemplate(isCompactMode, text)

@Composable
fun LiveMask(isCompact: Boolean) = LiveLabel(isCompact)

/** The showcase's bottom sheet (BottomSheet). */
@Composable
fun bottomSheet(onBottomSheetDismiss: () -> Unit, bottomSheetComposable: @Composable () -> Unit) =
    BottomSheet(onBottomSheetDismiss, bottomSheetComposable)

/** A tab chip of the showcase (TemplateElementItem). */
@Composable
fun ElementRow(selected: Boolean, title: String, onClick: (String) -> Unit, onClickAction: (String) -> Unit) =
    TemplateElementItem(selected, title, onClick, onClickAction)

/** The divider between a creator's counts (VerticalLine). */
@Composable
fun VerticalDivider(modifier: Modifier = Modifier) = VerticalLine(modifier)

/** A thumbnail's resolution and URL (ThumbnailSource keeps them behind getters). */
internal val app.model.ThumbnailSource.resolution: String
    get() = getResolution()

internal val app.model.ThumbnailSource.url: String
    get() = getUrl()

/** A claim's status as the card reads it: statusV1. */
internal val ClaimsResponseData.valueType: String
    get() = statusV1

/** The channel's image as the large description reads it: its thumbnail. */
internal val SigningChannel.thumbnailUrl: String
    get() = thumbnail

/** A saved string of the SDK's preferences (PreferencesStore.getString). */
internal fun PreferencesStore.Companion.getValue(context: Context, key: String): String = getString(context, key)

/** A duration in seconds as the video box shows it (formatSecondsDuration). */
internal fun BaseUtils.Companion.formatDuration(seconds: Long): String = formatSecondsDuration(seconds)

/** A tab chip's label: the element's name without percent signs (removePercentSigns). */
internal fun BaseUtils.Companion.returnValidOrNotEffectiveDateString(elementName: String): String = removePercentSigns(elementName)
