package com.galsavik.appEconomySP.activities

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Only links e.bottom to the parent's bottom. Used to place the info row in WalletCashCardContent.
 */
internal object StartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(e: ConstrainScope) {
        e.bottom.linkTo(e.parent.bottom)
    }
}
