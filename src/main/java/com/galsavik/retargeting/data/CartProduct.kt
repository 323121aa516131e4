package com.galsavik.retargeting.data

/**
 * A product in a cart event.
 */
class CartProduct(
    val productId: String?,
    val price: Double?,
    val quantity: Int?,
    val segment: String?,
    val vertical: String?,
    val brickname: String?,
    val skuName: String?
)
