/*
 * Holds one ad's fields as mutable nullable properties, plus a required skipExpiry.
 */
package com.galsavik.jioads.multiad.model

data class Ad(
    var id: String?,
    var latencyPerAd: String?,
    var ad: String?,
    var surl: List<*>?,
    var trgtExpression: String?,
    var adConfig: AdConfig?,
    var skipExpiry: Long
)
