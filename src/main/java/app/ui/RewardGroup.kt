package app.ui

/** A rank range's reward of a prize distribution, under the name its parcel reader gives it. */
typealias RewardGroup = RewardsItem
