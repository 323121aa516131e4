/*
 * Suspend block that sets supportedState to whether the session's region code counts as supported,
 * without using its scope argument.
 */
package com.galsavik.appEconomySP.activities

import kotlinx.coroutines.CoroutineScope
import session.UserSession
import app.utils.AppUtils

internal class CurrencySupportCheckCoroutine(
    private val supportedState: androidx.compose.runtime.MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = UserSession
        // An empty code counts as supported; otherwise it must equal one of three AppUtils region
        // constants, ignoring case.
        val supported = session.getRegionCode().length == 0 || session.getRegionCode().equals(
            AppUtils.SUPPORTED_REGION_PRIMARY,
            true
        ) || session.getRegionCode().equals(
            AppUtils.SUPPORTED_REGION_SECONDARY,
            true
        ) || session.getRegionCode().equals(
            AppUtils.SUPPORTED_REGION_TERTIARY,
            true
        )
        supportedState.value = supported
    }
}
