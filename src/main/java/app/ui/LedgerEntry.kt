package app.ui

/** A ledger entry of the transaction history, under the name Body and its creators give it. */
typealias LedgerEntry = LedgerEntriesItem
