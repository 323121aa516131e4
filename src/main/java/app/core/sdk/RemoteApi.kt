package app.core.sdk

import app.core.exceptions.ApiFailedException
import model.SdkInstance
import org.json.JSONObject

/**
 * An SdkInstance's requests to the engagement service. The engagement SDK is a stand-in that sends
 * nothing, and no server is set for it, so every request fails as an API failure.
 */
class RemoteApi(private val sdkInstance: SdkInstance) {
    fun execute(path: String, request: JSONObject): JSONObject {
        throw ApiFailedException("$path: no engagement server is set for ${sdkInstance.instanceMeta.instanceId}")
    }
}
