// Stand-in for the MoEngage in-app module's per-instance cache (com.moengage.inapp.internal.InAppCache), which no
// registry serves: InAppInstanceRegistry keeps one per SDK instance.
package com.moengage.inapp.internal

import app.core.model.SdkInstance

class InAppCache(val sdkInstance: SdkInstance)
