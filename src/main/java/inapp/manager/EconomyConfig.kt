package inapp.manager

import android.content.Context
import app.core.model.SdkInstance
import app.core.sdk.SdkHelper
import app.core.sync.SyncTimeUtils
import app.core.utils.TimeUtils

/** Saves the time of an instance's successful in-app meta sync. */
class EconomyConfig(private val context: Context, private val sdkInstance: SdkInstance) {
    fun saveSyncTime() {
        SyncTimeUtils.saveSyncTime(SdkHelper.getPrefs(context, sdkInstance), TimeUtils.currentTimeMillis())
    }
}
