package aesp

import androidx.compose.runtime.MutableState

/** Raises a card's loading flag before its ad starts (the result handler clears it). */
internal object CardLoadingState {
    fun start(loadingState: MutableState<Boolean>) {
        loadingState.value = true
    }
}
