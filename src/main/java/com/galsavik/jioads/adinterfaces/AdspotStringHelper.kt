/*
 * Appends the view's adspot id and then the given prefix text to the caller's builder, and returns
 * everything built so far.
 */
package com.galsavik.jioads.adinterfaces

internal object AdspotStringHelper {
    fun appendAdspotId(jioAdView: JioAdView, builder: StringBuilder, prefix: String, logMessage: String) : String {
        builder.append(jioAdView.mAdspotId)
        builder.append(prefix)
        val resultString = builder.toString()
        return resultString
    }
}
