package com.galsavik.jioads.instreamads.wrapper

import android.content.Context
import com.galsavik.jioads.instreamads.vastparser.VastAdParser
import com.galsavik.jioads.instreamads.vastparser.model.VastAd
import com.galsavik.jioads.instreamads.vastparser.model.VastAdEntry
import com.galsavik.jioads.network.NetworkRequestHelper
import com.galsavik.jioads.network.NetworkTaskListener

/**
 * Follows the wrapper ads of a VAST document to the inline ads they point at, at most
 * MAX_DEPTH documents deep. The listener hears onWrapperResolved with the first inline ad found,
 * or onAdParsed with an empty VastAd when there is none.
 */
class WrapperResolver(private val context: Context, private val listener: WrapperListener) {

    fun resolve(vastAd: VastAd) {
        resolve(vastAd, 0)
    }

    private fun resolve(vastAd: VastAd, depth: Int) {
        val inline = vastAd.adEntries?.firstOrNull { it != null && !it.isWrapper && it.details != null }
        if (inline != null) {
            listener.onWrapperResolved(vastAd, inline, this)
            return
        }
        val wrapper: VastAdEntry? = vastAd.adEntries?.firstOrNull { it?.isWrapper == true }
        if (wrapper == null || depth >= MAX_DEPTH) {
            listener.onAdParsed(VastAd(emptyList()))
            return
        }
        NetworkRequestHelper(context).makeRequest(0, wrapper.wrapperUrl!!, null, null, 0, object : NetworkTaskListener {
            override fun onSuccess(response: String?, params: MutableMap<Any?, Any?>?) {
                val next = try {
                    VastAdParser().parse(response ?: "")
                } catch (e: Exception) {
                    VastAd(emptyList())
                }
                resolve(next, depth + 1)
            }

            override fun onError(errorCode: Int, errorResponse: Any?, params: MutableMap<Any?, Any?>?) {
                listener.onAdParsed(VastAd(emptyList()))
            }
        }, true)
    }

    companion object {
        const val MAX_DEPTH = 5
    }
}
