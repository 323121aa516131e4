/*
 * Returns a composable lambda for the streaks screen that keeps a saveable connection flag,
 * observes the view model's streak and reward LiveData as Compose state, and hands the flag to an
 * internet check listener; streak content is drawn only while the flag is true.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import app.economy.ui.AppDialogs

/**
 * The flag survives recreation; StreakStateInit only provides its first value.
 */
fun StreaksScreenContent(activity: ProgressiveStreaksActivity): @Composable () -> Unit = {
    val isConnectedState = rememberSaveable(init = StreakStateInit(activity))

    val streakResponse =
        activity.progressiveStreaksViewModel.streakResponse.observeAsState()

    val rewardResponse =
        activity.progressiveStreaksViewModel.rewardResponse.observeAsState()

    AppDialogs.checkInternetConnection(
        activity,
        InternetStatusListener(activity, isConnectedState)
    )

    if(isConnectedState.value) {
        // Streak and reward data are passed as State objects rather than values, so recomposition
        // delivers later LiveData updates.
        activity.showStreaksContent(
            streakData = streakResponse,
            rewardData = rewardResponse,
            onRefreshCall = StreakRefreshAction(activity.progressiveStreaksViewModel),
            isSpinWheelDialogShowing = SpinWheelState(activity.progressiveStreaksViewModel)
        )
    }
}
