package comment.ui

import androidx.compose.material3.h2_2
import f1.m_2
import common.MoreOptionsAction

/**
 * Both lambdas are object properties, so each is built once and shared by every caller.
 */
object SortCommentsDropdownComposables {
    /**
     * Composable singleton that shows the sort label text.
     */
    val sortLabelComposable: (m_2, Int) -> Unit =
        n1.c_2.c(
            319705799,
            false
        ) { composer: m_2, changed: Int ->
            if ((changed and 0xB) != 2 || !composer.k()) {
                // U and the closing T sit behind the same f1.p_2.I() check, so they always run as
                // a pair. Move or guard them together.
                if (f1.p_2.I()) {
                    f1.p_2.U(
                        319705799,
                        changed,
                        -1,
                        "com.example.streamminisdk.media3.ui.ComposableSingletons\$SortCommentsDropdownKt.lambda-1.<anonymous> (SortCommentsDropdown.kt:70)"
                    )
                }
                // The label is looked up from MoreOptionsAction.sortLabel on every run rather than
                // captured once.
                val label =
                    p2.f_2.a(MoreOptionsAction.sortLabel, composer, 0)
                h2_2.b(
                    label,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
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
                    0,
                    0,
                    131070
                )
                if (f1.p_2.I()) {
                    f1.p_2.T()
                }
            } else {
                // This branch is reached only when changed and 0xB equals 2 and composer.k() is
                // true. For example, changed = 2 gives 2 and lands here, while changed = 3 gives 3
                // and runs the body.
                composer.M()
            }
        } as (m_2, Int) -> Unit

    /**
     * Composable singleton that shows the sort option text.
     */
    val sortItemComposable: (m_2, Int) -> Unit =
        n1.c_2.c(
            1697771518,
            false
        ) { composer: m_2, changed: Int ->
            if ((changed and 0xB) != 2 || !composer.k()) {
                if (f1.p_2.I()) {
                    // The key 1697771518 appears both in the c_2.c call and here; keep them equal.
                    f1.p_2.U(
                        1697771518,
                        changed,
                        -1,
                        "com.example.streamminisdk.media3.ui.ComposableSingletons\$SortCommentsDropdownKt.lambda-2.<anonymous> (SortCommentsDropdown.kt:104)"
                    )
                }
                val itemText =
                    p2.f_2.a(MoreOptionsAction.sortOptionLabel, composer, 0)
                h2_2.b(
                    itemText,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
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
                    0,
                    0,
                    131070
                )
                if (f1.p_2.I()) {
                    f1.p_2.T()
                }
            } else {
                composer.M()
            }
        } as (m_2, Int) -> Unit

}
