package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.layout.f1_2

/**
 * Draws the icon from iconRes, sized by f1_2.o with 16f, with a fixed tint and the content
 * description "Warning". iconRes must name a drawable that p2.c_2.d can load.
 */
internal class KycWarningContent(private val iconRes: Int) : (f1.m_2, Int) -> Unit {
    override fun invoke(m: f1.m_2, i: Int) {
        // Only the flags masked with 11 are tested. The value 2 together with m.k() skips the
        // body, and only m.M() runs.
        if ((i and 11) == 2 && m.k()) {
            m.M()
        } else {
            if (f1.p_2.I()) {
                f1.p_2.U(
                    -959602160,
                    i,
                    -1,
                    "com.galsavik.appEconomySP.activities.TransactionHistoryActivity.KycGrid.<anonymous>.<anonymous> (TransactionHistoryActivity.kt:731)"
                )
            }
            val iconModifier = f1_2.o(
                androidx.compose.ui.e_2.a_5,
                e3.i_2.j(
                    16f
                )
            )
            androidx.compose.material.u0_2.a(
                p2.c_2.d(
                    iconRes,
                    m,
                    0
                ),
                "Warning",
                iconModifier,
                y1.j0_2.d(
                    4293946639L
                ),
                m,
                3512,
                0
            )
            // Both blocks test f1.p_2.I(). Keep them together so the U call at the top keeps its
            // matching T call.
            if (f1.p_2.I()) {
                f1.p_2.T()
            }
        }
    }
}
