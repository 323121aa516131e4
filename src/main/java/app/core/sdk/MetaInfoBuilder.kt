package app.core.sdk

import android.content.Context
import model.MetaInfo
import model.SdkInstance
import model.UserType
import user.UserStatusProvider
import utils.Tasks

/**
 * Builds MetaInfo for the one SdkInstance passed in; each field is looked up again on every build
 * call.
 */
internal class MetaInfoBuilder(private val sdkInstance: SdkInstance) {
    /**
     * Builds the [MetaInfo] object for the given instance.
     * @param context [Context] of the host application
     * @return [MetaInfo] instance for the given [SdkInstance]
     */
    internal fun buildMetaInfo(context: Context): MetaInfo {
        val userType = getUserType(context)
        val deviceType = Tasks.getDeviceType()
        val osVersion = Tasks.getOsVersion()
        // contentType stays null if getContentType() returns null or its action is null.
        val contentType = ControllerProvider.getSdkController(context, sdkInstance)
            .getContentType()?.action?.label
        return MetaInfo(
            userType = userType, deviceType = deviceType, osVersion = osVersion, contentType = contentType
        )
    }

    fun getUserType(context: Context): UserType {
        val isNewUser = UserStatusProvider.getUserStatus().isNewUser(context)
        // Any status not reported as new maps to RETURNING.
        return if (isNewUser) UserType.NEW else UserType.RETURNING
    }
}
