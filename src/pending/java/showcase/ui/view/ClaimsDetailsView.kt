package showcase.ui.view

import androidx.compose.foundation.layout.t_2

import app.layout.ColumnPolicyStarter
import app.layout.CompositeKeyHashUpdater
import app.layout.LayoutContentStarter
import app.layout.LayoutGroupCloser
import app.model.ClaimsResponseData
import app.showcase.ui.VideoBox
import app.showcase.ui.ViewTypeDescriptionSmall
import app.showcase.viewmodel.ShowcasePageViewModel

import f1.b4_2
import f1.k2_2
import f1.m_2
import f1.p_2
import f1.w2_2

/**
 * Lays out a column with VideoBox above a small description built from the details' title and
 * subtitle and from the description.
 */
object ClaimsDetailsView {

    @JvmStatic
    fun showDetails(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        onButtonClick: (ClaimsResponseData) -> Unit,
        minWidth: Int,
        composer: m_2,
        changed: Int
    ) {
        val invalidationTracker = composer.j(-343992590)
        if (p_2.I()) {
            p_2.U(
                -343992590,
                changed,
                -1,
                "com.example.widgets.showcase.ui.view.XXC3 (XXC3.kt:23)"
            )
        }
        // Column node
        invalidationTracker.A(-483455358)
        val modifier = androidx.compose.ui.e_2.a_5
        val verticalArrangement = androidx.compose.foundation.layout.d_2.a.h()
        // ColumnPolicyStarter.create receives -1323940314, the same key that ClaimsButtonsView
        // opens itself with A.
        val measurePolicy = ColumnPolicyStarter.create(s1.c_2.a, verticalArrangement, invalidationTracker, 0, -1323940314)
        val compositeKeyHash = f1.j_2.a(invalidationTracker, 0)
        val localMap = invalidationTracker.q()
        val nodeCompanion = m2.g_2.j0
        val nodeFactory = nodeCompanion.a()
        val content = k2.x_2.b(modifier)
        if (invalidationTracker.l() !is f1.f_2)
            f1.j_2.c()
        invalidationTracker.H()
        if (invalidationTracker.g()) {
            invalidationTracker.L(nodeFactory)
        } else {
            invalidationTracker.r()
        }
        val updater = b4_2.a(invalidationTracker)
        b4_2.c(updater, measurePolicy, nodeCompanion.e())
        b4_2.c(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        if (updater.g() || updater.B() != compositeKeyHash) {
            CompositeKeyHashUpdater.update(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
        }
        LayoutContentStarter.start(0, content, w2_2.a(w2_2.b(invalidationTracker)), invalidationTracker, 2058660585)
        val columnScope = t_2.a
        // Here minWidth is the fourth parameter, not the third, so the shift is 3. "and 112"
        // brings onButtonClick's bits 7–9 down to bits 4–6. "and 896" brings minWidth's bits 10–12
        // down to bits 7–9.
        val shifted = changed shr 3
        VideoBox(
            claimsResponseData,
            onButtonClick,
            minWidth,
            false,
            invalidationTracker,
            (shifted and 112) or 8 or (shifted and 896),
            8
        )
        // "shr 9 and 14" moves minWidth's bits 10–12 down to bits 1–3, which belong to the first
        // argument of Show.
        ViewTypeDescriptionSmall.Show(
            minWidth,
            claimsResponseData.details().title(),
            claimsResponseData.description(),
            claimsResponseData.details().subtitle(),
            claimsResponseData,
            showcasePageViewModel,
            invalidationTracker,
            ((changed shr 9) and 14) or 294912
        )
        if (LayoutGroupCloser.close(invalidationTracker)) p_2.T()

        val endRestartGroup = invalidationTracker.n()
        // A null from n() ends the call with no restart block. Otherwise the rerun always sets the
        // lowest bit of changed.
        if (endRestartGroup == null) return
        // Recompose with the same arguments
        endRestartGroup.a { nextComposer, _ ->
            showDetails(
                claimsResponseData,
                showcasePageViewModel,
                onButtonClick,
                minWidth,
                nextComposer,
                k2_2.a(changed or 1)
            )
        }
    }
}
