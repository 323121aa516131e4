package app.ui

import f1.q1_2

internal class TextStateUpdater(
    private val textState: q1_2<String>,
    private val visibleState: q1_2<Boolean>,
) : (String) -> Unit {
    /**
     * Every call marks the state visible, even when the text is empty.
     */
    override fun invoke(text: String) {
        textState.setValue(text)
        visibleState.setValue(true)
    }
}
