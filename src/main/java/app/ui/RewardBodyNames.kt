package app.ui

/** Whether the claim was rewarded, under the name ClaimRewardsCallback reads (Body.isRewardSuccess). */
val Body.rewardSuccess: Boolean? get() = isRewardSuccess
