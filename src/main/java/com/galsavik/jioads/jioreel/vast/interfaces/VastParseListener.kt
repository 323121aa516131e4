package com.galsavik.jioads.jioreel.vast.interfaces

import com.galsavik.jioads.instreamads.vastparser.model.VastAd

/**
 * Hears the ads parsed from a stream's VAST.
 */
interface VastParseListener {
    fun onVastAdsParsed(vastAd: VastAd?)
}
