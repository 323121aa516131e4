package showcase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.analytics2.EventListener
import app.model.ShowcasePageRowData
import app.showcase.viewmodel.ShowcasePageViewModel
import showcase.ui.view.ClaimsTitleView

/**
 * A G1 showcase row: an optional top bar, then the claims two to a line (ClaimsTitleView sizes each
 * to half the screen). It sits inside the page's LazyColumn, so it is a plain column of rows.
 */
@Composable
fun ViewTypeLazyGrid(
    showcasePageRowData: ShowcasePageRowData,
    showcasePageViewModel: ShowcasePageViewModel,
    showcasePageActionListeners: EventListener,
    showTopBar: Boolean,
    showMoreButton: Boolean,
    itemWidth: Int,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (showTopBar) {
            CategoryTopBar(
                templateChildren = showcasePageRowData.templateChildren,
                showMore = showMoreButton,
                onMoreItemsClick = {
                    showcasePageActionListeners.onLoaded(it)
                },
            )
        }
        val claims = showcasePageRowData.claimsResponse ?: return@Column
        Column(
            modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            claims.chunked(2).forEachIndexed { line, pair ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    pair.forEachIndexed { column, claim ->
                        ClaimsTitleView.showTitle(claim, showcasePageViewModel) {
                            // The reported position is 1-based, counted along the lines.
                            showcasePageActionListeners.reportEvent(
                                it,
                                showcasePageRowData.templateChildren.elementName,
                                showcasePageRowData.templateChildren.elementView,
                                (line * 2 + column + 1).toString(),
                            )
                        }
                    }
                }
            }
        }
    }
}
