/*
 * Composes the inside of a button row from a shared boolean state.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Content of the "Continue" button: a small spinner while loading, the label otherwise
class ContinueButtonContent(private val continueButtonLoading: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading the state's value here makes the content recompose whenever it flips, swapping
        // between the 16dp white spinner and the white label.
        if (continueButtonLoading.value) {
            // The spinner has no progress value, so it keeps spinning until loading turns false.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                "Continue",
                color = Color.White
            )
        }
    }
}
