package app.player.controls

import androidx.compose.foundation.layout.f1_2
import common.ColumnPolicy
import common.ContentMaterializer
import common.KeyHashUpdater
import common.RowPolicy
import e3.y_2
import f1.b4_2
import f1.j_2
import f1.k2_2
import f1.m3_2
import f1.m_2
import f1.p_2
import f1.q1_2
import f1.w2_2
import s2.a0_2
import theme.AppColors
import theme.AppFonts
import x2.c0_2
import y1.h0_2

/**
 * Composable for rendering video description in the player.
 */
fun VideoDescriptionMessage(
    description: String,
    parentComposer: m_2,
    changed: Int,
) {
    var dirty = changed
    val composer = parentComposer.j(691531467)
    // This check runs only when the caller's changed says nothing about description. A changed
    // description then gives dirty = changed or 4, an unchanged one changed or 2.
    if ((changed and 0xe) == 0) {
        dirty = (if (composer.T(description)) 4 else 2) or changed
    }
    // Example: changed 0 with new text gives dirty 4, and 4 and 0xb is 0, so the body runs. Dirty
    // 2 lets composer.k() decide.
    if ((dirty and 0xb) == 2 && composer.k()) {
        composer.M()
    } else {
        if (p_2.I()) {
            p_2.U(
                691531467, dirty, -1,
                "com.example.videokit.media3.ui.media3views.VideoDescriptionMessage (VideoDescriptionMessage.kt:23)"
            )
        }
        composer.A(1632200753)
        var rememberedState = composer.B()
        val composerCompanion = m_2.a
        // The expanded state starts false and is created only on the first run. composer.s stores
        // it, so later runs reuse it and keep the reader's choice.
        if (rememberedState == composerCompanion.a()) {
            rememberedState = m3_2.j(false, null, 2, null)
            composer.s(rememberedState)
        }
        val expandedState = rememberedState as q1_2<Boolean>
        composer.S()

        // Main container
        composer.A(693286680)
        val modifierCompanion = androidx.compose.ui.e_2.a_5
        val arrangements = androidx.compose.foundation.layout.d_2.a
        val rowArrangement = arrangements.g()
        val alignments = s1.c_2.a
        // The row opens at the A call above, plus a second group passed to RowPolicy. The last
        // four calls at the end close it.
        val rowPolicy = RowPolicy.measurePolicy(alignments, rowArrangement, composer, 0, -1323940314)
        val rowKeyHash = j_2.a(composer, 0)
        val rowLocals = composer.q()
        val nodeCompanion = m2.g_2.j0
        val rowFactory = nodeCompanion.a()
        val rowContent = k2.x_2.b(modifierCompanion)
        if (composer.l() !is f1.f_2) {
            j_2.c()
        }
        composer.H()
        if (composer.g()) {
            composer.L(rowFactory)
        } else {
            composer.r()
        }
        val rowUpdater = b4_2.a(composer)
        b4_2.c(rowUpdater, rowPolicy, nodeCompanion.e())
        b4_2.c(rowUpdater, rowLocals, nodeCompanion.g())
        val setRowKeyHash = nodeCompanion.b()
        if (rowUpdater.g() || rowUpdater.B() != rowKeyHash) {
            KeyHashUpdater.update(rowKeyHash, rowUpdater, rowKeyHash, setRowKeyHash)
        }
        ContentMaterializer.materialize(0, rowContent, w2_2.a(w2_2.b(composer)), composer, 2058660585)

        // The column sits inside the row. Both the text and the "...more" link are its children.
        val columnModifier = f1_2.h(modifierCompanion, 0f, 1, null)
        composer.A(-483455358)
        val columnPolicy = ColumnPolicy.measurePolicy(alignments, arrangements.h(), composer, 0, -1323940314)
        val columnKeyHash = j_2.a(composer, 0)
        val columnLocals = composer.q()
        val columnFactory = nodeCompanion.a()
        val columnContent = k2.x_2.b(columnModifier)
        if (composer.l() !is f1.f_2) {
            j_2.c()
        }
        composer.H()
        if (composer.g()) {
            composer.L(columnFactory)
        } else {
            composer.r()
        }
        val columnUpdater = b4_2.a(composer)
        b4_2.c(columnUpdater, columnPolicy, nodeCompanion.e())
        b4_2.c(columnUpdater, columnLocals, nodeCompanion.g())
        val setColumnKeyHash = nodeCompanion.b()
        if (columnUpdater.g() || columnUpdater.B() != columnKeyHash) {
            KeyHashUpdater.update(columnKeyHash, columnUpdater, columnKeyHash, setColumnKeyHash)
        }
        ContentMaterializer.materialize(0, columnContent, w2_2.a(w2_2.b(composer)), composer, 2058660585)

        // Collapsed descriptions are limited to six lines
        val maxLines = if (isExpanded(expandedState)) Int.MAX_VALUE else 6

        // Description text
        composer.A(-1970542642)
        // The text is rebuilt from description on every run, with one style pushed by k and popped
        // by j.
        val builder = s2.d_2.a_2(0, 1, null)
        val textColor = composer.D(AppColors.localAppColors()).textColor()
        val fontSize = y_2.f(14)
        val fontFamily = AppFonts.fontFamily()
        val fontWeight = c0_2.b.b()
        val styleIndex = builder.k(
            a0_2(
                textColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                null, null, null, 65496, null
            )
        )
        // j runs even if f throws, so the index returned by k is always matched.
        try {
            builder.f(description)
        } finally {
            builder.j(styleIndex)
        }
        val text = builder.l()
        composer.S()

        // Clicking an "expand" annotation toggles the expanded state
        composer.A(-1970542066)
        // The handler captures text, so it is rebuilt whenever composer.T(text) reports a change.
        // Otherwise it would search the previous text.
        val textChanged = composer.T(text)
        var rememberedOnClick = composer.B()
        if (textChanged || rememberedOnClick == composerCompanion.a()) {
            rememberedOnClick = { offset: Int ->
                for (range in text.h(offset, offset)) {
                    // Every matching range toggles once, so two "expand" ranges at one offset
                    // leave the state unchanged.
                    if (range.g() == "expand") {
                        setExpanded(expandedState, !isExpanded(expandedState))
                    }
                }
            }
            composer.s(rememberedOnClick)
        }
        val onTextClick = rememberedOnClick as (Int) -> Unit
        composer.S()
        y0.f_2.a(text, null, null, false, 0, maxLines, null, onTextClick, composer, 0, 94)

        // Append "...more" if description is long and not expanded
        composer.A(367509719)
        // The link depends on character count only: 150 characters shows none, 151 shows it. Once
        // expanded, the link stays hidden until an "expand" range toggles back.
        if (!isExpanded(expandedState) && description.length > 150) {
            val moreBuilder = s2.d_2.a_2(0, 1, null)
            val moreStyleIndex = moreBuilder.k(
                a0_2(
                    h0_2.b.b(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, null, 65534, null
                )
            )
            try {
                moreBuilder.f("...more")
            } finally {
                moreBuilder.j(moreStyleIndex)
            }
            val moreText = moreBuilder.l()
            composer.A(-1970541378)
            var rememberedOnMoreClick = composer.B()
            // This lambda is remembered with no key because it captures only expandedState, which
            // is itself remembered. It only expands, never collapses.
            if (rememberedOnMoreClick == composerCompanion.a()) {
                rememberedOnMoreClick = { _: Int ->
                    setExpanded(expandedState, true)
                }
                composer.s(rememberedOnMoreClick)
            }
            val onMoreClick = rememberedOnMoreClick as (Int) -> Unit
            composer.S()
            y0.f_2.a(moreText, null, null, false, 0, 0, null, onMoreClick, composer, 12582912, 126)
        }
        // This closes the "...more" group even when the if body was skipped, so the count is the
        // same either way.
        composer.S()
        // Four calls close the column, then four close the row, in reverse of the order they were
        // opened.
        composer.S()
        composer.u()
        composer.S()
        composer.S()
        composer.S()
        composer.u()
        composer.S()
        composer.S()
        if (p_2.I()) {
            p_2.T()
        }
    }
    // The restart lambda captures description and passes the original changed with bit 0 set.
    val scope = composer.n()
    if (scope != null) {
        scope.a { nextComposer: m_2, _: Int ->
            VideoDescriptionMessage(description, nextComposer, k2_2.a(changed or 1))
        }
    }
}

private fun isExpanded(state: q1_2<Boolean>): Boolean {
    return state.getValue_2()
}

private fun setExpanded(state: q1_2<Boolean>, expanded: Boolean) {
    state.setValue(expanded)
}
