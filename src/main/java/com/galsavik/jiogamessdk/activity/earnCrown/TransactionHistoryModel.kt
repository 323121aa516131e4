package com.galsavik.jiogamessdk.activity.earnCrown

import app.ui.LedgerEntry

/** One row of the crown transaction history, as the history screen's adapter lists it. */
typealias TransactionHistoryModel = LedgerEntry
