package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import session.SessionStore

/**
 * Callback for quiz cards: logs the online flag with the CardTypeQuiz prefix and applies it to the
 * wallet's online state.
 */
class QuizRefreshHandler(
    private val activity: CrownsActivity,
    private val onlineState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isOnline: Boolean) {
        SessionStore.log(
            1,
            CrownsActivity.getLogTag(activity),
            "CardTypeQuiz:  isOnline:$isOnline"
        )
        CrownsActivity.setLoadingState(onlineState, isOnline)
    }
}
