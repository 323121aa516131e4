/*
 * A coroutine effect that claims credit every time it runs, passing the stored context and the
 * activity's policyId as read at that moment.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context

import kotlinx.coroutines.CoroutineScope

class ContextStringEffect(
    private val onClaimCredit: (Context, String) -> Unit,
    private val context: Context,
    private val activity: ProgressiveStreaksActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onClaimCredit(context, activity.policyId)
    }
}
