package com.galsavik.appEconomySP.activities

import androidx.constraintlayout.compose.ConstrainScope

/**
 * The first label of a card row (BalanceAndTransactionsContent's "Balance", WalletCashContent's
 * title): top and start on the parent, as [WalletCashTitleConstraints] links them.
 */
internal val FullWidthConstraint: (ConstrainScope) -> Unit = WalletCashTitleConstraints

internal val WalletTitleConstraint: (ConstrainScope) -> Unit = WalletCashTitleConstraints
