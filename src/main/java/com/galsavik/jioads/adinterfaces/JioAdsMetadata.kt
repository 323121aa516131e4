package com.galsavik.jioads.adinterfaces

/**
 * Key-value metadata sent with an ad request.
 */
class JioAdsMetadata(private val values: Map<String, String>) {
    fun getValues(): Map<String, String> = values
}
