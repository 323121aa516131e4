/*
 * Groups three claim sections that load on their own; each starts at LOADING with null content,
 * and refreshOnChange defaults to false.
 */
package app.content.feed

data class AdditionalContentVideosData (
    val refreshOnChange: Boolean = false,
    val moreFromChannelVideoClaimsData: AdditionalContentUiState = AdditionalContentUiState(),
    val trendingVideoClaimsData: AdditionalContentUiState = AdditionalContentUiState(),
    val continueWatchingClaimsData: AdditionalContentUiState = AdditionalContentUiState(),
)
