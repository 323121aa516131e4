package inapp.repository.remote

import app.core.model.SdkInstance
import app.core.sdk.RemoteApi
import org.json.JSONObject

/** The in-app module's requests, sent through the instance's remote API. */
class InAppRemoteApi(private val sdkInstance: SdkInstance, private val remoteApi: RemoteApi) {
    fun fetchMeta(request: JSONObject): JSONObject = remoteApi.execute("inapp/meta", request)
}
