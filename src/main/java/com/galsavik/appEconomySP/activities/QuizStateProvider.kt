/*
 * Supplies a new Compose boolean state seeded with connectivity at the moment of the call; later
 * network changes do not update it.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.utils.AppUtils

class QuizStateProvider(
    private val activity: QuizActivity
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(AppUtils.isOnline(activity))
    }
}
