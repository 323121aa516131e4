package com.galsavik.appEconomySP.activities

/**
 * Only links e.b() to the parent's d().a(). Used to place the info row in WalletCashCardContent.
 */
internal object StartConstraints : (h3.e_2) -> Unit {
    override fun invoke(e: h3.e_2) {
        h3.v_2.a_2.a(
            e.b(),
            e.d().a(),
            0.0f,
            0.0f,
            6,
            null
        )
    }
}
