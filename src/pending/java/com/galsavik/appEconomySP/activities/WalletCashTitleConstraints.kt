package com.galsavik.appEconomySP.activities

/**
 * Links e.f() and e.e() to the parent's d().e() and d().d(), with zero margins.
 */
internal object WalletCashTitleConstraints : (h3.e_2) -> Unit {
    override fun invoke(e: h3.e_2) {
        h3.v_2.a_2.a(
            e.f(),
            e.d().e(),
            0.0f,
            0.0f,
            6,
            null
        )
        h3.b0_2.a_2.a(
            e.e(),
            e.d().d(),
            0.0f,
            0.0f,
            6,
            null
        )
    }
}
