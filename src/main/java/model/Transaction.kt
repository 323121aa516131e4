package model

/** One ledger entry of the transaction history (app.account.TransactionItem). */
typealias Transaction = app.account.TransactionItem
