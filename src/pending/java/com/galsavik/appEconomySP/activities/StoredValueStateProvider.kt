package com.galsavik.appEconomySP.activities

import f1.m3_2
import f1.q1_2
import session.SessionStore

object StoredValueStateProvider : Function0<q1_2<String>> {
    /**
     * SessionStore.apiKey is read at each invoke call, so later key changes only affect later
     * calls.
     */
    override fun invoke(): q1_2<String> = m3_2.j(SessionStore.apiKey, null, 2, null)
}
