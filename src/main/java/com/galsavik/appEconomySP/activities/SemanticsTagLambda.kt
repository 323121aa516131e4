/*
 * Sets DesignInfoDataKey to the wrapped DesignInfoProvider on the receiving semantics node,
 * replacing any earlier value, in the same way as SemanticsBoundsLambda.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.DesignInfoDataKey

class SemanticsTagLambda(private val tag: DesignInfoProvider) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties[DesignInfoDataKey] = tag
    }
}
