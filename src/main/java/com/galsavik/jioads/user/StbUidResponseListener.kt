package com.galsavik.jioads.user

import com.galsavik.jioads.network.NetworkTaskListener

/**
 * The network check of a set-top box; a failed check ends the fetch without a uid.
 */
class StbUidResponseListener(
    private val fetcher: AdvIdFetcher,
    private val resultHandler: RestUidResultHandler
) : NetworkTaskListener {
    override fun onSuccess(response: String?, params: MutableMap<Any?, Any?>?) {
        resultHandler.onResult(response)
    }

    override fun onError(errorCode: Int, errorResponse: Any?, params: MutableMap<Any?, Any?>?) {
        resultHandler.onResult(null)
    }
}
