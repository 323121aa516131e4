package app.core.sdk

import android.content.Context
import model.SdkInstance

/** Whether an SdkInstance is enabled: its SdkController is enabled and its stored status says so. */
internal object InstanceStateChecker {
    fun isInstanceEnabled(context: Context, sdkInstance: SdkInstance): Boolean =
        ControllerProvider.getSdkController(context, sdkInstance).isEnabled() &&
            ControllerProvider.getDataController(context, sdkInstance).getSdkState().isEnabled()
}
