package app.ui

import androidx.compose.ui.platform.v2_2
import f1.q1_2

class KeyboardHideEffect(private val visibleState: q1_2<Boolean>, private val firstCondition: q1_2<Boolean>, private val secondCondition: q1_2<Boolean>, private val keyboardController: v2_2?) {
    fun execute() {
        // It is visible only when both conditions hold. A null controller skips hiding.
        visibleState.setValue(firstCondition.getValue_2() && secondCondition.getValue_2())
        if (visibleState.getValue_2()) keyboardController?.hide()
    }
}
