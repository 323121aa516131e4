package com.galsavik.jioads.adinterfaces

internal object AdViewLogHelper {
    /**
     * The ad spot id goes first, then message; builder is changed in place.
     */
    @JvmStatic
    fun buildMessage(jioAdView: JioAdView, builder: StringBuilder, message: String, logMessage: String): String {
        builder.append(jioAdView.mAdspotId)
        builder.append(message)
        return builder.toString()
    }
}
