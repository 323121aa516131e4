/*
 * Turns a carousel item click into ad click handling.
 */
package com.galsavik.jioads.carousel.view

import com.galsavik.jioads.carousel.data.CarouselItem
import com.galsavik.jioads.common.AdClickHandler
import com.galsavik.jioads.native_.renderer.SpinWheelState

class CarouselItemClickHandler(
    private val receiver: CarouselView
): ((CarouselItem) -> Unit) {
    /**
     * When the item has neither a landing page URL nor a fallback URL, the renderer's native ad
     * click handles it. Otherwise an AdClickHandler is built from both URLs and the carousel's ad
     * and campaign ids, and a CarouselClickCallback reports the outcome for this item.
     */
    override fun invoke(item: CarouselItem) {
        // The direct renderer path runs only when both URLs are null or empty.
        if (item.landigPageUrl.isNullOrEmpty() && item.fallbackUrl.isNullOrEmpty()) {
            val state = receiver.state as SpinWheelState
            state.renderer.handleNativeAdClick()
            return
        }
        val carouselData = receiver.carouselData
        AdClickHandler(
            context = receiver.context,
            timeStamp = receiver.campaignId,
            webVcPixels = null,
            clickUrl = item.landigPageUrl,
            fallbackUrl = item.fallbackUrl,
            creativeId = null,
            adId = carouselData.adId,
            campaignId = carouselData.campaignId,
            previewWidth = null,
            previewHeight = null,
            callback = CarouselClickCallback(receiver, item),
            1
        ).handleClick()
    }
}
