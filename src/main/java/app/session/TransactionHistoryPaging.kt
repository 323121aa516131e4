/*
 * Pages transaction ledger entries for Jetpack Paging, using each page's start index as its key in
 * steps of 10. Each load builds a fresh GamifyApiClient and asks for the range from key to key + 9
 * for the given transaction and currency types. The first key is 1, a non-empty page links forward
 * to key + 10, and any page other than 1 links back to key - 10. A missing body or list, a
 * negative key or any exception becomes LoadResult.Error.
 */
package app.session

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.account.TransactionHistoryResponse
import app.account.TransactionItem
import retrofit2.awaitResponse
import session.SessionStore

class TransactionHistoryPaging(
    private val context: Context,
    userSession: String,
    private val transactionType: String,
    private val currencyType:String
) :
    PagingSource<Int, TransactionItem>() {

    private val logTag = TransactionHistoryPaging::class.java.simpleName
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionItem> {
        return try {
            val page = params.key ?: 1
            SessionStore.log(0, logTag, "CategoryPagination load: $page")
            if(page<0){
                LoadResult.Error(Throwable())
            }else{
                val gamifyClient = GamifyApiClient(context)
                val bpApi = gamifyClient.apiService
                val response = bpApi.getTransactionHistory(
                    page.toInt(),
                    page.toInt() + 9,
                    transactionType,
                    currencyType
                ).awaitResponse()
                if (response.body() != null && response.body()?.ledgerEntries!=null) {
                    val data = response.body()?.ledgerEntries
                    // A short but non-empty page still gets a next key, so paging ends only after
                    // one more load returns an empty list; for example, 4 entries at key 21 give
                    // next key 31.
                    LoadResult.Page(
                        data = data ?: ArrayList(),
                        prevKey = if (page == 1) null else (page - 10),
                        nextKey = if (data != null && data.isNotEmpty()) (page + 10) else null
                    )

                } else
                    LoadResult.Error(Throwable())
            }
        } catch (e: Exception) {
            SessionStore.log(1, logTag, "load: ${e.message}")
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TransactionItem>): Int? {
        SessionStore.log(0, logTag, "getRefreshKey state.anchorPosition ${state.anchorPosition}")
        // Recovers the anchor page's own key from its neighbours: prevKey 11 gives 21, and the
        // first page (prevKey null, nextKey 11) gives 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(10) ?: it.nextKey?.minus(10) }
        }
    }
}
