/*
 * Renders one showcase row: an optional CategoryTopBar above a column of claim items whose layout
 * is chosen from the row's element view code. Each claim in claimsResponse goes to one of three
 * view helpers along with the shared view model. Events those helpers raise are forwarded to the
 * EventListener, tagged with the element name, the view code and the claim's 1-based position. A
 * "show more" tap is routed to the listener's onLoaded. A view code that is null or not a known
 * ClaimType renders nothing below the bar.
 */
package showcase.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics2.EventListener
import app.model.ShowcasePageRowData
import app.sdk.util.ClaimType
import app.sdk.util.toEnumOrNull
import app.showcase.viewmodel.ShowcasePageViewModel
import showcase.ui.view.ClaimsActionsView
import showcase.ui.view.ClaimsFooterView
import showcase.ui.view.ClaimsOptionalToggleView

@SuppressLint("SuspiciousIndentation", "SuspiciousIndentation")
@Composable
fun ViewTypeLazyColumn(
    showcasePageRowData: ShowcasePageRowData,
    showcasePageViewModel: ShowcasePageViewModel,
    showcasePageActionListeners: EventListener,
    showTopBar: Boolean,
    showMoreButton: Boolean,
    index: Int,
) {
    // The 16dp spacing only appears when the top bar is shown, because with a single child there
    // is nothing to space.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (showTopBar) {
            // The bar's "show more" callback is forwarded unchanged to onLoaded with the tapped
            // TemplateChildren.
            CategoryTopBar(
                templateChildren = showcasePageRowData.templateChildren,
                showMore = showMoreButton,
                onMoreItemsClick = {
                    showcasePageActionListeners.onLoaded(it)
                },
            )
        }

        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The element view code picks the layout used for each claim item
            when (showcasePageRowData.templateChildren.elementView.toEnumOrNull()) {
                // The three codes sharing the L1 suffix use the actions layout and also receive
                // the row index. A null claimsResponse makes the forEach skip entirely, leaving an
                // empty column.
                ClaimType.YYL1, ClaimType.YNL1, ClaimType.NNL1 -> {
                    showcasePageRowData.claimsResponse?.forEach { d ->
                        ClaimsActionsView.showActions(d, showcasePageViewModel, index, {
                            // The position is found with indexOf(d) + 1, so the third claim
                            // reports "3". indexOf returns the first equal element, so claims that
                            // compare equal all report the first one's position.
                            showcasePageActionListeners.reportEvent(
                                it,
                                showcasePageRowData.templateChildren.elementName,
                                showcasePageRowData.templateChildren.elementView,
                                showcasePageRowData.claimsResponse.indexOf(d).plus(1).toString(),
                            )
                        })
                        // An 8dp gap follows every item, including the last.
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // The L2 codes use the optional-toggle layout, which, unlike the other two
                // layouts, is not given the row index.
                ClaimType.YYL2, ClaimType.YNL2, ClaimType.NNL2 -> {
                    showcasePageRowData.claimsResponse?.forEach { d ->
                        ClaimsOptionalToggleView.showOptionalToggle(
                            d,
                            showcasePageViewModel,
                            {
                                showcasePageActionListeners.reportEvent(
                                    it,
                                    showcasePageRowData.templateChildren.elementName,
                                    showcasePageRowData.templateChildren.elementView,
                                    showcasePageRowData.claimsResponse.indexOf(d).plus(1).toString(),
                                )
                            },
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // The L3 codes use the footer layout. No Spacer follows these items, so footers
                // sit directly against each other.
                ClaimType.YYL3, ClaimType.YNL3, ClaimType.NNL3 -> {
                    showcasePageRowData.claimsResponse?.forEach { d ->
                        ClaimsFooterView.showFooter(d, showcasePageViewModel, index, {
                            showcasePageActionListeners.reportEvent(
                                it,
                                showcasePageRowData.templateChildren.elementName,
                                showcasePageRowData.templateChildren.elementView,
                                showcasePageRowData.claimsResponse.indexOf(d).plus(1).toString(),
                            )
                        })
                    }
                }

                else -> {}
            }
        }
    }
}
