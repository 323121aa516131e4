package com.galsavik.jioads.iab

import com.galsavik.jioads.instreamads.vastparser.model.VerificationResource
import com.galsavik.jioads.multiad.ScriptInjector
import kotlin.jvm.internal.Ref

/**
 * Keeps the downloaded OMID script of a verification resource in scriptRef.
 */
class OmidJsCallback(
    private val verificationData: VerificationResource,
    private val scriptRef: Ref.ObjectRef<String?>
) : ScriptInjector.ScriptCallback {
    override fun onScriptLoaded(name: String, script: String?) {
        scriptRef.element = script
    }
}
