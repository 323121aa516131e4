/*
 * Recomputes whether submit is enabled from three text states: all must be non-empty and the phone
 * value exactly six characters long, so "12345" leaves it disabled.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FormValidationJob(
    val bEnabled: MutableState<Boolean>,
    val aTs: MutableState<String>,
    val aName: MutableState<String>,
    val aPhone: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        bEnabled.value =
            aTs.value.isNotEmpty() && aName.value.isNotEmpty() && aPhone.value.isNotEmpty() && aPhone.value.length == 6
    }
}
