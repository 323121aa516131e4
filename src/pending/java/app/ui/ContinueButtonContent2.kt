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

/**
 * Content for the Continue button: loading spinner when [isLoading], or "Continue" label when false.
 * Used as the RowScope content in the Continue button row.
 */
internal class ContinueButtonContent(
    val isLoading: MutableState<Boolean>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Reading isLoading.value here ties this content to the state, so flipping it
        // recomposes and swaps spinner and label.
        if (isLoading.value) {
            val white = Color.White
            CircularProgressIndicator(
                Modifier.size(16.dp),
                white,
                2.dp
            )
        } else {
            val c = Color.White
            Text(
                "Continue",
                color = c
            )
        }
    }
}
