package com.galsavik.appEconomySP.activities

import android.content.Context

import viewmodel.RewardViewModel

/**
 * Adapts rewardUser to a (Context, String) function, passing both arguments unchanged.
 */
class RewardUserCallback(
    private val receiver: RewardViewModel
) : (Context, String) -> Unit {
    override fun invoke(p1: Context, p2: String) {
        receiver.rewardUser(p1, p2)
    }
}
