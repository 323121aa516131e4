package s0

import f1.m_2

fun rememberLazyGridBeyondBoundsState(
    state: h0_2,
    composer: m_2,
    changed: Int
): t0.n_2 {
    composer.A(2004349821)
    if (f1.p_2.I()) {
        f1.p_2.U(
            2004349821,
            changed,
            -1,
            "androidx.compose.foundation.lazy.grid.rememberLazyGridBeyondBoundsState (LazyGridBeyondBoundsModifier.kt:23)"
        )
    }
    // The value is rebuilt only when state changed or nothing is stored yet.
    composer.A(1157296644)
    val invalid = composer.T(state)
    var value = composer.B()
    if (invalid || value == m_2.a.a()) {
        value = g_2(state)
        composer.s(value)
    }
    composer.S()
    val beyondBoundsState = value as g_2
    if (f1.p_2.I()) {
        f1.p_2.T()
    }
    // Closes the outer group opened at the start. Each A call is matched by one S call.
    composer.S()
    return beyondBoundsState
}
