/*
 * Fills a LazyListScope with one item per CrownResponseItem in type, so an empty list adds no
 * items. Items are given no key, so they are identified by position, and IndexedItemMapper
 * supplies their content type. Each item is drawn by CardTypeItemContent from the whole list, the
 * activity, the onClick string, the shared balance and coins states and the transactions callback,
 * and is then given the item scope and index.
 */
package com.galsavik.appEconomySP.activities

import app.account.CrownResponseItem
import app.economy.ui.CardTypeItemContent
import app.economy.ui.IndexedItemMapper
import app.economy.ui.NullResultFunction
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope

class LazyListContentBuilder(
    private val type: List<CrownResponseItem>,
    private val activity: CrownsActivity,
    private val onClick: String,
    private val balance: MutableState<Boolean>,
    private val transactions: (Int, Boolean) -> Unit,
    private val coins: MutableState<Int>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyList: LazyListScope) {
        val lazyListActions = type
        val contentType = NullResultFunction.INSTANCE
        lazyList.items(lazyListActions.size, null, IndexedItemMapper(contentType, lazyListActions)) { index ->
            CardTypeItemContent(lazyListActions, activity, onClick, balance, transactions, coins)(this, index)
        }
    }
}
