package aesp

import analytics2.AppTracker
import android.app.Activity
import app.account.RewardAccount
import app.api2.ApiUtils
import app.ui.PlaybackCallbacks
import ads.RewardedAdManager

/** The rewarded ad spot the host's rewarded-video path plays by default (EarnCrowns' watch-video code). */
private const val REWARDED_AD_SPOT = "7ivt5fzs"

/**
 * Plays a rewarded video for a show_ads_and_reward card through the host's rewarded-video path
 * (JioAdManager.cacheRewardedVideo, portrait). A video closed as eligible for the reward rewards policyId and hands the
 * account to callback; a video closed early hands an account with no reward result (callback asks to finish the
 * video); an ad that fails to load hands null. appTracker is the caller's tracker; the ad events go through the ad
 * path's own analytics.
 */
internal fun showInterstitialAd(
    activity: Activity,
    appTracker: AppTracker,
    policyId: String,
    cardLogger: CardLogger,
    callback: (RewardAccount?) -> Unit,
) {
    RewardedAdManager().cacheRewardedVideo(activity, REWARDED_AD_SPOT, object : PlaybackCallbacks {
        // Called with the SDK's isVideoCompleted and isEligibleForReward.
        override fun onStateChanged(isPlaying: Boolean, isLoading: Boolean) {
            cardLogger.log("rewarded ad closed: completed $isPlaying, eligible $isLoading")
            if (isLoading) {
                ApiUtils.rewardUser(activity, "ge_client", policyId) { _, _, account -> callback(account) }
            } else {
                callback(RewardAccount())
            }
        }

        override fun onDismiss() {
            cardLogger.log("rewarded ad prepared")
        }

        // Called when the ad fails to load.
        override fun onComplete() {
            cardLogger.log("rewarded ad failed to load")
            callback(null)
        }
    }, "P")
}
