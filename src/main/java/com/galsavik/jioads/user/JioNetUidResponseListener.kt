package com.galsavik.jioads.user

import com.galsavik.jioads.network.NetworkTaskListener

/**
 * The uid service's answer on the operator's network; a failed call ends the fetch without a uid.
 */
class JioNetUidResponseListener(
    private val fetcher: AdvIdFetcher,
    private val callback: ConnectivityUidHelper
) : NetworkTaskListener {
    override fun onSuccess(response: String?, params: MutableMap<Any?, Any?>?) {
        callback.onUidReceived(RestUidCallback.readUid(response))
    }

    override fun onError(errorCode: Int, errorResponse: Any?, params: MutableMap<Any?, Any?>?) {
        callback.onUidReceived(null)
    }
}
