package app.ui

import com.galsavik.jiogamessdk.activity.earnCrown.TransactionH

/**
 * Receives one page of the crown ledger for TransactionH, together with the startIndex it was
 * requested for.
 */
class TransactionHistoryHandler(private val activity: TransactionH, private val requestedStartIndex: Int) {
    fun handle(value: Any?) {
        activity.showTxnHistory(value as TransactionHistoryResponse?, requestedStartIndex)
    }
}
