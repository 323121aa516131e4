/*
 * Reads whether notifications are currently enabled on the device and records the result as a
 * device user attribute through the instance's repository. It then asks the data sync manager for
 * a sync and, if requested, also triggers a sync through PushManager. The attribute is always
 * tracked before either sync call is made.
 */
package core.permission

import android.content.Context
import app.core.sdk.CoreController
import core.model.AttributeType
import core.model.SdkInstance
import core.model.UserAttribute
import core.push.PushManager
import core.utils.DeviceUtils
import core.utils.Tasks

fun trackNotificationPermissionState2(
    context: Context,
    sdkInstance: SdkInstance,
    shouldIgnoreCachedValue: Boolean = false,
    shouldTriggerSync: Boolean = false
) {
    sdkInstance.logger.logDebug {
        "Core_PermissionTracker trackNotificationPermissionState() : shouldIgnoreCachedValue: $shouldIgnoreCachedValue," +
            " shouldTriggerSync: $shouldTriggerSync"
    }

    // Read fresh on every call; the Boolean becomes the attribute's value.
    val isNotificationEnabled = DeviceUtils.isNotificationEnabled(context)
    sdkInstance.logger.logDebug {
        "Core_PermissionTracker trackNotificationPermissionState() : isNotificationEnabled: $isNotificationEnabled"
    }
    // The shouldIgnoreCachedValue flag is passed straight to the repository unchanged.
    CoreController.storage(sdkInstance).repository()
        .trackUserAttribute(
            context,
            UserAttribute("moe_push_opted", isNotificationEnabled, AttributeType.DEVICE),
            shouldIgnoreCachedValue
        )

    // This sync runs on every call, whatever shouldTriggerSync is, and is given an empty task.
    CoreController.getDataSyncManager(context, sdkInstance).syncData(Tasks.emptyTask())

    // The extra sync runs only when the caller asks for it; the default of false skips it. It is
    // keyed by the instance's app id.
    if (shouldTriggerSync) {
        sdkInstance.logger.logDebug { DataSyncLogMessage() }
        PushManager.triggerDataSync(context, sdkInstance.metaData.appId)
    }
}

/**
 * A fixed message, handed to logDebug as its lambda.
 */
private object DataSyncLogMessage : () -> String {
    override fun invoke() = "Core_PermissionTracker trackNotificationPermissionState() : triggering data sync."
}
