/*
 * Runs as a coroutine effect that claims credit for the activity's policyId only while the shared
 * flag is raised.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class ClearFlagEffect(
    private val onClaimCredit: (Context, String) -> Unit,
    private val context: Context,
    private val activity: ProgressiveStreaksActivity,
    private val flag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (flag.value) {
            // Clearing the flag first makes later runs skip the claim until something sets it
            // again.
            flag.value = false
            onClaimCredit(context, activity.policyId)
        }
    }
}
