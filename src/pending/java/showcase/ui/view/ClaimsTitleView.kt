package showcase.ui.view

import androidx.compose.foundation.layout.t_2

import app.layout.ColumnPolicyStarter
import app.layout.CompositeKeyHashUpdater
import app.layout.LayoutContentStarter
import app.layout.LayoutGroupCloser
import app.model.ClaimsResponseData
import app.showcase.ui.VideoBox
import app.showcase.ui.ViewTypeDescriptionSmall
import app.showcase.util.ScreenSize
import app.showcase.viewmodel.ShowcasePageViewModel

import f1.b4_2
import f1.k2_2
import f1.m_2
import f1.p_2
import f1.w2_2

/**
 * Works like ClaimsDetailsView, except that minWidth is worked out here rather than passed in.
 */
object ClaimsTitleView {

    @JvmStatic
    fun showTitle(
        claimsResponseData: ClaimsResponseData,
        showcasePageViewModel: ShowcasePageViewModel,
        onButtonClick: (ClaimsResponseData) -> Unit,
        composer: m_2,
        changed: Int
    ) {
        val invalidationTracker = composer.j(2086148059)
        if (p_2.I()) p_2.U(
            2086148059,
            changed,
            -1,
            "com.example.widgets.showcase.ui.view.XXG1 (XXG1.kt:16)"
        )
        // This is the result of widthFraction minus 24; a result of 200 gives 176, and a result
        // under 24 gives a negative width. Because it is recomputed on every run, the restart
        // block does not carry it.
        val minWidth = ScreenSize.widthFraction(0.5f, invalidationTracker, 54) - 24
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
        // Only onButtonClick's bits 7–9 move down to bits 4–6. minWidth is local, so no bits of
        // changed describe it.
        VideoBox(
            claimsResponseData,
            onButtonClick,
            minWidth,
            false,
            invalidationTracker,
            8 or ((changed shr 3) and 112),
            8
        )
        val title = claimsResponseData.details().title()
        val description = claimsResponseData.description()
        // The flags for Show are a fixed value, because none of this function's parameters feed
        // its first argument.
        ViewTypeDescriptionSmall.Show(
            minWidth,
            title,
            claimsResponseData.details().subtitle(),
            description,
            claimsResponseData,
            showcasePageViewModel,
            invalidationTracker,
            294912
        )
        if (LayoutGroupCloser.close(invalidationTracker)) p_2.T()
        val endRestartGroup = invalidationTracker.n()
        if (endRestartGroup == null) return
        // Recompose with the same arguments
        endRestartGroup.a { nextComposer, _ ->
            showTitle(
                claimsResponseData,
                showcasePageViewModel,
                onButtonClick,
                nextComposer,
                k2_2.a(changed or 1)
            )
        }
    }
}
