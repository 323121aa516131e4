package app.player.controls

import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material3.h2_2
import common.ColumnPolicy
import common.ContentMaterializer
import common.KeyHashUpdater
import common.Strings
import e3.i_2
import e3.y_2
import f1.b4_2
import f1.k2_2
import f1.m_2
import f1.p_2
import f1.w2_2
import theme.AppFonts
import x2.c0_2
import y1.h0_2
import y1.j0_2

/**
 * Live video ended screen shown when live video finishes.
 */
fun LiveVideoEndedScreen(parentComposer: m_2, changed: Int) {
    val composer = parentComposer.j(1945854948)
    // Only changed == 0 lets composer.k() decide. Any nonzero changed always runs the body.
    if (changed == 0 && composer.k()) {
        composer.M()
    } else {
        if (p_2.I()) {
            p_2.U(
                1945854948, changed, -1,
                "com.example.videokit.media3.ui.media3views.LiveVideoEndedScreen (LiveVideoEndedScreen.kt:22)"
            )
        }
        val alignments = s1.c_2.a
        val boxAlignment = alignments.d()
        val modifierCompanion = androidx.compose.ui.e_2.a_5

        // Full-size box with a dark background
        val boxModifier = androidx.compose.foundation.c_2.b(
            f1_2.f(modifierCompanion, 0f, 1, null),
            j0_2.d(4279900699L), null, 2, null
        )
        // The box opens its groups here, and the last four closing calls at the end close it. The
        // column nests inside it.
        composer.A(733328855)
        val boxPolicy = j_2.g(boxAlignment, false, composer, 6)
        composer.A(-1323940314)
        val boxKeyHash = f1.j_2.a(composer, 0)
        val boxLocals = composer.q()
        val nodeCompanion = m2.g_2.j0
        val boxFactory = nodeCompanion.a()
        val boxContent = k2.x_2.b(boxModifier)
        if (composer.l() !is f1.f_2) {
            f1.j_2.c()
        }
        composer.H()
        if (composer.g()) {
            composer.L(boxFactory)
        } else {
            composer.r()
        }
        val boxUpdater = b4_2.a(composer)
        b4_2.c(boxUpdater, boxPolicy, nodeCompanion.e())
        b4_2.c(boxUpdater, boxLocals, nodeCompanion.g())
        val setBoxKeyHash = nodeCompanion.b()
        // The key hash is written only when boxUpdater.g() is true or the stored B() differs. An
        // unchanged hash is not set again.
        if (boxUpdater.g() || boxUpdater.B() != boxKeyHash) {
            KeyHashUpdater.update(boxKeyHash, boxUpdater, boxKeyHash, setBoxKeyHash)
        }
        ContentMaterializer.materialize(0, boxContent, w2_2.a(w2_2.b(composer)), composer, 2058660585)

        // Centered content
        val columnModifier = r0_2.i(
            androidx.compose.foundation.c_2.b(
                f1_2.h(modifierCompanion, 0f, 1, null),
                h0_2.b.a(), null, 2, null
            ),
            i_2.j(10)
        )
        // The column opens after the box content has started, which makes it the box's child. Its
        // four closing calls come first at the end.
        composer.A(-483455358)
        val columnPolicy = ColumnPolicy.measurePolicy(
            alignments, androidx.compose.foundation.layout.d_2.a.h(), composer, 0, -1323940314
        )
        val columnKeyHash = f1.j_2.a(composer, 0)
        val columnLocals = composer.q()
        val columnFactory = nodeCompanion.a()
        val columnContent = k2.x_2.b(columnModifier)
        if (composer.l() !is f1.f_2) {
            f1.j_2.c()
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

        // Title and message share colour, weight, font family and alignment. Only the size
        // differs, 18 against 14.
        val title = p2.f_2.a(Strings.liveVideoEndedTitle, composer, 0)
        val titleFontFamily = AppFonts.fontFamily()
        val titleSize = y_2.f(18)
        val white = j0_2.d(4294967295L)
        val fontWeights = c0_2.b
        val titleWeight = fontWeights.c()
        val textAligns = d3.j_2.b
        val titleAlign = d3.j_2.h(textAligns.f())
        h2_2.b(
            title, null, white, titleSize, null, titleWeight, titleFontFamily, 0L, null, titleAlign,
            0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130450
        )
        val message = p2.f_2.a(Strings.liveVideoEndedMessage, composer, 0)
        val messageFontFamily = AppFonts.fontFamily()
        val messageSize = y_2.f(14)
        h2_2.b(
            message, null, j0_2.d(4294967295L), messageSize, null, fontWeights.c(), messageFontFamily, 0L, null,
            d3.j_2.h(textAligns.f()), 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130450
        )
        // Four calls (S, u, S, S) close the column, then four close the box. Keep this order and
        // count matched to the opening calls above.
        composer.S()
        composer.u()
        composer.S()
        composer.S()
        composer.S()
        composer.u()
        composer.S()
        composer.S()
        // U and T sit under the same p_2.I() check, so they stay paired.
        if (p_2.I()) {
            p_2.T()
        }
    }
    // The restart lambda passes the original changed with bit 0 set. Nothing is registered when
    // composer.n() returns null.
    val scope = composer.n()
    if (scope != null) {
        scope.a { nextComposer: m_2, _: Int ->
            LiveVideoEndedScreen(nextComposer, k2_2.a(changed or 1))
        }
    }
}
