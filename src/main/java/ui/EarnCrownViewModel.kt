package ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.AdClientHolder

/**
 * Holds the earn-crowns screen's repository and the LiveData of its three requests (streak, max
 * reward, claim). EarnCrowns replaces each LiveData per request before observing it.
 */
class EarnCrownViewModel : ViewModel() {
    lateinit var earnCrownRepository: AdClientHolder
    var mutableLiveDataStreak = MutableLiveData<Any>()
    var mutableLiveDataMaxReward = MutableLiveData<Any>()
    var mutableLiveDataClaimRewards = MutableLiveData<Any>()
}
