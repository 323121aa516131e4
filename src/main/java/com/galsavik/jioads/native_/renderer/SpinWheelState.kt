package com.galsavik.jioads.native_.renderer

import com.galsavik.jioads.carousel.data.CarouselItem

/**
 * The state a carousel view shares with the native renderer of its ad: a carousel item whose page
 * opened is a click on the ad.
 */
internal class SpinWheelState(val renderer: NativeAdViewRenderer) {
    var lastClickedItem: CarouselItem? = null
        private set

    fun onItemClickSuccess(item: CarouselItem) {
        lastClickedItem = item
        renderer.onNativeAdClicked()
    }
}
