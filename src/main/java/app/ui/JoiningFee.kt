package app.ui

/** A tournament joining fee ("joining_fee"), under the name PrizeDistributionTemplates gives it. */
typealias JoiningFee = JoiningFeeItem
