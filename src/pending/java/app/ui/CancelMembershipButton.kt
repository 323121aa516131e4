package app.ui

import androidx.compose.foundation.layout.RowScope
import app.ads.FontRes
import e3.y_2
import f1.b4_2
import f1.m_2
import f1.q1_2
import f1.w2_2

/**
 * Content of the "Cancel Membership" button in MyPlans. While
 * [membershipState] is true it shows a centered progress indicator
 * instead of the label.
 */
class CancelMembershipButton(private val membershipState: q1_2<Boolean>) : (RowScope, m_2, Int) -> Unit {
    override fun invoke(
        it: RowScope,
        composer: m_2,
        changed: Int,
    ) {
        // Example: changed 0x10 gives 0x10 and 0x51 = 16, so if composer.k() holds only
        // composer.M() runs. With changed 0x11 the result is 17 and the content is emitted.
        if ((changed and 0x51) == 16 && composer.k()) {
            composer.M()
        } else {
            // This guard must stay paired with the f1.p_2.I() check at the end of the block.
            if (f1.p_2.I()) {
                f1.p_2.U(
                    -1274339492, changed, -1,
                    "com.galsavik.jiogamessdk.activity.cloud.MyPlans.PlansUI.<anonymous>.<anonymous>.<anonymous> (MyPlans.kt:370)"
                )
            }
            // While loading, a text of spaces is drawn and then the progress indicator, in the
            // same box.
            if (membershipState.getValue_2()) {
                // Each branch passes its own integer key; keep the two keys distinct.
                composer.A(1093457715)
                val alignment = s1.c_2.a.e()
                composer.A(733328855)
                val modifier = androidx.compose.ui.e_2.a_5
                val measurePolicy =
                    androidx.compose.foundation.layout.j_2.g(alignment, false, composer, 6)
                composer.A(-1323940314)
                val compositeKeyHash = f1.j_2.a(composer, 0)
                val localMap = composer.q()
                val nodeCompanion = m2.g_2.j0
                val nodeFactory = nodeCompanion.a()
                val materializer = k2.x_2.b(modifier)
                if (composer.l() !is f1.f_2) {
                    f1.j_2.c()
                }
                composer.H()
                if (composer.g()) {
                    composer.L(nodeFactory)
                } else {
                    composer.r()
                }
                val updater = b4_2.a(composer)
                val setKeyHash =
                    LayoutNodeUpdater.apply(nodeCompanion, updater, measurePolicy, updater, localMap)
                if (updater.g() || updater.B() != compositeKeyHash) {
                    CompositeKeyHashUpdater.apply(compositeKeyHash, updater, compositeKeyHash, setKeyHash)
                }
                ModifierMaterializer.apply(0, materializer, w2_2.a(w2_2.b(composer)), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.m_2.a
                val fontSize = y_2.f(12)
                val colors = y1.h0_2.b
                androidx.compose.material.k2_2.b(
                    "                 ", null, colors.f(), fontSize, null, null,
                    x2.n_2.a(x2.r_2.b(FontRes.primary, null, 0, 0, 14, null)), 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3462, 0, 130994
                )
                // This matches the label color used when not loading.
                val indicatorColor = colors.i()
                androidx.compose.material.h1_2.a(
                    androidx.compose.foundation.layout.f1_2.o(modifier, e3.i_2.j(16)), indicatorColor,
                    e3.i_2.j(2), 0L, 0, composer, 438, 24
                )
                // Keep these closing calls and their order unchanged, together with the opening
                // calls of this branch.
                composer.S()
                composer.u()
                composer.S()
                composer.S()
                composer.S()
            } else {
                composer.A(1093458726)
                val textColor = y1.h0_2.b.i()
                // Both branches use size 12 and FontRes.primary so the label and the loading text
                // match.
                val fontSize = y_2.f(12)
                val fontFamily = x2.n_2.a(x2.r_2.b(FontRes.primary, null, 0, 0, 14, null))
                androidx.compose.material.k2_2.b(
                    "Cancel Membership", null, textColor, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3462, 0, 130994
                )
                composer.S()
            }
            if (f1.p_2.I()) {
                f1.p_2.T()
            }
        }
    }
}
