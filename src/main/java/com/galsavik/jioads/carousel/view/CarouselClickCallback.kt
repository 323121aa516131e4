/*
 * Reports the result of a carousel item click back to the owning CarouselView, whose state must be
 * a SpinWheelState or the cast throws.
 */
package com.galsavik.jioads.carousel.view

import com.galsavik.jioads.carousel.data.CarouselItem
import com.galsavik.jioads.common.AdPrepareCallback
import com.galsavik.jioads.native_.renderer.SpinWheelState

internal class CarouselClickCallback(
    private val owner: CarouselView,
    private val item: CarouselItem
) : AdPrepareCallback {
    /**
     * On success, the state receives the clicked item.
     */
    override fun onAdPrepared() {
        val state = owner.state as SpinWheelState
        state.onItemClickSuccess(item)
    }

    /**
     * When the ad is released, the renderer's native ad click path runs.
     */
    override fun onAdReleased() {
        val state = owner.state as SpinWheelState
        state.renderer.handleNativeAdClick()
    }
}
