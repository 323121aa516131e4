/*
 * Takes parsed VAST results for server-side ad insertion, stores the ad entries in the shared
 * JioReelAdState and passes each entry to the SSAI event tracker. Entries with verification
 * resources are added to the state's verification map, which is published to VerificationTracker,
 * and they post an OMID session start to the main thread. The companion creates the OmHelper only
 * if none exists yet and loads the OMID script through ScriptInjector. Ids of entries whose
 * extensions hold items are kept in verifiedIds.
 */
package com.galsavik.jioads.jioreel.adDetection

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.iab.OmHelper
import com.galsavik.jioads.iab.OmidJsCallback
import com.galsavik.jioads.instreamads.vastparser.model.VastAd
import com.galsavik.jioads.jioreel.ssai.SsaiManager
import com.galsavik.jioads.jioreel.tracker.VerificationTracker
import com.galsavik.jioads.jioreel.vast.interfaces.VastParseListener
import com.galsavik.jioads.multiad.ScriptInjector
import kotlin.jvm.internal.Ref

class VastAdDetectionHandler(val adState: JioReelAdState) : VastParseListener {

    companion object {
        fun startOmidSession(state: JioReelAdState) {
            state.context.let { context ->
                if (state.isSsaiEnabled && state.omHelper == null) {
                    state.omHelper = OmHelper(context, null).also {
                        state.omHelper = it
                        if (it.isOmidEnabled) {
                            it.omidVerificationData?.let { verificationData ->
                                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                    Log.d("merc", "Creating OMID ad session for SSAI")
                                }
                                // The reference starts empty and is shared with OmidJsCallback for
                                // the injected script.
                                val scriptRef = Ref.ObjectRef<String?>()
                                ScriptInjector.inject(
                                    "omid_js",
                                    verificationData.scriptUrl,
                                    OmidJsCallback(verificationData, scriptRef)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onVastAdsParsed(vastAd: VastAd?) {
        val entries = vastAd?.adEntries
        // The stored entries are replaced even when vastAd or its entry list is null.
        adState.entries = entries
        entries?.forEach { entry ->
            if (entry?.details?.verificationResources?.isNotEmpty() == true) {
                // Each resource is stored under the entry id, using an empty string when the id is
                // null.
                entry.details?.verificationResources?.forEach { verificationResource ->
                    adState.verificationMap?.put(entry.id ?: "", verificationResource)
                }
                VerificationTracker.verificationData = adState.verificationMap!!
                // The session start is posted once for each entry that has resources, so the
                // helper check in startOmidSession keeps it to one session.
                Handler(Looper.getMainLooper()).post {
                    startOmidSession(adState)
                }
            }
            val message = "VastAd info: ${entry?.id} ${entry?.details?.name}  "
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            // These four tracker callbacks run in this order for every entry, including null ones,
            // and are skipped when there is no SsaiManager instance.
            SsaiManager.instance?.vastEventTracker?.onAdEntryParsed(entry, vastAd)
            SsaiManager.instance?.vastEventTracker?.onAdDetailsParsed(entry, vastAd)
            SsaiManager.instance?.vastEventTracker?.onAdVerified(entry, vastAd)
            SsaiManager.instance?.vastEventTracker?.onAdEntryTracked(entry)
            // Remember ads whose extensions carry items
            if (entry != null && !adState.verifiedIds.contains(entry.id)) {
                entry.details?.extensions?.forEach { extension ->
                    if (!extension.items.isNullOrEmpty()) {
                        adState.verifiedIds.add(entry.id!!)
                    }
                }
            }

        }
    }

}
