package com.galsavik.appEconomySP.activities

import f1.m3_2
import f1.q1_2

object DefaultFalseStateProvider : Function0<q1_2<Boolean>> {
    /**
     * Interchangeable with FalseFlagStateProvider and HiddenFlagStateProvider; all start at false.
     */
    override fun invoke(): q1_2<Boolean> = m3_2.j(false, null, 2, null)
}
