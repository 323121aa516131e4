package showcase.ui.view

import androidx.compose.foundation.layout.t_2

import app.layout.ColumnPolicyStarter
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
 * Lays out a column with VideoBox and a large description. Both get width 0 and fixed flags, and
 * minWidth is not a parameter.
 */
object ClaimsOptionalToggleView {

    @JvmStatic
    fun showOptionalToggle(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        onButtonClick: (ClaimsResponseData) -> Unit,
        isResumed: kotlin.Boolean?,
        composer: m_2,
        changed: Int,
        changed1: Int
    ) {
        // The parameter is copied into a var so that the default can replace it before use.
        var isResumed = isResumed
        // Bit 8 of changed1 marks isResumed as omitted; in that case it becomes null, and the null
        // is read as false further down.
        val invalidationTracker = composer.j(1065869055)
        // Default value when the argument was omitted
        if ((changed1 and 8) != 0) isResumed = null;
        if (p_2.I()) p_2.U(
            1065869055,
            changed,
            -1,
            "com.example.widgets.showcase.ui.view.XXL2 (XXL2.kt:27)"
        )
        // Column node
        invalidationTracker.A(-483455358)
        val modifier = androidx.compose.ui.e_2.a_5
        val verticalArrangement = androidx.compose.foundation.layout.d_2.a.h()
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
        // Only onButtonClick's bits 7–9 move down to bits 4–6; the rest is fixed.
        VideoBox(
            claimsResponseData,
            onButtonClick,
            0,
            true,
            invalidationTracker,
            ((changed shr 3) and 112) or 3464,
            0
        )
        // Whether null was passed or defaulted, it reaches the description as false.
        ViewTypeDescriptionLarge(
            0,
            claimsResponseData,
            showcasePageViewModel,
            isResumed ?: false,
            true,
            0,
            invalidationTracker,
            25158,
            32
        )
        if (LayoutGroupCloser.close(invalidationTracker)) p_2.T()
        val endRestartGroup = invalidationTracker.n()
        // The rerun passes isResumed after defaulting and passes changed1 unchanged, so the
        // default check sees the same bit again.
        if (endRestartGroup == null) return
        // Recompose with the same arguments
        endRestartGroup.a { nextComposer, _ ->
            showOptionalToggle(
                claimsResponseData,
                showcasePageViewModel,
                onButtonClick,
                isResumed,
                nextComposer,
                k2_2.a(changed or 1),
                changed1
            )
        }
    }
}
