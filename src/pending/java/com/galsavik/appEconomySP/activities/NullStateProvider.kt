package com.galsavik.appEconomySP.activities

import f1.m3_2
import f1.q1_2

object NullStateProvider : Function0<q1_2<Any?>> {
    /**
     * Typed Any?, so later writes may store a value of any type or null.
     */
    override fun invoke(): q1_2<Any?> = m3_2.j(null, null, 2, null)
}
