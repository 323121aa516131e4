package showcase.ui.view

import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.t_2

import app.layout.CompositeKeyHashUpdater
import app.layout.LayoutContentStarter
import app.layout.LayoutGroupCloser
import app.model.ClaimsResponseData
import app.showcase.ui.ShowcaseCard
import app.showcase.ui.VideoBox
import app.showcase.viewmodel.ShowcasePageViewModel

import f1.b4_2
import f1.k2_2
import f1.m_2
import f1.p_2
import f1.w2_2

/**
 * Lays out a column holding VideoBox above ShowcaseCard, both sized from minWidth.
 */
object ClaimsButtonsView {

    @JvmStatic
    fun showButtons(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        minWidth: Int,
        onButtonClick: (ClaimsResponseData) -> Unit,
        composer: m_2,
        changed: Int
    ) {
        // The key passed to j is repeated in p_2.U below, so the two literals have to change
        // together.
        val invalidationTracker = composer.j(-27376012)
        if (p_2.I()) {
            p_2.U(-27376012, changed, -1, "com.example.widgets.showcase.ui.view.XXC2 (XXC2.kt:33)")
        }
        // This column uses f1_2.z and a spacing built from 7. The other column views here use the
        // plain modifier and d_2.a.h().
        val modifier = f1_2.z(androidx.compose.ui.e_2.a_5, null, false, 3, null)
        val verticalArrangement = androidx.compose.foundation.layout.d_2.a.o(e3.i_2.j(7))

        // Column node
        invalidationTracker.A(-483455358)
        val measurePolicy = q_2.a(verticalArrangement, s1.c_2.a.k(), invalidationTracker, 6)

        invalidationTracker.A(-1323940314)
        val compositeKeyHash = f1.j_2.a(invalidationTracker, 0)
        val localMap = invalidationTracker.q()

        val nodeCompanion = m2.g_2.j0
        val nodeFactory = nodeCompanion.a()

        val content = k2.x_2.b(modifier)

        if (invalidationTracker.l() !is f1.f_2) {
            f1.j_2.c()
        }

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
        LayoutContentStarter.start(
            0,
            content,
            w2_2.a(w2_2.b(invalidationTracker)),
            invalidationTracker,
            2058660585
        )

        val columnScope = t_2.a
        // Bits move by parameter position, so reordering the parameters of showButtons means
        // redoing these masks. After shr 6, "and 112" lifts onButtonClick's bits 10–12 down to
        // bits 4–6 for VideoBox. "changed and 896" keeps minWidth's bits 7–9 where they are.
        val shifted = changed shr 6

        VideoBox(
            claimsResponseData,
            onButtonClick,
            minWidth,
            false,
            invalidationTracker,
            8 or (shifted and 112) or (changed and 896),
            8
        )

        // "(shifted and 14)" moves minWidth's bits 7–9 down to bits 1–3, which belong to the first
        // argument of ShowcaseCard.
        ShowcaseCard(
            minWidth,
            claimsResponseData,
            showcasePageViewModel,
            false,
            1,
            invalidationTracker,
            (shifted and 14) or 28224,
            0
        )

        if (LayoutGroupCloser.close(invalidationTracker)) {
            p_2.T()
        }
        // When n() returns null, no restart block is registered. Otherwise the rerun always sets
        // the lowest bit of changed.
        val endRestartGroup = invalidationTracker.n()
        if (endRestartGroup != null) {
            // Recompose with the same arguments
            endRestartGroup.a { nextComposer, _ ->
                showButtons(
                    claimsResponseData,
                    showcasePageViewModel,
                    minWidth,
                    onButtonClick,
                    nextComposer,
                    k2_2.a(changed or 1)
                )
            }
        }
    }
}
