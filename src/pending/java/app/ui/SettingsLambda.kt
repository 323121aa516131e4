package app.ui

import w1.f_2
import w1.g_2

/**
 * Ignores its argument and calls f_2.a on the binding with false.
 */
class SettingsLambda(val binding: g_2) : (Any?) -> Any {
    override fun invoke(arg0: Any?): Any {
        f_2.a(binding, false, 1, null)
        return Unit
    }
}
