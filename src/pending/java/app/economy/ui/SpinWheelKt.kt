package app.economy.ui

import androidx.compose.foundation.layout.o_2
import androidx.compose.ui.e_2
import f1.k2_2
import f1.m_2
import f1.u2_2

fun SpinWheel(
    modifier: e_2?,
    items: List<SpinWheelItem>,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    var currentModifier = modifier
    val restartComposer = composer.j(-444372414)
    // Bit 0 of defaults means no modifier was passed, so e_2.a_5 is used instead.
    if ((defaults and 1) != 0) {
        currentModifier = e_2.a_5
    }
    if (f1.p_2.I()) {
        f1.p_2.U(
            -444372414,
            changed,
            -1,
            "com.example.app.utils.spinWheelComponents.SpinWheel (SpinWheel.kt:10)"
        )
    }
    val slices: (o_2, m_2, Int) -> Unit = { scope, slotComposer, slotChanged ->
        var dirty = slotChanged
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (slotComposer.T(scope)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && slotComposer.k()) {
            slotComposer.M()
        } else {
            if (f1.p_2.I()) {
                f1.p_2.U(
                    -1427937128,
                    dirty,
                    -1,
                    "com.example.app.utils.spinWheelComponents.SpinWheel.<anonymous> (SpinWheel.kt:12)"
                )
            }
            // Each slice gets an equal share, so 4 items give 90f. An empty list gives Infinity,
            // but then nothing is drawn.
            val angle = 360f / items.size
            // Uses the smaller of scope.d() and scope.a(), so the same radius works on either
            // axis.
            val radius = e3.i_2.j(Math.min(scope.d(), scope.a()))

            // Each slice is rotated by its position times the slice angle.
            items.forEachIndexed { index, item ->
                SpinWheelSlice(
                    v1.k_2.a(e_2.a_5, index * angle),
                    radius,
                    item.colors,
                    angle,
                    item.content,
                    slotComposer,
                    0,
                    0
                )
            }
            if (f1.p_2.I()) {
                f1.p_2.T()
            }
        }
    }
    androidx.compose.foundation.layout.n_2.a(
        currentModifier,
        null,
        false,
        n1.c_2.b(restartComposer, -1427937128, true, slices) as (o_2, m_2, Int) -> Unit,
        restartComposer,
        changed and 0xe or 0xc00,
        6
    )
    if (f1.p_2.I()) {
        f1.p_2.T()
    }
    // Registers a restart that reruns SpinWheel with the same items and defaults, and changed or
    // 1.
    val updateScope: u2_2? = restartComposer.n()
    if (updateScope != null) {
        // Captured as a val so the restart uses the modifier already resolved above.
        val finalModifier = currentModifier
        updateScope.a { nextComposer: m_2, _: Int ->
            SpinWheel(finalModifier, items, nextComposer, k2_2.a(changed or 1), defaults)
        }
    }
}
