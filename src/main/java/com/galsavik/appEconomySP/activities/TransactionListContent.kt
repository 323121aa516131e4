package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import model.Transaction
import shared.TransactionListSingletons

internal class TransactionListContent(
    private val items: LazyPagingItems<Transaction>,
    private val loading: androidx.compose.runtime.MutableState<Boolean>,
    private val empty: androidx.compose.runtime.MutableState<Boolean>,
    private val activity: TransactionHistoryActivity
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The flags change only for a count of 0 or more. A count of 0 clears loading and sets
        // empty.
        if (items.itemCount >= 0) {
            loading.value = false
            empty.value = (
                items.itemCount == 0
            )
        }
        // Emits items.itemCount entries, each drawn by the activity's TransactionCards.
        p1.items(
            items.itemCount,
            itemContent = { index -> activity.TransactionCards(items[index]) }
        )
        // Checked in order: refresh sets loading, else append adds the append row, else prepend adds
        // the prepend row. At most one of these applies per pass.
        if (items.loadState.refresh is LoadState.Loading) {
            loading.value = true
        } else if (items.loadState.append is LoadState.Loading) {
            p1.item(
                content = TransactionListSingletons.appendLoadingItem
            )
        } else if (items.loadState.prepend is LoadState.Loading) {
            p1.item(
                content = TransactionListSingletons.prependLoadingItem
            )
        }
    }
}
