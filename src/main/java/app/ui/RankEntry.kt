package app.ui

/** One rank of the current-participants reward list, under the name the prize-breakup body gives it. */
typealias RankEntry = RankRewardItem2
