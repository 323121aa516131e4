package app.ui

/**
 * The Parcelable.Creator of CelebGratification; CelebGratification names it this way.
 */
typealias CelebGratificationCreator = RewardCouponCreator
