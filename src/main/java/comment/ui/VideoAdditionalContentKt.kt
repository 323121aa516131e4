/*
 * Shows a scrollable row of three tabs under the video player and, below it, the list for the
 * chosen tab, loading each list from VideoPlayerViewModel only while its data is still empty. The
 * chosen tab lives in local state. Each list and its load status come from the view model's
 * uiState flow, which is collected so that status changes recompose the content area. A
 * LaunchedEffect keyed on the chosen tab and on refreshOnChange starts the load, and the when
 * block at the bottom maps that tab's LoadState to a spinner, the list, or a not-available
 * message.
 */
package comment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.analytics.ClickEventAnalyticsData
import app.content.feed.LoadState
import app.livestream.VideoPlayerBottomLayoutListener
import app.showcase.ui.Loading
import app.showcase.viewmodel.ShowcasePageViewModel
import app.sdk.util.NameStyle
import app.sdk.util.TabTitleProvider
import video.player.viewmodel.VideoPlayerViewModel
import analytics.AnalyticsTracker
import theme.AppFontFamily
import theme.LocalThemeColors

/**
 * channelId is used only by the more-from-channel load; the listener and the showcase view model
 * are handed straight to AdditionalContent.
 */
@Composable
fun VideoAdditionalContent(
    videoPlayerViewModel: VideoPlayerViewModel,
    showcasePageViewModel: ShowcasePageViewModel,
    channelId: String,
    videoPlayerBottomLayoutListener: VideoPlayerBottomLayoutListener
) {
    // Starts on TRENDING, so the first composition loads and shows the trending list; remember
    // keeps the choice across recompositions, not after this composable leaves the composition.
    var selectedTab by remember {
        mutableStateOf(NameStyle.TRENDING)
    }

    // The order sets each tab's position: index 0 is TRENDING, 1 is MORE_FROM_CHANNEL and 2 is
    // CONTINUE_WATCHING, and pagerState indexes this list.
    val tabList = listOf(
        NameStyle.TRENDING,
        NameStyle.MORE_FROM_CHANNEL,
        NameStyle.CONTINUE_WATCHING
    )

    val videoPlayerUiState by videoPlayerViewModel.uiState.collectAsState()

    // Runs on first composition and again whenever the tab changes or refreshOnChange flips;
    // flipping the flag is how a caller forces a reload after clearing a list, because the null
    // checks below skip any tab that already holds content.
    LaunchedEffect(key1 = selectedTab, key2 = videoPlayerUiState.refreshOnChange) {
        when(selectedTab){
            NameStyle.TRENDING -> {
                // A non-null additionalContent means the list was fetched before, so returning to
                // a tab reuses it instead of loading again.
                if(videoPlayerUiState.trendingVideoClaimsData.additionalContent == null){
                    videoPlayerViewModel.loadTrendingUriList()
                }
            }
            NameStyle.MORE_FROM_CHANNEL -> {
                if(videoPlayerUiState.moreFromChannelVideoClaimsData.additionalContent == null){
                    videoPlayerViewModel.loadMoreFromChannelUriList(channelId)
                }
            }
            NameStyle.CONTINUE_WATCHING -> {
                if(videoPlayerUiState.continueWatchingClaimsData.additionalContent == null){
                    videoPlayerViewModel.loadHistoryUriList()
                }
            }
        }
    }

    Column {
        // Tracks selectedTab as an index for the tab row; onClick sets both together, so they stay
        // in step as long as every change goes through that handler. For example, tapping the
        // second tab sets selectedTab to MORE_FROM_CHANNEL and pagerState to 1.
        var pagerState by remember { mutableIntStateOf(0) }

        Column(modifier = Modifier.wrapContentHeight()) {
            // The indicator reads positions[pagerState], so pagerState has to stay within 0..2 to
            // match tabList.
            ScrollableTabRow(
                selectedTabIndex = pagerState,
                edgePadding = 1.dp,
                indicator = { positions ->
                    TabRowDefaults.Indicator(
                        Modifier.tabIndicatorOffset(positions[pagerState]),
                        height = 2.dp,
                        color = LocalThemeColors.current.liveIndicator
                    )
                }
            ) {
                // slotId is 1-based: the first tab reports "1", the third reports "3".
                tabList.forEachIndexed { i, tabItem ->
                    Tab(
                        selected = pagerState == i,
                        onClick = {
                            AnalyticsTracker.trackClickEvent(
                                ClickEventAnalyticsData(
                                    buttonId = "w_vp_tab",
                                    slotId = (i+1).toString(),
                                    categoryId = tabItem.toString()
                                )
                            )
                            selectedTab = tabItem
                            pagerState = i
                        },
                        text = {
                            Text(
                                text = TabTitleProvider.getTabTitle(tabItem),
                                color = if (tabItem == selectedTab) LocalThemeColors.current.textColor else LocalThemeColors.current.mediumGrey,
                                fontSize = 14.sp,
                                fontWeight = if (tabItem == selectedTab) FontWeight.Bold else FontWeight.Normal,
                                fontFamily = AppFontFamily
                            )
                        }
                    )
                }
            }
        }
        // Only the selected tab's list is drawn, and each branch reads that tab's own status, so a
        // load running for one tab does not change what another tab shows.
        when(selectedTab) {
            NameStyle.TRENDING -> {
                when (videoPlayerUiState.trendingVideoClaimsData.additionalContentUiStatus) {
                    LoadState.LOADING -> Loading(false)

                    // LOADED relies on additionalContent being set before the status is; the !!
                    // throws if it is still null.
                    LoadState.LOADED -> AdditionalContent(
                        videoPlayerUiState.trendingVideoClaimsData.additionalContent!!,
                        showcasePageViewModel = showcasePageViewModel,
                        videoPlayerBottomLayoutListener = videoPlayerBottomLayoutListener
                    )

                    // FAILURE shows a not-available message; any status not listed draws nothing
                    // in this area.
                    LoadState.FAILURE -> AdditionalContentNotAvailable()
                    else -> {}
                }
            }

            NameStyle.MORE_FROM_CHANNEL -> {
                when (videoPlayerUiState.moreFromChannelVideoClaimsData.additionalContentUiStatus) {
                    LoadState.LOADING -> Loading(false)

                    LoadState.LOADED -> AdditionalContent(
                        videoPlayerUiState.moreFromChannelVideoClaimsData.additionalContent!!,
                        showcasePageViewModel = showcasePageViewModel,
                        videoPlayerBottomLayoutListener = videoPlayerBottomLayoutListener
                    )

                    LoadState.FAILURE -> AdditionalContentNotAvailable()
                    else -> {}
                }
            }

            NameStyle.CONTINUE_WATCHING -> {
                when (videoPlayerUiState.continueWatchingClaimsData.additionalContentUiStatus) {
                    LoadState.LOADING -> Loading(false)

                    LoadState.LOADED -> AdditionalContent(
                        videoPlayerUiState.continueWatchingClaimsData.additionalContent!!,
                        showcasePageViewModel = showcasePageViewModel,
                        videoPlayerBottomLayoutListener = videoPlayerBottomLayoutListener
                    )

                    LoadState.FAILURE -> AdditionalContentNotAvailable()
                    else -> {}
                }
            }
        }
    }
}
