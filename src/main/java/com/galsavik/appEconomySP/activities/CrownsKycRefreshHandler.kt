/*
 * Handles a KYC sync response: it clears the loading flag, copies the profile's KYC status and
 * subscriber id into SessionStore, reports the status to kycCallback, and always shows a short
 * toast.
 */
package com.galsavik.appEconomySP.activities

import app.account.SyncKycResponse
import android.widget.Toast
import androidx.compose.runtime.MutableState
import session.SessionStore

class CrownsKycRefreshHandler(
    private val loadingState: MutableState<Boolean>,
    private val activity: CrownsActivity,
    private val kycCallback: (String) -> Unit
) : (SyncKycResponse) -> Unit {
    override fun invoke(p1: SyncKycResponse) {
        loadingState.value = false
        // With no profile, SessionStore and kycCallback are left untouched, but the loading flag
        // is still cleared and the toast still appears.
        if (p1.userProfile != null) {
            SessionStore.apiKey = (
                p1.userProfile?.kycStatus ?: ""
            )
            // String concatenation turns a null subscriberId into the text "null" instead of
            // failing.
            SessionStore.endpoint = (
                "" + p1.userProfile?.subscriberId
            )
            kycCallback.invoke(
                p1.userProfile?.kycStatus ?: ""
            )
        }
        Toast.makeText(
            activity,
            "KYC Status has been refreshed!!", Toast.LENGTH_SHORT
        )
            .show()
    }
}
