package com.galsavik.appEconomySP.activities

import f1.m3_2
import f1.q1_2

/**
 * Same result as DefaultFalseStateProvider and HiddenFlagStateProvider; any of the three can stand
 * in.
 */
object FalseFlagStateProvider : Function0<q1_2<Boolean>> {
    override fun invoke(): q1_2<Boolean> = m3_2.j(false, null, 2, null)
}
