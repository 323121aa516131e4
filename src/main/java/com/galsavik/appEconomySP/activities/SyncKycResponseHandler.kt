/*
 * Handles a KYC sync response by ending the loading state, copying the profile's KYC fields into
 * SessionStore and refreshing with the new status.
 */
package com.galsavik.appEconomySP.activities

import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.account.SyncKycResponse
import session.SessionStore

internal class SyncKycResponseHandler(
	val isLoading: MutableState<Boolean>,
	val activity: TransactionHistoryActivity,
	val onRefresh: (String) -> Unit
) : (SyncKycResponse) -> Unit {
	override fun invoke(it: SyncKycResponse) {
		isLoading.value = false
		// Without a profile, the session and refresh callback are left untouched, but the toast
		// still shows.
		if (it.userProfile != null) {
			SessionStore.apiKey = it.userProfile?.kycStatus ?: ""
			SessionStore.endpoint = it.userProfile?.kycStatusDescription.toString()
			// A null status reaches the callback as an empty string.
			onRefresh(it.userProfile?.kycStatus ?: "")
		}

		Toast.makeText(activity, "KYC Status has been refreshed!!", Toast.LENGTH_SHORT).show()
	}
}
