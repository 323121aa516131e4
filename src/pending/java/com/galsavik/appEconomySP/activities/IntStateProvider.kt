package com.galsavik.appEconomySP.activities

import f1.m3_2
import f1.q1_2

class IntStateProvider(private val value: Int) : Function0<q1_2<Int>> {
    /**
     * value is fixed at construction, so every invoke starts the holder at that number.
     */
    override fun invoke(): q1_2<Int> = m3_2.j(value, null, 2, null)
}
