/*
 * Draws one showcase row as an optional category top bar above a horizontally scrolling row of
 * cards. The claim type, read from the row's element view, picks both the list the cards come from
 * and the composable that draws each card. Category and creator rows each draw their items
 * directly. Claim rows first pick a card lambda, then call it for each item with its 1-based
 * position, which button clicks forward to the event listener.
 */
package showcase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import showcase.ui.view.showCategory
import showcase.ui.view.showCreator
import showcase.ui.view.ClaimsButtonsView
import showcase.ui.view.ClaimsDetailsView
import app.analytics2.EventListener
import app.model.ClaimsResponseData
import app.model.ShowcasePageRowData
import app.sdk.util.ClaimType
import app.sdk.util.claimTypeOf
import app.showcase.viewmodel.ShowcasePageViewModel

@Composable
fun ViewTypeLazyRow(
    showcasePageRowData: ShowcasePageRowData,
    showcasePageViewModel: ShowcasePageViewModel,
    showcasePageActionListeners: EventListener,
    showTopBar: Boolean,
    showAds: Boolean,
    title: String? = null,
    rowPosition: Int,
) {
    // Computed once per composition, this one value drives both the outer branch choosing the data
    // list and the inner branch choosing the claim card layout.
    val claimType = claimTypeOf(showcasePageRowData.templateChildren.elementView)
    // The 16dp spacing applies only between the top bar and the card row, so it has no visible
    // effect when the top bar is hidden.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // showAds does not hide anything here; it is passed on as the top bar's showMore flag, and
        // its more-items click is forwarded to onLoaded.
        if (showTopBar)
            CategoryTopBar(
                templateChildren = showcasePageRowData.templateChildren,
                showMore = showAds,
                onMoreItemsClick = { showcasePageActionListeners.onLoaded(it) }
            )

        //Cards lazy row
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {


            when (claimType) {
                ClaimType.HC1 -> {
                    // A null categoryResponse adds no items, leaving the row empty instead of
                    // failing.
                    val listToShow = showcasePageRowData.categoryResponse
                    // Category cards are keyed by categoryId and receive rowPosition as their item
                    // width.
                    listToShow?.let { list ->
                        items(
                            items = list,
                            key = { item ->
                                item.categoryId
                            }
                        ) { item ->
                            showCategory(
                                categoryResponseData = item,
                                itemWidth = rowPosition
                            )


                        }
                    }
                }

                ClaimType.STC -> {
                    // Creator cards are keyed by claimId; a null title becomes an empty token, and
                    // the live flag is read from each item.
                    val listToShow = showcasePageRowData.creatorResponse
                    listToShow?.let { list ->
                        items(
                            items = list,
                            key = { item ->
                                item.claimId
                            }
                        ) { item ->


                            showCreator(
                                showcasePageViewModel = showcasePageViewModel,
                                creatorResponseData = item,
                                token = title ?: "",
                                isLive = item.isCreatorLive
                            )


                        }
                    }
                }

                else -> {
                    // Every claim type other than HC1 and STC reads claimsResponse, including
                    // types with no card layout below.
                    val listToShow = showcasePageRowData.claimsResponse
                    listToShow?.let { list ->

                        // Card layout depends on the claim type
                        val content = when (claimType) {
                            ClaimType.YYC2, ClaimType.YNC2, ClaimType.NNC2 -> {
                                // Cards with buttons report each click with the row's elementName
                                // and elementView plus the card's position as a string, for
                                // example "3" for the third card.
                                @Composable { item: ClaimsResponseData, index: Int ->
                                    ClaimsButtonsView.showButtons(
                                        claimsResponseData = item,
                                        showcasePageViewModel = showcasePageViewModel,
                                        minWidth = rowPosition,
                                        onButtonClick = { data ->
                                            showcasePageActionListeners.reportEvent(
                                                data,
                                                showcasePageRowData.templateChildren.elementName,
                                                showcasePageRowData.templateChildren.elementView,
                                                index.toString()
                                            )
                                        }
                                    )
                                }
                            }

                            ClaimType.YYC3, ClaimType.YNC3, ClaimType.NNC3 -> {
                                // Detail cards use the same reporting arguments as button cards,
                                // so both layouts tag clicks identically.
                                @Composable { item: ClaimsResponseData, index: Int ->
                                    ClaimsDetailsView.showDetails(
                                        claimsResponseData = item,
                                        showcasePageViewModel = showcasePageViewModel,
                                        minWidth = rowPosition,
                                        onButtonClick = { data ->
                                            showcasePageActionListeners.reportEvent(
                                                data,
                                                showcasePageRowData.templateChildren.elementName,
                                                showcasePageRowData.templateChildren.elementView,
                                                index.toString()
                                            )
                                        }
                                    )
                                }
                            }

                            else -> {
                                // For any other claim type every item still gets a keyed slot, but
                                // the slot draws nothing and the index is ignored.
                                @Composable { _: ClaimsResponseData, index: Int ->

                                }
                            }
                        }


                        // Lazy list keys must be unique within the row: keys come from claim_id.
                        items(
                            items = list,
                            key = { item ->
                                item.claimId
                            }
                        ) { item ->
                            // 1-based position of the card within the row
                            val cardPosition = list.indexOf(item).plus(1)
                            // The position comes from indexOf, which scans the list for each card:
                            // the third card gives index 2 and position 3. Two items that compare
                            // equal both get the first one's position.
                            content(item, cardPosition)

                        }
                    }
                }
            }


        }


    }
}
