/*
 * Reacts to reward video playback on the EarnCrowns screen. A completed video claims the default
 * advert reward. An incomplete video or a load failure shows a toast and restores the action
 * controls so the user can try again. onDismiss only logs.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.Toast
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns
import app.util.MiniAppManager

/**
 *  Callbacks for the reward video advertisement.
 */
class EarnCrownsAdCallback(private val activity: EarnCrowns) : PlaybackCallbacks{

    override fun onStateChanged(isShown: Boolean, isCompleted: Boolean) {
        if (isCompleted) {
            activity.claimReward(0,"POLICY_REWARD_ADVERT_DEFAULT")
        } else {
            Toast.makeText(activity, "No rewards for incomplete video.", Toast.LENGTH_SHORT)
                .show()
            activity.binding.loadingView.visibility =  View.GONE
            activity.binding.actionLayout.visibility =  View.VISIBLE
            activity.binding.actionButton.isEnabled = true
        }
    }

    override fun onDismiss() {
        MiniAppManager.utils.logMessage(
            Log.INFO, activity.TAG, "onAdPrepare"
        );
    }

    /**
     * Restores the same views as the incomplete-video branch, hiding the loader and re-enabling
     * the action button.
     */
    override fun onComplete() {
        Toast.makeText(
            activity, "Could not load the video. Try Later!!", Toast.LENGTH_SHORT
        ).show();
            activity.binding.loadingView.visibility =  View.GONE
            activity.binding.actionLayout.visibility =  View.VISIBLE
            activity.binding.actionButton.isEnabled = true
    }
}
