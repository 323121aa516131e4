package com.galsavik.appEconomySP.activities

import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import app.account.TransactionItem
import kotlinx.coroutines.flow.Flow
import session.UserSession
import viewmodel.TransactionViewModel

/**
 * The paged transaction history TransactionHistoryActivity shows (TransactionViewModel's pager), by
 * its tab and currency indexes: tab 0 is "All", 1 "Cr", any other "Dr"; currency 0 is the session's
 * local currency, any other "INR".
 */
fun TransactionHistoryActivity.transactionPager(userSession: String, tab: Int, currencyIndex: Int): Flow<PagingData<TransactionItem>> {
    val type = if (tab == 0) "All" else if (tab == 1) "Cr" else "Dr"
    val currency = if (currencyIndex == 0) UserSession.getLocalCurrency() else "INR"
    return ViewModelProvider(this)[TransactionViewModel::class.java].getTransactionPager(this, userSession, type, currency)
}

