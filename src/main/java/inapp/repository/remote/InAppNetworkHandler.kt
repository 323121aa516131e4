package inapp.repository.remote

import app.core.data.Attributes
import app.core.model.SdkInstance
import org.json.JSONObject

/** Builds the in-app meta request and sends it through [InAppRemoteApi]. */
class InAppNetworkHandler(private val sdkInstance: SdkInstance, private val remoteApi: InAppRemoteApi) {
    fun fetchMeta(fetchId: String, appId: String, lastSyncTime: Long, identifiers: Attributes): JSONObject {
        val request = JSONObject()
            .put("fetch_id", fetchId)
            .put("app_id", appId)
            .put("last_sync_time", lastSyncTime)
            .put("identifiers", JSONObject(identifiers.values))
        return remoteApi.fetchMeta(request)
    }
}
