package com.galsavik.appEconomySP.activities

import session.UserSession
import viewmodel.TransactionViewModel

/**
 * Root content. It holds the selection, currency tab and filter states, loads transactions for
 * accountId and draws the activity's TransactionContent.
 */
internal class OnCreateContent(
    private val activity: TransactionHistoryActivity,
    private val accountId: String
) : (f1.m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        m: f1.m_2,
        i: Int
    ) {
        if ((i and 11) == 2 && m.k()) {
            m.M()
        } else {
            if (f1.p_2.I()) {
                f1.p_2.U(
                    -679329272,
                    i,
                    -1,
                    "com.galsavik.appEconomySP.activities.TransactionHistoryActivity.onCreate.<anonymous> (TransactionHistoryActivity.kt:112)"
                )
            }
            // Each state uses an empty key array and its own factory, so the factory alone sets
            // the initial value.
            val selectionState = p1.b_2.b(
                arrayOfNulls<Any>(
                    0
                ),
                null,
                null,
                SelectionStateFactory,
                m,
                3080,
                6
            )
            val currencyTabState = p1.b_2.b(
                arrayOfNulls<Any>(
                    0
                ),
                null,
                null,
                CurrencyTabStateFactory,
                m,
                3080,
                6
            )
            val filterState = p1.b_2.b(
                arrayOfNulls<Any>(
                    0
                ),
                null,
                null,
                FilterStateFactory,
                m,
                3080,
                6
            )
            val viewModel = androidx.lifecycle.t0_2(
                activity
            ).b(
                TransactionViewModel::class.java
            )
            // Filter 0 maps to "All" and 1 to "Cr". Any other value, negatives included, maps to
            // "Dr".
            val type = if ((filterState.getValue_2() as Number).toInt() == 0) "All"
            else if ((filterState.getValue_2() as Number).toInt() == 1) "Cr" else "Dr"
            // Tab 0 uses the local currency from UserSession. Any other tab uses "INR".
            val currency = if ((currencyTabState.getValue_2() as Number).toInt() == 0) UserSession.getLocalCurrency()
            else "INR"
            // getTransactions is called on every pass with the current type and currency.
            val uiState = y6.b_2.b(
                viewModel.getTransactions(
                    activity,
                    accountId,
                    type,
                    currency
                ),
                null,
                m,
                8,
                1
            )
            // The effect is keyed on filter and currency tab, so it restarts when either changes.
            f1.m0_2.d(
                (filterState.getValue_2() as Number).toInt(),
                (currencyTabState.getValue_2() as Number).toInt(),
                TabChangeEffect(
                    activity,
                    filterState,
                    currencyTabState,
                    null
                ),
                m,
                512
            )
            val currencyTab = (currencyTabState.getValue_2() as Number).toInt()
            val filter = (filterState.getValue_2() as Number).toInt()
            // Selection callback, recreated when any of the states changes
            m.A(349861389)
            // Uses or rather than ||, so m.T runs on all three states every time. Short-circuiting
            // would skip calls and unbalance the remembered slots.
            val statesChanged = m.T(currencyTabState) or m.T(filterState) or m.T(selectionState)
            var selectionHandler: Any? = m.B()
            if (statesChanged || selectionHandler == f1.m_2.a.a()) {
                selectionHandler = TabSelectionHandler(
                    currencyTabState,
                    filterState,
                    selectionState
                )
                m.s(selectionHandler)
            }
            // The cast holds because only TabSelectionHandler is stored in this group.
            val onSelectionChange = selectionHandler as (Int, Int) -> Unit
            m.S()
            activity.TransactionContent(
                currencyTab,
                filter,
                uiState,
                onSelectionChange,
                m,
                (y6.a_2.h shl 6) or 0x8000
            )
            if (f1.p_2.I()) {
                f1.p_2.T()
            }
        }
    }
}
