package com.galsavik.jioads.common

/**
 * A click on an ad view: the brand page, else the deep link, else the fallback URL is opened
 * through AdClickHandler.
 */
class SpinResponseItem(
    private val adView: AdViewContext?,
    private val adParams: Any?,
    private val brandUrl: String?,
    private val deepLinkUrl: String?,
    private val fallbackUrl: String?,
    private val adSize: String?,
    private val clickExtras: String?,
    private val clickData: String?,
    private val width: String?,
    private val height: String?,
    private val callback: AdPrepareCallback?,
    private val clickSource: Int
) {
    fun execute() {
        val url = if (!brandUrl.isNullOrBlank()) brandUrl else deepLinkUrl
        AdClickHandler(
            context = adView?.context,
            timeStamp = System.currentTimeMillis().toString(),
            webVcPixels = null,
            clickUrl = url,
            fallbackUrl = fallbackUrl,
            creativeId = null,
            adId = adView?.adId,
            campaignId = null,
            previewWidth = width,
            previewHeight = height,
            callback = callback,
            clickSource
        ).handleClick()
    }

    fun performClick() {
        execute()
    }
}
