package inapp.testinapp

import app.core.model.SdkInstance

/** The test in-app module's per-instance interactor (InAppInstanceRegistry keeps one per instance). */
class Interactor(private val sdkInstance: SdkInstance)
