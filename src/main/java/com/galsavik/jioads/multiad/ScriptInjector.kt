package com.galsavik.jioads.multiad

import android.os.Handler
import android.os.Looper
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.network.NetworkRequestHelper
import com.galsavik.jioads.network.NetworkTaskListener

/**
 * Downloads a script that is injected into ad web views, and hands its text (or null when the
 * download failed) to the callback on the main thread.
 */
object ScriptInjector {

    interface ScriptCallback {
        fun onScriptLoaded(name: String, script: String?)
    }

    @JvmStatic
    fun inject(name: String, scriptUrl: String?, callback: ScriptCallback) {
        val context = JioAds.getInstance().context
        if (scriptUrl.isNullOrEmpty() || context == null) {
            Handler(Looper.getMainLooper()).post { callback.onScriptLoaded(name, null) }
            return
        }
        NetworkRequestHelper(context).makeRequest(0, scriptUrl, null, null, 0, object : NetworkTaskListener {
            override fun onSuccess(response: String?, params: MutableMap<Any?, Any?>?) {
                callback.onScriptLoaded(name, response)
            }

            override fun onError(errorCode: Int, errorResponse: Any?, params: MutableMap<Any?, Any?>?) {
                callback.onScriptLoaded(name, null)
            }
        }, true)
    }
}
