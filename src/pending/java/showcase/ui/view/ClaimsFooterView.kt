package showcase.ui.view

import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material3.z_2

import app.layout.BoxPolicyStarter
import app.layout.CompositeKeyHashUpdater
import app.layout.LayoutContentStarter
import app.layout.RowPolicyStarter
import app.model.ClaimsResponseData
import theme.ThemeColorProvider
import app.showcase.ui.VideoBox
import app.showcase.ui.ViewTypeDescriptionMedium
import app.showcase.viewmodel.ShowcasePageViewModel

import f1.b4_2
import f1.k2_2
import f1.m_2
import f1.p_2
import f1.w2_2

/**
 * Lays out a box with a background colour and spacing of 16, holding a row of VideoBox and a
 * medium description. A divider follows below the box.
 */
object ClaimsFooterView {

    @JvmStatic
    fun showFooter(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        minWidth: Int,
        onButtonClick: (ClaimsResponseData) -> Unit,
        composer: m_2,
        changed: Int
    ) {
        val invalidationTracker = composer.j(1630859844)
        if (p_2.I()) {
            p_2.U(1630859844, changed, -1, "com.example.widgets.showcase.ui.view.XXL3 (XXL3.kt:35)")
        }
        val modifier = androidx.compose.ui.e_2.a_5
        // c_2.b wraps modifier first and r0_2.i with 16 wraps the result, so the nesting order
        // decides which area gets the colour.
        val boxModifier = r0_2.i(
            androidx.compose.foundation.c_2.b(
                modifier,
                invalidationTracker.D(ThemeColorProvider.localColors()).backgroundColor(),
                null,
                2,
                null
            ),
            e3.i_2.j(16)
        )

        // Box node
        invalidationTracker.A(733328855)
        // One alignment companion serves both the box and the row policies.
        val alignmentCompanion = s1.c_2.a
        val boxMeasurePolicy = BoxPolicyStarter.create(alignmentCompanion, false, invalidationTracker, 0, -1323940314)
        val boxCompositeKeyHash = f1.j_2.a(invalidationTracker, 0)
        val boxLocalMap = invalidationTracker.q()

        // nodeCompanion is fetched once here and reused for the row.
        val nodeCompanion = m2.g_2.j0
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

        // Row node
        invalidationTracker.A(693286680)
        val rowMeasurePolicy = RowPolicyStarter.create(
            alignmentCompanion,
            androidx.compose.foundation.layout.d_2.a.g(),
            invalidationTracker,
            0,
            -1323940314
        )
        val rowCompositeKeyHash = f1.j_2.a(invalidationTracker, 0)
        val rowLocalMap = invalidationTracker.q()

        val rowNodeFactory = nodeCompanion.a()

        // The row uses the plain modifier, not boxModifier, so the colour and the 16 apply only to
        // the box.
        val rowContent = k2.x_2.b(modifier)

        if (invalidationTracker.l() !is f1.f_2) {
            f1.j_2.c()
        }

        invalidationTracker.H()

        if (invalidationTracker.g()) {
            invalidationTracker.L(rowNodeFactory)
        } else {
            invalidationTracker.r()
        }

        val rowUpdater = b4_2.a(invalidationTracker)
        b4_2.c(rowUpdater, rowMeasurePolicy, nodeCompanion.e())

        b4_2.c(rowUpdater, rowLocalMap, nodeCompanion.g())
        val rowSetCompositeKeyHash = nodeCompanion.b()

        if (rowUpdater.g() || rowUpdater.B() != rowCompositeKeyHash) {
            CompositeKeyHashUpdater.update(rowCompositeKeyHash, rowUpdater, rowCompositeKeyHash, rowSetCompositeKeyHash)
        }
        LayoutContentStarter.start(
            0,
            rowContent,
            w2_2.a(w2_2.b(invalidationTracker)),
            invalidationTracker,
            2058660585
        )

        val rowScope = e1_2.a

        // onButtonClick's bits 10–12 move down to bits 4–6 and minWidth's bits 7–9 stay in place,
        // as in ClaimsButtonsView.
        VideoBox(
            claimsResponseData,
            onButtonClick,
            minWidth,
            false,
            invalidationTracker,
            ((changed shr 6) and 112) or 8 or (changed and 896),
            8
        )
        // The flags are fixed at 72, with nothing taken from changed.
        ViewTypeDescriptionMedium.Show(claimsResponseData, showcasePageViewModel, invalidationTracker, 72)

        // Close the row, then the box
        invalidationTracker.S()
        // Each block of four calls must stay after the last child of its group. If the first block
        // moved below the second, the row would outlive the box.
        invalidationTracker.u()
        invalidationTracker.S()
        invalidationTracker.S()
        invalidationTracker.S()
        invalidationTracker.u()
        invalidationTracker.S()
        invalidationTracker.S()

        // The divider is emitted after both groups are closed, so it sits outside the box, and its
        // colour comes from dividerColor().
        z_2.a(
            f1_2.i(f1_2.h(modifier,
                0.0f, 1, null), e3.i_2.j(1)),
            0.0f,
            invalidationTracker.D(ThemeColorProvider.localColors()).dividerColor(),
            invalidationTracker,
            6,
            2
        )
        // p_2.T pairs with p_2.U at the top; both run only when p_2.I() is true.
        if (p_2.I()) {
            p_2.T()
        }
        // When n() returns null, no rerun is set up. Otherwise the rerun always sets the lowest
        // bit of changed.
        val endRestartGroup = invalidationTracker.n()
        if (endRestartGroup != null) {
            // Recompose with the same arguments
            endRestartGroup.a { nextComposer, _ ->
                showFooter(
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
