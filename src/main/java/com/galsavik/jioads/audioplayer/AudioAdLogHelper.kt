package com.galsavik.jioads.audioplayer

import com.galsavik.jioads.common.AdViewContext

internal object AudioAdLogHelper {
    /**
     * The ad id goes first, then message; builder is changed in place.
     */
    @JvmStatic
    fun appendMessage(adView: AdViewContext, builder: StringBuilder, message: String, logMessage: String): String {
        builder.append(adView.adId)
        builder.append(message)
        return builder.toString()
    }
}
