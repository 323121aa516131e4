package app.ui

/** One reward of a rank (currency type and value), under the name RankRewardItem gives it. */
typealias ScoreValue = RewardItem
