package com.galsavik.jioads.jioreel.tracker

import com.galsavik.jioads.instreamads.vastparser.model.VerificationResource

/**
 * The verification resources of the server-side inserted ads, by ad id.
 */
object VerificationTracker {
    var verificationData: HashMap<String, VerificationResource> = HashMap()
}
