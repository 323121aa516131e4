/*
 * No-argument callback that hides a dialog by setting the shared visibility flag to false.
 */
package com.galsavik.jiostreamminisdk.media3

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        dialogVisible.value = false
    }
}
