package app.core.sdk

import android.content.Context
import android.content.SharedPreferences
import model.SdkInstance
import org.json.JSONObject

/** An SdkInstance's storage, remote API, preferences and stored user identity. */
object SdkHelper {
    fun getLocalStorage(context: Context, sdkInstance: SdkInstance): CoreStorage =
        CoreController.getStorage(context, sdkInstance)

    fun getRemoteApi(context: Context, sdkInstance: SdkInstance): RemoteApi = RemoteApi(sdkInstance)

    /** The instance's own preferences file. */
    fun getPrefs(context: Context, sdkInstance: SdkInstance): SharedPreferences =
        context.getSharedPreferences("pref_core_${sdkInstance.instanceMeta.instanceId}", Context.MODE_PRIVATE)

    /** The stored user id, or null when none is stored. */
    fun getUid(context: Context, sdkInstance: SdkInstance): String? = getPrefs(context, sdkInstance).getString("uid", null)

    /** The stored user identities (name to value), or null when none are stored. */
    fun getUserIdentities(context: Context, sdkInstance: SdkInstance): Map<String, String>? {
        val stored = getPrefs(context, sdkInstance).getString("user_identities", null) ?: return null
        val json = JSONObject(stored)
        return json.keys().asSequence().associateWith { json.getString(it) }
    }
}
