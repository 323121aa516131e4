/*
 * Enabled from construction, it handles the system back action for the video player: when a claim
 * is present it records a claim event, then always finishes the activity.
 */
package com.galsavik.jiostreamminisdk.media3

import androidx.activity.OnBackPressedCallback
import app.model.ClaimsResponseData
import app.tracking.trackClaimEvent

internal class BackPressHandler(
        private val claim: ClaimsResponseData?,
        private val activity: VideoPlayerActivity
) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            claim?.let {
                trackClaimEvent(
                        claim
                        ,
                        "w_vp_bk"
                )
            }
            activity.finish()
        }
    }
