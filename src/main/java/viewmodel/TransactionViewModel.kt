/*
 * Builds a Paging flow of transaction history, ten items per page, from TransactionHistoryPaging
 * sources made for the given session, transaction type and currency type.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.account.TransactionItem
import app.session.TransactionHistoryPaging
import kotlinx.coroutines.flow.Flow

class TransactionViewModel : ViewModel() {

    /**
     * Each call makes a new Pager, and its factory creates a new source each time Paging asks for
     * one, such as after a refresh.
     */
    fun getTransactionPager(context: Context, userSession: String, transactionType: String, currencyType: String): Flow<PagingData<TransactionItem>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { TransactionHistoryPaging(context, userSession, transactionType, currencyType) }
        ).flow
    }

}
