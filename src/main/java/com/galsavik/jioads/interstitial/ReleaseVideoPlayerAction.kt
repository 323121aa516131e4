/*
 * Function object that releases the activity's video player when one is set; any Exception from
 * release is caught and ignored.
 */
package com.galsavik.jioads.interstitial

class ReleaseVideoPlayerAction(val activity: InterstitialActivity) : () -> Unit {
    override fun invoke() {
        activity.videoPlayer?.apply {
            try {
                release()
            } catch (
                e: Exception,
            ) {
            }
        }
    }
}
