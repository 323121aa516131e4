/*
 * Callback for a chosen quality string: it writes the value into shared state, then logs an
 * analytics event only when a claim is present.
 */
package com.galsavik.jiostreamminisdk.media3

import androidx.compose.runtime.MutableState
import nf.Analytics
import app.model.ClaimsResponseData

internal class QualitySelectedAction(
    private val claim: ClaimsResponseData?,
    private val quality: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(selectedQuality: String) {
        quality.value = selectedQuality
        claim?.let {
            Analytics.logEvent(it, "w_vpop_qc")
        }
    }
}
