package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.account.TransactionItem

// Row content of the transaction list: the transaction card followed by an 8dp gap
fun transactionListItemLambda(
    activity: TransactionHistoryActivity,
    items: LazyPagingItems<TransactionItem>,
): @Composable LazyItemScope.(Int) -> Unit = { i ->
    activity.renderTransactionCards(items[i])
    Spacer(Modifier.height(8.dp))
}
