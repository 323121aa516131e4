package app.ui

/** The binding of the coupon challenge row (item_challenge_coupon), under the name ChallengeViewHolder gives it. */
typealias ChallengeItemBinding = ChallengeCouponBinding
