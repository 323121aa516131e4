package com.galsavik.jioads.jioreel.adDetection

import android.content.Context
import com.galsavik.jioads.iab.OmHelper
import com.galsavik.jioads.instreamads.vastparser.model.VastAdEntry
import com.galsavik.jioads.instreamads.vastparser.model.VerificationResource

/**
 * The ads found in a stream with server-side ad insertion: the last parsed entries, their
 * verification resources by ad id, and the ids of the ads whose extensions carry items.
 */
class JioReelAdState(val context: Context, val isSsaiEnabled: Boolean) {
    var omHelper: OmHelper? = null
    var entries: List<VastAdEntry?>? = null
    var verificationMap: HashMap<String, VerificationResource>? = HashMap()
    val verifiedIds = ArrayList<String>()
}
