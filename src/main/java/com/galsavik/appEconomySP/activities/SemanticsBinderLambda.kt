package com.galsavik.appEconomySP.activities

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.DesignInfoDataKey

class SemanticsBinderLambda(private val target: DesignInfoProvider) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Sets the held target as each receiver's design info provider.
        receiver[DesignInfoDataKey] = target
    }
}
