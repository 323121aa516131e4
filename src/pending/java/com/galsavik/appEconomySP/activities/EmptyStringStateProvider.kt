package com.galsavik.appEconomySP.activities

import f1.m3_2
import f1.q1_2

object EmptyStringStateProvider : Function0<q1_2<String>> {
    /**
     * Keeps no state itself; each invoke runs m3_2.j afresh, starting from an empty string.
     */
    override fun invoke(): q1_2<String> = m3_2.j("", null, 2, null)
}
