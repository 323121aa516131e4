/*
 * Holds one VOD ad cue point as nullable strings: its start time, break duration and break count.
 */
package com.galsavik.jioads.jioreel.vod

data class VodAdCuePoints(
    val startTime: String?,
    val adsBreakDuration: String?,
    val adBreakCount: String?
)
