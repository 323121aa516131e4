package com.galsavik.jioads.user

import com.galsavik.jioads.util.PreferenceHelper

/**
 * Stores the subscriber uid a set-top box got from the network check, then ends the fetch.
 */
class RestUidCallback(private val fetcher: AdvIdFetcher) {
    fun onUidReceived(uid: String?) {
        storeUid(fetcher, uid)
    }

    companion object {
        internal fun storeUid(fetcher: AdvIdFetcher, uid: String?) {
            if (!uid.isNullOrEmpty()) {
                fetcher.subscriberUid = uid
                PreferenceHelper.writePreference(fetcher.context, "common_prefs", 0, uid, "subscriberId_key")
            }
            fetcher.finishAdvIdFetch()
        }

        /**
         * The uid of a uid service answer: its "uid", else its "subscriberId"; null when the answer
         * is not JSON or has neither.
         */
        internal fun readUid(response: String?): String? {
            return try {
                val json = org.json.JSONObject(response ?: return null)
                json.optString("uid").ifEmpty { json.optString("subscriberId") }.ifEmpty { null }
            } catch (e: Exception) {
                null
            }
        }
    }
}
