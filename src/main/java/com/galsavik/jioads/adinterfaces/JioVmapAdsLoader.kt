package com.galsavik.jioads.adinterfaces

import android.content.Context
import com.galsavik.jioads.network.NetworkRequestHelper
import kotlin.jvm.internal.Ref

/**
 * Loads the ad breaks of a VMAP into an ad view: the VMAP is fetched, then the view requests its
 * ads. A missing view or VMAP address is reported to vmapListener.
 */
class JioVmapAdsLoader(
    private val context: Context,
    val jioAdView: JioAdView?,
    val vmapListener: JioVmapListener?
) {
    fun load(vmapUrl: String?, metadata: JioAdsMetadata?) {
        val view = jioAdView
        if (view == null || vmapUrl.isNullOrEmpty()) {
            val message = Ref.ObjectRef<String>()
            message.element = if (view == null) "JioAdView is not set for the VMAP" else "VMAP url is not set"
            VmapErrorAction(message, this).invoke()
            return
        }
        view.mAdState = JioAdView.AdState.REQUESTED
        NetworkRequestHelper(context).makeRequest(
            0,
            vmapUrl,
            null,
            null,
            0,
            VmapResponseListener(view, vmapUrl, 0, view.mAdspotId, null, null, metadata),
            true
        )
    }
}
