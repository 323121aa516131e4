package com.galsavik.jioads.iab

import android.content.Context
import com.galsavik.jioads.instreamads.vastparser.model.VerificationResource
import com.galsavik.jioads.jioreel.tracker.VerificationTracker

/**
 * Open Measurement for ads: enabled when the OM SDK is in the app. The verification data is the
 * first verification resource of the parsed ads.
 */
class OmHelper(private val context: Context, private val adView: Any?) {

    val isOmidEnabled: Boolean = try {
        Class.forName("com.iab.omid.library.Omid")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    val omidVerificationData: VerificationResource?
        get() = VerificationTracker.verificationData.values.firstOrNull()
}
