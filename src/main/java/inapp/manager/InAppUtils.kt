package inapp.manager

import app.core.model.SdkInstance
import properties.Attributes

/** The attributes of the instance's running test in-app session; none when no session runs. */
object InAppUtils {
    fun getAttributes(sdkInstance: SdkInstance): Attributes =
        InAppInstanceRegistry.getCacheHandler(sdkInstance).testInAppMeta?.toAttributes() ?: Attributes(emptyMap())
}
