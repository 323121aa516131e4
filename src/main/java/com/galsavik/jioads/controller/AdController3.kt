package com.galsavik.jioads.controller

import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.AdViewContext
import com.galsavik.jioads.multiad.model.Ad
import com.galsavik.jioads.multiad.model.Campaign

/**
 * Fetches the ads an ad view keeps in its ad cache and hands the selected one to the view's
 * controller.
 */
class AdController3(@JvmField val adViewContext: AdViewContext) {

    /**
     * Parameters sent with the ad view's requests.
     */
    var adParams: Map<String, String>? = null

    @JvmField
    var fetchedResponse: String? = null

    fun onFetchComplete() {
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", "${adViewContext.adId}: ad cache fetch complete")
        }
    }

    companion object {
        /**
         * The selected ad's markup is handled as the ad server's answer for this view.
         */
        @JvmStatic
        fun processSelectedAd(controller: AdController3, ad: Ad, campaign: Campaign, slotId: String) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", "${controller.adViewContext.adId}: selected ad ${ad.id} of campaign ${campaign.id} for $slotId")
            }
            controller.fetchedResponse = ad.ad
            controller.adViewContext.adController.handleAdResponse(ad.ad)
        }
    }
}
