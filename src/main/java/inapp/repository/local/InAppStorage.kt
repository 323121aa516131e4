package inapp.repository.local

import android.content.Context
import app.core.model.SdkInstance
import app.core.sdk.CoreStorage
import app.core.sdk.SdkHelper
import app.core.sync.SyncTimeUtils
import org.json.JSONObject

/** An instance's in-app data: the sync time and interval (in its preferences) and the campaigns. */
class InAppStorage(
    private val context: Context,
    private val localStorage: CoreStorage,
    private val sdkInstance: SdkInstance
) {
    private val campaigns = mutableListOf<JSONObject>()

    fun getLastSyncTime(): Long = SyncTimeUtils.getSyncTime(SdkHelper.getPrefs(context, sdkInstance))

    /** The least time between two meta syncs, 15 minutes unless stored otherwise. */
    fun getSyncInterval(): Long =
        SdkHelper.getPrefs(context, sdkInstance).getLong("inapp_sync_interval", DEFAULT_SYNC_INTERVAL)

    fun saveCampaigns(newCampaigns: List<JSONObject>) {
        synchronized(campaigns) {
            campaigns.clear()
            campaigns.addAll(newCampaigns)
        }
    }

    fun getCampaigns(): List<JSONObject> = synchronized(campaigns) { campaigns.toList() }

    private companion object {
        const val DEFAULT_SYNC_INTERVAL = 15 * 60 * 1000L
    }
}
