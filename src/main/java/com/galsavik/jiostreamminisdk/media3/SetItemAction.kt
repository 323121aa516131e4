/*
 * Callback that stores the EventError it receives in the shared selected state, replacing any
 * earlier value.
 */
package com.galsavik.jiostreamminisdk.media3

import androidx.compose.runtime.MutableState
import app.livestream.EventError

internal class SetItemAction(
    private val selected: MutableState<EventError?>,
) : (EventError) -> Unit {

    override fun invoke(it: EventError) {
        selected.value = it
    }
}
