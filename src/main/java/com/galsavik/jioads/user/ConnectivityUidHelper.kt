package com.galsavik.jioads.user

/**
 * Stores the subscriber uid a phone on the operator's network got from the uid service, then ends
 * the fetch.
 */
class ConnectivityUidHelper(private val fetcher: AdvIdFetcher) {
    fun onUidReceived(uid: String?) {
        RestUidCallback.storeUid(fetcher, uid)
    }
}
