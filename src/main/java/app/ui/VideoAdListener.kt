/*
 * Reacts to playback of a reward video on the EarnCrowns screen. A playing state claims the
 * default advert reward, while a non-playing state or completion hides the loader and re-enables
 * the watch-video button; completion also shows a could-not-load toast.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.Toast

import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns

import app.util.MiniAppManager

internal class VideoAdListener(private val earnCrowns: EarnCrowns) : PlaybackCallbacks {
    override fun onStateChanged(playing: Boolean, state: Boolean) {
        if (playing) {
            earnCrowns.claimReward(0, "POLICY_REWARD_ADVERT_DEFAULT")
        } else {
            earnCrowns.binding.adLoadingView.setVisibility(View.GONE)
            earnCrowns.binding.watchVideoText.setVisibility(View.VISIBLE)
            earnCrowns.binding.watchVideoButton.isEnabled = true
        }
    }

    /**
     * Only logs; the screen is left unchanged.
     */
    override fun onDismiss() =
        MiniAppManager.utils.logMessage(
            1,
            earnCrowns.TAG,
            "onAdPrepared: adSpotID: "
        )

    override fun onComplete() {
        Toast.makeText(earnCrowns, "Could not load the video. Try Later!!", Toast.LENGTH_SHORT).show()
        earnCrowns.binding.adLoadingView.setVisibility(View.GONE)
        earnCrowns.binding.watchVideoText.setVisibility(View.VISIBLE)
        earnCrowns.binding.watchVideoButton.isEnabled = true
    }
}
