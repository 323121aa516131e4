package showcase.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bottomsheet.BottomSheetActions
import app.livestream.BottomSheetContentType
import app.sdk.util.BottomSheetItemProvider
import com.galsavik.jiostreamminisdk.R
import theme.LocalCustomColors
import theme.ThemeMode

/**
 * The options of a video's bottom sheet (the showcase kebab menu): share, add to or remove from
 * watch later (by isInWatchLater), and report.
 */
fun BottomSheetItemProvider.getItems(
    bottomSheetContentType: BottomSheetContentType,
    sdkTheme: ThemeMode,
    isInWatchLater: Boolean
): List<IconListItem> = listOf(
    IconListItem(R.drawable.ic_share, R.string.share),
    if (isInWatchLater) IconListItem(R.drawable.ic_watch_later, R.string.remove_from_watch_later)
    else IconListItem(R.drawable.ic_watch_later, R.string.add_to_watch_later),
    IconListItem(R.drawable.ic_report, R.string.report)
)

/** One row per option; a tap runs the matching action. */
@Composable
fun BottomSheetOptions(bottomSheetActions: BottomSheetActions, items: List<IconListItem>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        when (item.name) {
                            R.string.share -> bottomSheetActions.onShareClick()
                            R.string.add_to_watch_later -> bottomSheetActions.onAddToWatchLaterClick()
                            R.string.remove_from_watch_later -> bottomSheetActions.onRemoveFromWatchLaterClick()
                            // the player's sheets (BottomSheetItemProvider.getBottomSheetItems): report the
                            // video or the comment, or open the quality settings
                            R.string.report, R.string.video, R.string.comment -> bottomSheetActions.onReportClick()
                            R.string.settings -> bottomSheetActions.onSettingsClick()
                        }
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(item.leadingIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = LocalCustomColors.current.textColor
                )
                Text(
                    text = stringResource(item.name),
                    modifier = Modifier.padding(start = 16.dp).weight(1f),
                    color = LocalCustomColors.current.textColor,
                    fontSize = 14.sp
                )
                item.trailingIcon?.let {
                    Icon(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp))
                }
            }
        }
    }
}
