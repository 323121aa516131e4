package inapp.repository

import app.core.data.Attributes
import app.core.model.SdkInstance
import inapp.repository.local.InAppStorage
import inapp.repository.remote.InAppNetworkHandler
import org.json.JSONObject

/**
 * An instance's in-app meta sync: syncMeta fetches the meta, fetchCampaigns takes its campaigns and
 * processCampaigns stores them.
 */
class InAppController(
    private val storage: InAppStorage,
    private val networkHandler: InAppNetworkHandler,
    private val sdkInstance: SdkInstance
) {
    private var meta: JSONObject? = null
    private var campaigns: List<JSONObject> = emptyList()

    val lastSyncTime: Long
        get() = storage.getLastSyncTime()

    val syncInterval: Long
        get() = storage.getSyncInterval()

    fun syncMeta(fetchId: String, appId: String, lastSyncTime: Long, identifiers: Attributes) {
        meta = networkHandler.fetchMeta(fetchId, appId, lastSyncTime, identifiers)
    }

    fun fetchCampaigns() {
        val array = meta?.optJSONArray("campaigns")
        campaigns = if (array == null) emptyList() else (0 until array.length()).mapNotNull { array.optJSONObject(it) }
    }

    fun processCampaigns() {
        storage.saveCampaigns(campaigns)
    }
}
