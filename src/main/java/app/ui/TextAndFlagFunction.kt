/*
 * Stores the new text in Compose state and sets the flag to true. Both writes cause recomposition
 * for any composable that reads them.
 */
package app.ui

import androidx.compose.runtime.MutableState

class TextAndFlagFunction(
    val text: MutableState<String>,
    val flag: MutableState<Boolean>
) :
    Function1<String, Unit> {
    override fun invoke(newText: String) {
        text.value = newText
        flag.value = true
    }
}
