/*
 * Seeds a new MutableState with SessionStore.apiKey as read at invoke time; later changes there
 * are not tracked.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import session.SessionStore

object StoredValueStateProvider : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf(SessionStore.apiKey)
}
