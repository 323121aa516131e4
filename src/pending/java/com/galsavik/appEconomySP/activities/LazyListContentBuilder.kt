package com.galsavik.appEconomySP.activities

import app.account.CrownResponseItem
import app.economy.ui.CardTypeItemContent
import app.economy.ui.IndexedItemMapper
import app.economy.ui.NullResultFunction
import f1.q1_2
import r0.x_2

class LazyListContentBuilder(
    private val type: List<CrownResponseItem>,
    private val activity: CrownsActivity,
    private val onClick: String,
    private val balance: q1_2<Boolean>,
    private val transactions: (Int, Boolean) -> Unit,
    private val coins: q1_2<Int>
) : Function1<x_2, Unit> {
    override fun invoke(lazyList: x_2) {
        val lazyListActions = type
        val contentType = NullResultFunction
        // One entry per element of type; an empty list adds none. Every card receives the same
        // balance and coins holders and transactions callback.
        lazyList.a(lazyListActions.size, null, IndexedItemMapper(contentType, lazyListActions), n1.c_2.c(-632812321, true, CardTypeItemContent(lazyListActions, activity, onClick, balance, transactions, coins)))
    }
}
