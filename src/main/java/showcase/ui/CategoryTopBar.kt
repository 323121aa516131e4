/*
 * Draws a full-width header row for a category, with its capitalized element name at the start
 * and, when enabled, a tappable "show more" label at the end that hands the same TemplateChildren
 * back to the caller.
 */
package showcase.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.jiostreamminisdk.R
import app.model.TemplateChildren
import app.sdk.util.BaseUtils
import theme.AppTypography
import theme.ThemeColorProvider

@SuppressLint("StringFormatInvalid")
@Composable
fun CategoryTopBar(
    templateChildren: TemplateChildren,
    showMore: Boolean = true,
    onMoreItemsClick: (TemplateChildren) -> Unit,
) {
    // SpaceBetween pushes the title to the start edge and the label to the end edge. When the
    // label is hidden, the title sits alone at the start.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = BaseUtils.capitalize(templateChildren.elementName),
            color = ThemeColorProvider.current.textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.fontFamily,
        )
        // showMore defaults to true, so callers must pass false explicitly to get a title-only
        // bar.
        if (showMore) {
            Text(
                text = stringResource(R.string.show_more),
                modifier =
                    Modifier.clickable {
                        // The whole TemplateChildren is passed back rather than just its name, so
                        // the caller can tell which category was tapped without keeping its own
                        // mapping.
                        onMoreItemsClick(templateChildren)
                    },
                color = ThemeColorProvider.current.textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.fontFamily,
            )
        }
    }
}
