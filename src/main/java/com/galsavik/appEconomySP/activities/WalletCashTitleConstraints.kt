package com.galsavik.appEconomySP.activities

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links e.top and e.start to the parent's top and start, with zero margins.
 */
internal object WalletCashTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(e: ConstrainScope) {
        e.top.linkTo(e.parent.top)
        e.start.linkTo(e.parent.start)
    }
}
