package com.galsavik.jioads.user

/**
 * Reads the uid out of the network check's answer and passes it on.
 */
class RestUidResultHandler(private val fetcher: AdvIdFetcher, private val callback: RestUidCallback) {
    fun onResult(response: String?) {
        callback.onUidReceived(RestUidCallback.readUid(response))
    }
}
