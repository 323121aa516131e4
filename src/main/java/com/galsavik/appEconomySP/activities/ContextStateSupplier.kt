/*
 * Supplies a new Boolean state seeded with the device's online status, read through
 * AppUtils.isOnline once per call.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.utils.AppUtils

class ContextStateSupplier(
    private val context: Context
) : () -> MutableState<Boolean>
{

    override fun invoke(): MutableState<Boolean> {
        val isOnline = AppUtils.isOnline(context)

        // Nothing here updates this state afterwards, so it stays a snapshot of connectivity at
        // creation.
        val isConnectedState = mutableStateOf(isOnline)

        return isConnectedState
    }
}
