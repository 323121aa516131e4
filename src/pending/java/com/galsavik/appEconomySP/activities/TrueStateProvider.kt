package com.galsavik.appEconomySP.activities

import f1.m3_2
import f1.q1_2

object TrueStateProvider : Function0<q1_2<Boolean>> {
    /**
     * The only provider in this package whose holder starts at true.
     */
    override fun invoke(): q1_2<Boolean> = m3_2.j(true, null, 2, null)
}
