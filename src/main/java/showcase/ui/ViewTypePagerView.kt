/*
 * Draws one showcase row as an optional top bar above a horizontal pager of claim pages. The page
 * count comes from the row's claimsResponse size and falls to zero when that list is null. Each
 * page draws claims only for three claim types. Claim clicks go back to the event listener with
 * the page index as text.
 */
package showcase.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.analytics2.EventListener
import app.model.ShowcasePageRowData
import app.sdk.util.ClaimType
import app.sdk.util.claimTypeOf
import app.showcase.viewmodel.ShowcasePageViewModel
import showcase.ui.view.showClaims

/**
 * The opt-in covers the pager APIs marked experimental in the foundation library.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ViewTypePagerView(
    showcasePageRowData: ShowcasePageRowData,
    showcasePageViewModel: ShowcasePageViewModel,
    showcasePageActionListeners: EventListener,
    showTopBar: Boolean,
    includeAds: Boolean,
    columns: Int,
) {
    // Worked out once per composition; below it decides whether any page draws content.
    val elementType = claimTypeOf(showcasePageRowData.templateChildren.elementView)
    val claimsResponse = showcasePageRowData.claimsResponse
    // Pager state to control the pager
    val pagerState = rememberPagerState(
        pageCount = { showcasePageRowData.claimsResponse?.size ?: 0 }
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // A null response list renders an empty column, with no top bar and no pager.
        claimsResponse?.let {
            if (showTopBar) {
                CategoryTopBar(
                    templateChildren = showcasePageRowData.templateChildren,
                    showMore = includeAds,
                    onMoreItemsClick = {
                        showcasePageActionListeners.onLoaded(it)
                    }
                )
            }
            // Pages run from zero to size minus one, so claimsResponse[page] stays in range. For
            // example, three responses give pages 0, 1 and 2.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 16.dp), // Padding to show adjacent items
                pageSpacing = 8.dp, // Space between pages
                verticalAlignment = Alignment.Top,
            ) { page ->
                if (elementType == ClaimType.YYC1
                    || elementType == ClaimType.YNC1
                    || elementType == ClaimType.NNC1) {
                    // The columns value is passed as index; a click on the third page reports "2".
                    showClaims(
                        claimsResponseData = claimsResponse[page],
                        index = columns,
                        showcasePageViewModel = showcasePageViewModel
                    ) { claim ->
                        showcasePageActionListeners.reportEvent(
                            claim,
                            showcasePageRowData.templateChildren.elementName,
                            showcasePageRowData.templateChildren.elementView,
                            page.toString()
                        )
                    }
                }
            }
        }
    }
}
