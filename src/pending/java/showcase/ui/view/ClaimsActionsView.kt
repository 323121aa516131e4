package showcase.ui.view

import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.layout.t_2

import app.layout.BoxPolicyStarter
import app.layout.CompositeKeyHashUpdater
import app.layout.LayoutContentStarter
import app.layout.LayoutGroupCloser
import app.model.ClaimsResponseData
import app.showcase.ui.VideoBox
import app.showcase.ui.ViewTypeDescriptionLarge
import app.showcase.viewmodel.ShowcasePageViewModel

import f1.b4_2
import f1.k2_2
import f1.m_2
import f1.p_2
import f1.w2_2

/**
 * Lays out a column whose first child is a horizontally padded box holding VideoBox. The large
 * description follows the box as a sibling.
 */
object ClaimsActionsView {

    @JvmStatic
    fun showActions(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        minWidth: Int,
        onButtonClick: (ClaimsResponseData) -> Unit,
        composer: m_2,
        changed: Int
    ) {
        val invalidationTracker = composer.j(-1571531832)
        if (p_2.I()) {
            p_2.U(-1571531832, changed, -1, "com.example.widgets.showcase.ui.view.XXL1 (XXL1.kt:32)")
        }
        // One alignment companion feeds both the column's horizontal alignment and the box policy.
        val alignmentCompanion = s1.c_2.a
        val horizontalAlignment = alignmentCompanion.g()

        // Column node
        invalidationTracker.A(-483455358)
        val modifier = androidx.compose.ui.e_2.a_5
        val measurePolicy = q_2.a(
            androidx.compose.foundation.layout.d_2.a.h(),
            horizontalAlignment,
            invalidationTracker,
            48
        )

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

        // Box node with horizontal padding
        val boxModifier = r0_2.k(modifier, e3.i_2.j(16), 0.0f, 2, null)
        // This box key is the same value that opens the box in ClaimsFooterView.
        invalidationTracker.A(733328855)
        // -1323940314 is passed again, just as for the column above.
        val boxMeasurePolicy = BoxPolicyStarter.create(alignmentCompanion, false, invalidationTracker, 0, -1323940314)
        val boxCompositeKeyHash = f1.j_2.a(invalidationTracker, 0)
        val boxLocalMap = invalidationTracker.q()

        // The box reuses nodeCompanion from the column instead of fetching it again.
        val boxNodeFactory = nodeCompanion.a()

        val boxContent = k2.x_2.b(boxModifier)

        if (invalidationTracker.l() !is f1.f_2) {
            f1.j_2.c()
        }

        invalidationTracker.H()

        if (invalidationTracker.g()) {
            invalidationTracker.L(boxNodeFactory)
        } else {
            invalidationTracker.r()
        }

        val boxUpdater = b4_2.a(invalidationTracker)

        b4_2.c(boxUpdater, boxMeasurePolicy, nodeCompanion.e())

        b4_2.c(boxUpdater, boxLocalMap, nodeCompanion.g())

        val boxSetCompositeKeyHash = nodeCompanion.b()

        if (boxUpdater.g() || boxUpdater.B() != boxCompositeKeyHash) {
            CompositeKeyHashUpdater.update(boxCompositeKeyHash, boxUpdater, boxCompositeKeyHash, boxSetCompositeKeyHash)
        }
        LayoutContentStarter.start(
            0,
            boxContent,
            w2_2.a(w2_2.b(invalidationTracker)),
            invalidationTracker,
            2058660585
        )

        val boxScope = androidx.compose.foundation.layout.m_2.a
        // As in ClaimsButtonsView, onButtonClick's bits 10–12 land on bits 4–6 and minWidth's bits
        // 7–9 stay in place.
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

        // Close the box
        invalidationTracker.S()
        invalidationTracker.u()
        invalidationTracker.S()
        invalidationTracker.S()

        // This is emitted only after the box's closing calls, so it is a column child outside the
        // padded box. Moving those calls below this line would put it inside the box. "(shifted
        // and 14)" moves minWidth's bits 7–9 down to bits 1–3.
        ViewTypeDescriptionLarge(
            minWidth,
            claimsResponseData,
            showcasePageViewModel,
            false,
            true,
            0,
            invalidationTracker,
            (shifted and 14) or 28224,
            32
        )

        // This ends the column. The box was closed by hand above, so each opened group is closed
        // exactly once.
        if (LayoutGroupCloser.close(invalidationTracker)) {
            p_2.T()
        }
        // When n() returns null, no rerun is set up. Otherwise the rerun always sets the lowest
        // bit of changed.
        val endRestartGroup = invalidationTracker.n()
        if (endRestartGroup != null) {
            // Recompose with the same arguments
            endRestartGroup.a { nextComposer, _ ->
                showActions(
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
