package ads

/** The rewarded-video loader EarnCrowns uses: JioAdManager.cacheRewardedVideo through the ads SDK. */
typealias RewardedAdManager = app.ads.JioAdManager
