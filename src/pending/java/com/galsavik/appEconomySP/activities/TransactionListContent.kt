package com.galsavik.appEconomySP.activities

import model.Transaction
import shared.TransactionListSingletons

internal class TransactionListContent(
    private val items: y6.a_2<Transaction>,
    private val loading: f1.q1_2<Boolean>,
    private val empty: f1.q1_2<Boolean>,
    private val activity: TransactionHistoryActivity
) : (r0.x_2) -> Unit {
    override fun invoke(p1: r0.x_2) {
        // The flags change only for a count of 0 or more. A count of 0 clears loading and sets
        // empty.
        if (items.g() >= 0) {
            loading.setValue(false)
            empty.setValue(
                items.g() == 0
            )
        }
        // Emits items.g() entries, each drawn by TransactionItemContent.
        r0.w_2.b(
            p1,
            items.g(),
            null,
            null,
            n1.c_2.c(
                -1514776917,
                true,
                TransactionItemContent(
                    activity,
                    items
                )
            ),
            6,
            null
        )
        // Checked in order: d() sets loading, else a() adds the append row, else c() adds the
        // prepend row. At most one of these applies per pass.
        if (items.i().d() is x6.p_2.b_2) {
            loading.setValue(true)
        } else if (items.i().a() is x6.p_2.b_2) {
            r0.w_2.a(
                p1,
                null,
                null,
                TransactionListSingletons.appendLoadingItem,
                3,
                null
            )
        } else if (items.i().c() is x6.p_2.b_2) {
            r0.w_2.a(
                p1,
                null,
                null,
                TransactionListSingletons.prependLoadingItem,
                3,
                null
            )
        }
    }
}
