/*
 * Load status plus an optional list of claims; it starts at LOADING with no list.
 */
package app.content.feed

import app.model.ClaimsResponseData

data class AdditionalContentUiState(
    val additionalContentUiStatus: LoadState = LoadState.LOADING,
    val additionalContent: List<ClaimsResponseData>? = null,
)
