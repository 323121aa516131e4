/*
 * Builds the transaction history screen from three saveable states: selection, currency tab and
 * filter, all read as ints. The filter and tab are turned into the type and currency strings for
 * TransactionViewModel.getTransactions, and the paged result goes to the activity's
 * TransactionContent. A LaunchedEffect keyed on the filter and tab values runs TabChangeEffect on
 * entry and whenever either changes. A remembered TabSelectionHandler, built from all three
 * states, is the selection callback passed down.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.collectAsLazyPagingItems
import session.UserSession
import viewmodel.TransactionViewModel

internal class OnCreateContent(
    private val activity: TransactionHistoryActivity,
    private val accountId: String
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        val selectionState = rememberSaveable(
            init = SelectionStateFactory
        )
        val currencyTabState = rememberSaveable(
            init = CurrencyTabStateFactory
        )
        val filterState = rememberSaveable(
            init = FilterStateFactory
        )
        // The provider is scoped to the activity, so the same TransactionViewModel instance comes
        // back on every recomposition.
        val viewModel = ViewModelProvider(
            activity
        ).get(
            TransactionViewModel::class.java
        )
        // Filter 0 maps to "All", 1 maps to "Cr", and any other value, such as 2, maps to "Dr".
        val type = if ((filterState.value as Number).toInt() == 0) "All"
        else if ((filterState.value as Number).toInt() == 1) "Cr" else "Dr"
        // Tab 0 uses the session's local currency, and any other tab uses "INR".
        val currency = if ((currencyTabState.value as Number).toInt() == 0) UserSession.getLocalCurrency()
        else "INR"
        val uiState = viewModel.getTransactions(
            activity,
            accountId,
            type,
            currency
        ).collectAsLazyPagingItems()
        LaunchedEffect(
            (filterState.value as Number).toInt(),
            (currencyTabState.value as Number).toInt(),
            TabChangeEffect(
                activity,
                filterState,
                currencyTabState
            )
        )
        val currencyTab = (currencyTabState.value as Number).toInt()
        val filter = (filterState.value as Number).toInt()
        // Selection callback, recreated when any of the states changes
        val onSelectionChange = remember(currencyTabState, filterState, selectionState) {
            TabSelectionHandler(
                currencyTabState,
                filterState,
                selectionState
            )
        } as (Int, Int) -> Unit
        activity.TransactionContent(
            currencyTab,
            filter,
            uiState,
            onSelectionChange
        )
    }
}
