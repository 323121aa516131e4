/*
 * Renders a showcase page as one vertical list: a horizontal strip of selectable chips built from
 * the page's children, followed by the content rows that belong to the selected chip. The selected
 * chip's template name is kept in remembered state. A chip tap writes it, and a LaunchedEffect
 * keyed on it re-filters and re-sorts the page rows into a second remembered list. Each content
 * row's view type is looked up in a fixed table that gives two top-bar flags, a width and a layout
 * kind, and the layout kind picks which composable draws the row. Chip taps also report a click
 * and a page view to the analytics tracker.
 */
package showcase.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.ClickEventAnalyticsData
import analytics.AnalyticsTracker
import app.analytics2.EventListener
import app.model.ShowcasePageData
import app.model.ViewTypeMappings
import app.sdk.util.BaseUtils
import app.sdk.util.ClaimType
import app.sdk.util.toEnumOrNull
import app.showcase.ui.ElementRow
import app.showcase.viewmodel.ShowcasePageViewModel
import showcase.ui.view.BannerView

/**
 * The token is passed only to rows drawn by ViewTypeLazyRow. The view model and the listener go to
 * every row composable except the banner, which gets only the listener.
 */
@Composable
fun ShowcasePage(
    showcasePageViewModel: ShowcasePageViewModel,
    showcasePageData: ShowcasePageData,
    showcasePageActionListeners: EventListener,
    token: String,
) {

    // Chips follow ascending position, not list order: positions 3, 1, 2 show as 1, 2, 3. sortedBy
    // is stable, so children with equal positions keep their original relative order.
    val filteredShowcaseRow = showcasePageData.childrenList.sortedBy { it.position }
    // Starts on the child whose position is exactly 1, wherever it sits after sorting. If no child
    // has position 1, the value starts null and no chip shows as selected. The remember has no
    // key, so a later showcasePageData keeps the current selection instead of resetting it.
    val selectedToken = remember { mutableStateOf(showcasePageData.childrenList.find { it.position == 1 }?.templateName) }
    // Seeds the content so the first frame has rows before the effect runs. A row is kept when its
    // children's template name equals the selected token, and kept rows are ordered by
    // templateChildren.sortOrder.
    val selectedList = remember {
        mutableStateOf(showcasePageData.showcasePageData.filter {
            it.children?.templateName == selectedToken.value }.sortedBy { it.templateChildren.sortOrder }
        )
    }
    // Maps each view type to its layout settings, with the width taken from
    // BaseUtils.getScreenWidth at a given fraction. For example, YNC2 gives topCategoryBar true,
    // topActionBar false, a width from getScreenWidth(0.58f) and the ROW layout. Any view type not
    // listed here gets no settings, and its row draws nothing.
    val mappings = mapOf(
        ClaimType.YYC1 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = true,
            dynamicWidth = BaseUtils.getScreenWidth(0.92f),
            viewTypeLazyLayout = ViewTypeLazyLayout.VIEW_PAGER
        ),
        ClaimType.YNC1 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(0.92f),
            viewTypeLazyLayout = ViewTypeLazyLayout.VIEW_PAGER
        ),
        ClaimType.NNC1 to ViewTypeMappings(
            topCategoryBar = false,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(0.92f),
            viewTypeLazyLayout = ViewTypeLazyLayout.VIEW_PAGER
        ),
        ClaimType.YYC2 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = true,
            dynamicWidth = BaseUtils.getScreenWidth(0.58f),
            viewTypeLazyLayout = ViewTypeLazyLayout.ROW
        ),
        ClaimType.YNC2 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(0.58f),
            viewTypeLazyLayout = ViewTypeLazyLayout.ROW
        ),
        ClaimType.NNC2 to ViewTypeMappings(
            topCategoryBar = false,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(0.58f),
            viewTypeLazyLayout = ViewTypeLazyLayout.ROW
        ),
        ClaimType.YYC3 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = true,
            dynamicWidth = BaseUtils.getScreenWidth(0.44f),
            viewTypeLazyLayout = ViewTypeLazyLayout.ROW
        ),
        ClaimType.YNC3 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(0.44f),
            viewTypeLazyLayout = ViewTypeLazyLayout.ROW
        ),
        ClaimType.NNC3 to ViewTypeMappings(
            topCategoryBar = false,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(0.44f),
            viewTypeLazyLayout = ViewTypeLazyLayout.ROW
        ),
        ClaimType.YYG1 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = true,
            dynamicWidth = BaseUtils.getScreenWidth(0.5f),
            viewTypeLazyLayout = ViewTypeLazyLayout.GRID
        ),
        ClaimType.YNG1 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(0.5f),
            viewTypeLazyLayout = ViewTypeLazyLayout.GRID
        ),
        ClaimType.NNG1 to ViewTypeMappings(
            topCategoryBar = false,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(0.5f),
            viewTypeLazyLayout = ViewTypeLazyLayout.GRID
        ),
        ClaimType.YYL1 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = true,
            dynamicWidth = BaseUtils.getScreenWidth(1.0f),
            viewTypeLazyLayout = ViewTypeLazyLayout.COLUMN
        ),
        ClaimType.YNL1 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(1.0f),
            viewTypeLazyLayout = ViewTypeLazyLayout.COLUMN
        ),
        ClaimType.NNL1 to ViewTypeMappings(
            topCategoryBar = false,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(1.0f),
            viewTypeLazyLayout = ViewTypeLazyLayout.COLUMN
        ),
        ClaimType.YYL2 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = true,
            dynamicWidth = BaseUtils.getScreenWidth(1.0f),
            viewTypeLazyLayout = ViewTypeLazyLayout.COLUMN
        ),
        ClaimType.YNL2 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(1.0f),
            viewTypeLazyLayout = ViewTypeLazyLayout.COLUMN
        ),
        ClaimType.NNL2 to ViewTypeMappings(
            topCategoryBar = false,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(1.0f),
            viewTypeLazyLayout = ViewTypeLazyLayout.COLUMN
        ),
        ClaimType.YYL3 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = true,
            dynamicWidth = BaseUtils.getScreenWidth(0.43f),
            viewTypeLazyLayout = ViewTypeLazyLayout.COLUMN
        ),
        ClaimType.YNL3 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(0.43f),
            viewTypeLazyLayout = ViewTypeLazyLayout.COLUMN
        ),
        ClaimType.NNL3 to ViewTypeMappings(
            topCategoryBar = false,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(0.43f),
            viewTypeLazyLayout = ViewTypeLazyLayout.COLUMN
        ),
        ClaimType.STC to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = true,
            dynamicWidth = BaseUtils.getScreenWidth(1.0f),
            viewTypeLazyLayout = ViewTypeLazyLayout.ROW
        ),
        ClaimType.HC1 to ViewTypeMappings(
            topCategoryBar = true,
            topActionBar = true,
            dynamicWidth = BaseUtils.getScreenWidth(0.29f),
            viewTypeLazyLayout = ViewTypeLazyLayout.ROW
        ),
        ClaimType.HB3 to ViewTypeMappings(
            topCategoryBar = false,
            topActionBar = false,
            dynamicWidth = BaseUtils.getScreenWidth(0.96f),
            viewTypeLazyLayout = ViewTypeLazyLayout.BANNER
        )
    )

    // Keyed on the selected token and the page data, so it re-filters when a chip is tapped or the
    // data changes. It also runs once
    // on entry and repeats the same filter as the remember block. Because it runs after
    // composition, the new list appears one frame after the tap.
    LaunchedEffect(key1 = selectedToken.value, key2 = showcasePageData) {
        // A new list object is assigned to the state, and that assignment is what makes the
        // content items recompose. The previous list is not mutated.
        selectedList.value =
            showcasePageData.showcasePageData.filter { it.children?.templateName == selectedToken.value }
                .sortedBy { it.templateChildren.sortOrder }
    }

    // Outer scrolling container. The chip strip is its first item and every content row follows,
    // with 24.dp between consecutive items and 20.dp of padding after the last.
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The chip strip is an ordinary item, so it scrolls out of view with the content rather
        // than staying pinned at the top.
        item {
            // Horizontal chip list with 16.dp padding at both ends and 8.dp between chips.
            LazyRow(
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Chips are keyed by templateName, so template names must be unique among the
                // children, because Compose lazy lists throw on duplicate keys. Selection is also
                // decided by comparing against this same name.
                items(
                    filteredShowcaseRow.size,
                    key = { viewType -> filteredShowcaseRow[viewType].templateName }
                ) { index ->
                    val item = filteredShowcaseRow[index]
                    // A chip is highlighted when its name equals the selected token. onClick
                    // stores the value ElementRow passes back as the new token, which restarts the
                    // LaunchedEffect. onClickAction logs a click event carrying that value and a
                    // page view carrying the chip's position as text.
                    ElementRow(
                        selected = item.templateName == selectedToken.value,
                        title = item.templateName,
                        onClick = { selectedToken.value = it },
                        onClickAction = {
                            AnalyticsTracker.trackClickEvent(
                                clickEventAnalyticsData = ClickEventAnalyticsData(
                                    buttonId = "w_hm_tab",
                                    customField1 = it,
                                )
                            )
                            AnalyticsTracker.trackPageView("w_tab", it, item.position.toString())
                        }
                    )
                }
            }
        }

        // Content rows are keyed by templateChildren.id, which must be unique within the selected
        // list for the same reason as the chip keys. A stable key lets a row keep its state when
        // the list is re-filtered and the row survives.
        items(
            selectedList.value,
            key = { row -> row.templateChildren.id }
        ) { item ->
            val layoutParams = mappings[item.templateChildren.viewType.toEnumOrNull()]
            // Without layout settings the row emits nothing.
            layoutParams?.let {
                // The three values are read once and passed by position to whichever row
                // composable the layout kind selects below.
                val topCategoryBar = it.getTopCategoryBar()
                val topActionBar = it.getTopActionBar()
                val dynamicWidth = it.getDynamicWidth()

                // Only the layout kind decides the composable. The else branch draws nothing.
                when (it.getViewTypeLazyLayout()) {
                    // Every VIEW_PAGER entry in the table uses a 0.92f width fraction.
                    ViewTypeLazyLayout.VIEW_PAGER -> {
                        ViewTypePagerView(
                            item,
                            showcasePageViewModel,
                            showcasePageActionListeners,
                            topCategoryBar,
                            topActionBar,
                            dynamicWidth
                        )
                    }

                    // ROW is the only branch that also gets the token, passed just before
                    // dynamicWidth in the argument list. ROW entries use fractions of 0.58f,
                    // 0.44f, 1.0f or 0.29f depending on the type.
                    ViewTypeLazyLayout.ROW -> {
                        ViewTypeLazyRow(
                            item,
                            showcasePageViewModel,
                            showcasePageActionListeners,
                            topCategoryBar,
                            topActionBar,
                            token,
                            dynamicWidth,
                        )
                    }

                    // COLUMN entries use a 1.0f or 0.43f width fraction depending on the type.
                    ViewTypeLazyLayout.COLUMN -> {
                        ViewTypeLazyColumn(
                            item,
                            showcasePageViewModel,
                            showcasePageActionListeners,
                            topCategoryBar,
                            topActionBar,
                            dynamicWidth
                        )
                    }

                    // Every GRID entry in the table uses a 0.5f width fraction.
                    ViewTypeLazyLayout.GRID -> {
                        ViewTypeLazyGrid(
                            item,
                            showcasePageViewModel,
                            showcasePageActionListeners,
                            topCategoryBar,
                            topActionBar,
                            dynamicWidth
                        )
                    }

                    // BannerView gets only the action listener. None of the row's data and none of
                    // its looked-up layout values are passed to it.
                    ViewTypeLazyLayout.BANNER -> {
                        BannerView(showcasePageActionListeners)
                    }

                    else -> {}
                }
            }
        }
    }
}
