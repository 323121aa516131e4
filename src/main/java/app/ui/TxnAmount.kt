package app.ui

/** An amount of a ledger entry ("txn_amount"), under the name LedgerEntriesItem gives it. */
typealias TxnAmount = TxnAmountItem
