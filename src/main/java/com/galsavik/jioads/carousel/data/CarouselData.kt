/*
 * Holds an ad's id, campaign id and its carousel items, exposed as a List.
 */
package com.galsavik.jioads.carousel.data

data class CarouselData(
    val adId: String,
    val campaignId: String,
    private val list: ArrayList<CarouselItem>
) {
    fun getList(): List<CarouselItem> {
        return list
    }
}
