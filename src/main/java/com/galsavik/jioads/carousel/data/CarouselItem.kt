/*
 * Describes one carousel entry; the decoded image or raw bytes are set after construction.
 */
package com.galsavik.jioads.carousel.data

import android.graphics.Bitmap

data class CarouselItem(
    val title: String?,
    val description: String?,
    val width: Int?,
    val height: Int?,
    val imageUrl: String?,
    val cta: String?,
    val landigPageUrl: String?,
    val fallbackUrl: String?,
    val aspectRatio: String?
) {
    /**
     * bindImage uses imageBytes for URLs ending ".gif" and this bitmap otherwise.
     */
    var image: Bitmap? = null
    var imageBytes: ByteArray? = null
}
