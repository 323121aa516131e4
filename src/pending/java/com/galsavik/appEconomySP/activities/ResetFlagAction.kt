package com.galsavik.appEconomySP.activities

import f1.q1_2

class ResetFlagAction(private val flag: q1_2<Boolean>) : Function0<Unit> {
    override fun invoke() {
        CrownsActivity.DEFAULT_TAB_INDEX
        // Always writes false, whatever the flag held; this class never sets it true.
        flag.value = false
    }
}
