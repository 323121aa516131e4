package app.ui

import androidx.compose.ui.focus.i_2
import keyboard.KeyboardScope
import kotlin.jvm.internal.Lambda

class FocusNextLambda(val index: Int, val count: Int, val items: List<i_2>) :
    Lambda<Unit>(1), (KeyboardScope) -> Unit {
    override fun invoke(focusState: KeyboardScope) {
        if (index < count - 1) {
            items[index + 1].e()
        }
    }
}
