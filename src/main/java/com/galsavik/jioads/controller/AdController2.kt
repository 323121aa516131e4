package com.galsavik.jioads.controller

import com.galsavik.jioads.common.AdClickHandler

/**
 * The event listener of an ad that also handles the pages its web views navigate to.
 */
class AdController2(viewController: AdController) : AdEventListenerImpl(viewController) {

    /**
     * A web page of the ad (its markup html) navigates to url: a link (http, https, intent or an
     * app scheme) is handled as a click on the ad and true is returned; about: and data: pages
     * return false and load in the web view.
     */
    fun handleRequest(url: String, html: String, headers: Map<String, String>?): Boolean {
        if (url.isEmpty() || url.startsWith("about:") || url.startsWith("data:")) {
            return false
        }
        val adView = viewController.adView
        AdClickHandler(
            context = adView.context,
            timeStamp = System.currentTimeMillis().toString(),
            webVcPixels = null,
            clickUrl = url,
            fallbackUrl = null,
            creativeId = null,
            adId = adView.mAdspotId,
            campaignId = null,
            previewWidth = null,
            previewHeight = null,
            callback = null,
            1
        ).handleClick()
        viewController.onAdClick()
        return true
    }
}
