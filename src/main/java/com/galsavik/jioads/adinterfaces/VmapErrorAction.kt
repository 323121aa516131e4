/*
 * Reports a missing mandatory parameter to the VMAP loader's listener as a deferred callback.
 */
package com.galsavik.jioads.adinterfaces

import kotlin.jvm.internal.Ref

internal class VmapErrorAction(
    private val errorMessageHolder: Ref.ObjectRef<String>,
    private val loader: JioVmapAdsLoader
) : Function0<Unit> {
    override fun invoke() {
        val mJioAdError = JioAdError.fromType(
            JioAdError.JioAdErrorType.ERROR_MANDATORY_PARAM_MISSING
        )
        // The holder is read at invoke time, so a message set after construction is used.
        mJioAdError.setErrorDescription(errorMessageHolder.element)
        val jioAdView = loader.jioAdView
        // The view is marked failed before the listener is called, and each step is skipped when
        // its target is null.
        jioAdView?.mAdState = JioAdView.AdState.FAILED
        val callbackListener = loader.vmapListener
        callbackListener?.onJioVmapError(mJioAdError)
    }
}
