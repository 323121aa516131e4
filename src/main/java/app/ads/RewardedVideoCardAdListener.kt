package app.ads

/**
 * The listener of a rewarded video ad.
 */
typealias RewardedVideoCardAdListener = com.galsavik.jiogamessdk.JioAdsModuleCacheRewardedVideoCardAd1
