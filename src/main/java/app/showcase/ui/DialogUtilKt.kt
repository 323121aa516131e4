/*
 * Wraps Compose's Dialog so callers supply content and receive a dismiss callback carrying an
 * EventError value.
 */
package app.showcase.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.livestream.EventError

@Composable
fun DialogUtil(
    properties: DialogProperties = DialogProperties(),
    onDismissRequest: (EventError) -> Unit,
    dialogCompose: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = {
            onDismissRequest(EventError.NULL)
        },
        properties = properties
    ) {
        dialogCompose()
    }
}
