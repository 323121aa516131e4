package com.galsavik.appEconomySP.activities

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import h3.a0_2
import h3.y_2

class SemanticsBinderLambda(private val target: y_2) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Forwards each receiver to a0_2.a together with the held target.
        a0_2.a(receiver, target)
    }
}
