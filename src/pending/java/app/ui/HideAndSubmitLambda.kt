package app.ui

import androidx.compose.ui.platform.v2_2
import q1.v_2
import y0.x_2

// Hides the keyboard, then hands the collected characters on as one string.
class HideAndSubmitLambda(
    private val hideable: v2_2?,
    private val callback: (String) -> Unit,
    private val sourceText: v_2
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val action = p1 as x_2
        // With a null hideable nothing is hidden, but the callback still fires.
        hideable?.hide()
        // Joined with no separator. An empty sourceText gives an empty string.
        callback.invoke(sourceText.joinToString(""))
    }
}
