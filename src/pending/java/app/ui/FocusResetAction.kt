package app.ui

import w1.g_2
import y0.x_2

internal class FocusResetAction(private val focusState: g_2) : (x_2) -> Any {
    /**
     * The argument is ignored. Returns Unit because the declared type is (x_2) -> Any.
     */
    override fun invoke(p: x_2): Any {
        focusState.f(androidx.compose.ui.focus.d_2.b.a())
        return Unit
    }
}
