package inapp.manager

import app.core.model.SdkInstance

/** The in-app module's per-instance storage entry (InAppInstanceRegistry.getStorage keeps one per instance). */
class ButtonConstraints(private val sdkInstance: SdkInstance)
