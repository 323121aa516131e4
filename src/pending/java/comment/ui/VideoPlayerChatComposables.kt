package comment.ui

import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material3.h2_2
import e3.y_2
import f1.m_2
import f1.b4_2
import f1.w2_2
import x2.c0_2
import y1.h0_2
import common.ComposeRecomposeChecker
import common.ComposeContentSetter
import common.ComposeNodeUpdater
import theme.AppTypography

/**
 * chatLayoutComposable is an object property, so it is built once and reused by every caller.
 */
object VideoPlayerChatComposables {
    
    /**
     * Composable singleton for a list item: a 200 dp box holding an empty text.
     */
    val chatLayoutComposable: (r0.b_2, m_2, Int) -> Unit =
        n1.c_2.c(
            1398435075,
            false
        ) { scope: r0.b_2, composer: m_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.k()) {
                // This branch is taken only when changed and 0x51 equals 16 and composer.k() is
                // true. For example, changed = 16 gives 16 and lands here, while changed = 17
                // gives 17 and runs the body.
                composer.M()
            } else {
                if (f1.p_2.I()) {
                    f1.p_2.U(
                        1398435075,
                        changed,
                        -1,
                        "com.example.streamminisdk.media3.ui.ComposableSingletons\$VideoPlayerBottomChatLayoutKt.lambda-1.<anonymous> (VideoPlayerBottomChatLayout.kt:252)"
                    )
                }
                val rememberedChatModifier = f1_2.i(
                    androidx.compose.ui.e_2.a_5,
                    e3.i_2.j(200)
                )
                val contentAlignment = s1.c_2.a.e()
                // This box opens the 733328855 group and then -1323940314 on its own. The row
                // sections instead hand -1323940314 to RowColumnMeasurePolicy.rowMeasurePolicy.
                composer.A(733328855)
                val rememberedBoxPolicy =
                    androidx.compose.foundation.layout.j_2.g(
                        contentAlignment,
                        false,
                        composer,
                        6
                    )
                composer.A(-1323940314)
                val currentCompositeKeyHash = f1.j_2.a(composer, 0)
                val currentCompositionLocalMap = composer.q()
                val composeUiNode = m2.g_2.j0
                val function0 = composeUiNode.a()
                // The 200 size modifier from above reaches the node only through this value.
                val materializedModifier = k2.x_2.b(rememberedChatModifier)
                if (composer.l() !is f1.f_2) {
                    f1.j_2.c()
                }
                composer.H()
                if (composer.g()) {
                    composer.L(function0)
                } else {
                    composer.r()
                }
                val composer2 = b4_2.a(composer)
                b4_2.c(composer2, rememberedBoxPolicy, composeUiNode.e())
                b4_2.c(composer2, currentCompositionLocalMap, composeUiNode.g())
                val setBlock = composeUiNode.b()
                if (composer2.g() || composer2.B() != currentCompositeKeyHash) {
                    ComposeNodeUpdater.update(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setBlock)
                }
                ComposeContentSetter.setContent(
                    0,
                    materializedModifier,
                    w2_2.a(
                        w2_2.b(composer)
                    ),
                    composer,
                    2058660585
                )
                val boxScope = androidx.compose.foundation.layout.m_2.a
                // The value 14 fills the same argument slot that the action item labels fill with
                // 12.
                val style = y_2.f(14)
                val fontFamily =
                    AppTypography.fontFamily()
                val fontWeight = c0_2.b.c()
                val color =
                    h0_2.b.d()
                // The text is always empty, so the style, color and 12 start offset show nothing
                // until a non-empty string is passed.
                h2_2.b(
                    "",
                    r0_2.m(
                        androidx.compose.ui.e_2.a_5,
                        e3.i_2.j(12),
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                        null
                    ),
                    color,
                    style,
                    null,
                    fontWeight,
                    fontFamily,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    1772982,
                    0,
                    130960
                )
                if (ComposeRecomposeChecker.endContent(composer)) {
                    f1.p_2.T()
                }
            }
        } as (r0.b_2, m_2, Int) -> Unit

}
