package s0

import androidx.compose.foundation.lazy.grid.LazyGridBeyondBoundsState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// LazyGridBeyondBoundsState and LazyLayoutBeyondBoundsState are internal to compose-foundation,
// so this copy cannot be compiled outside the library.
@Composable
fun rememberLazyGridBeyondBoundsState(
    state: LazyGridState
): LazyLayoutBeyondBoundsState {
    // The value is rebuilt only when state changed or nothing is stored yet.
    val beyondBoundsState = remember(state) {
        LazyGridBeyondBoundsState(state)
    }
    return beyondBoundsState
}
