package com.galsavik.appEconomySP.activities

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Same links as WalletCashTitleConstraints, plus e.bottom linked to the parent's bottom.
 */
internal object WalletCashAmountConstraints : (ConstrainScope) -> Unit {
    override fun invoke(e: ConstrainScope) {
        e.top.linkTo(e.parent.top)
        e.bottom.linkTo(e.parent.bottom)
        e.start.linkTo(e.parent.start)
    }
}
