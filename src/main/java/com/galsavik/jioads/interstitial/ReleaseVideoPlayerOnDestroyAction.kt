/*
 * Same steps as ReleaseVideoPlayerAction: a null player is skipped, and an Exception thrown by
 * release is caught and ignored.
 */
package com.galsavik.jioads.interstitial

class ReleaseVideoPlayerOnDestroyAction(val activity: InterstitialActivity) :
    () -> Unit {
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
