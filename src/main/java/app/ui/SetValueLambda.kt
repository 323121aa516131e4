package app.ui

import androidx.compose.runtime.MutableState

class SetValueLambda(
    private val valueState: MutableState<String>,
    private val flagState: MutableState<Boolean>
) : Function1<String, Unit> {
    /**
     * valueState is always written before flagState is set to true.
     */
    override fun invoke(value: String) {
        // Set the value of the valueState to the provided value
        valueState.value = value
        // Set the flagState to true
        flagState.value = true
    }
}
