/*
 * Shows caller-supplied content inside a Material 3 modal bottom sheet and forwards the sheet's
 * dismiss request, such as a tap outside it, to the caller's callback.
 */
package app.showcase.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun BottomSheet(
    onBottomSheetDismiss: () -> Unit,
    bottomSheetComposable: @Composable () -> Unit
) {
    // The state is remembered so it survives recomposition.
    val sheetState = rememberModalBottomSheetState()
    // set the bottom sheet dismiss request
    val onDismissRequest: () -> Unit = {
        onBottomSheetDismiss()
    }

    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismissRequest
    ) {
        bottomSheetComposable()
    }
}
