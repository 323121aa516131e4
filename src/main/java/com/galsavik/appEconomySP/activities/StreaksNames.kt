package com.galsavik.appEconomySP.activities

import app.account.DayStreaksResponse
import app.account.RewardAccount
import app.account.StreakCardDetails
import app.account.StreakCardDetailsItem
import app.account.StreakSummaryResponse
import app.account.TotalRewardsItem

/*
 * The names the streaks screen reads the streaks and reward replies by, for their fields.
 */

/** The day cards (streak_card_details), less null entries. */
internal val DayStreaksResponse.streakCards: List<StreakCardDetails>?
    get() = streakCardDetails?.filterNotNull()

internal val StreakCardDetailsItem.bonusDay: Boolean?
    get() = isBonusDay
internal val StreakCardDetailsItem.day: Int?
    get() = streakNum
// The text over a day's card and the reward text in it.
internal val StreakCardDetailsItem.statusText: String?
    get() = outCardStreakText
internal val StreakCardDetailsItem.rewardTitle: String?
    get() = inCardStreakText

internal val StreakSummaryResponse.headLine: String?
    get() = title
internal val StreakSummaryResponse.streakInfo: String?
    get() = info

internal val TotalRewardsItem.rewardType: String?
    get() = currencyType
internal val TotalRewardsItem.rewardAmount: Int?
    get() = currencyValue

internal val RewardAccount.isSuccessful: Boolean
    get() = rewardSuccess == true
/** A reply that carries no balance. */
internal val RewardAccount.isNoBalance: Boolean
    get() = totalBalance.isNullOrEmpty()
