/*
 * Holds four nullable campaign settings: fcr, e, aci and cart.
 */
package com.galsavik.jioads.multiad.model

data class CampaignConfig(
    var fcr: String?,
    var e: String?,
    var aci: Int?,
    var cart: Int?
)
