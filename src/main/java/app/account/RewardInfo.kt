package app.account

/** The reward card a reward reply carries (reward_card): its labels for the reward dialog's buttons. */
typealias RewardInfo = RewardCard
