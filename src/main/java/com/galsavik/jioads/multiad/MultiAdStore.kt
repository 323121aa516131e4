package com.galsavik.jioads.multiad

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.StackTraceStringHelper
import com.galsavik.jioads.util.PreferenceHelper
import com.galsavik.jioads.util.Utility
import java.util.concurrent.Executors
import org.json.JSONObject

object MultiAdStore {
    private val multiAdExecutor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun storeMultiAd(context: Context, adspotId: String, key: String, data: String?) {
        val message = adspotId + ": " + "storing multi ad for: " + key
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
        val executor =
            multiAdExecutor
        // The write runs on a shared single-thread executor, so this returns before anything is
        // saved, and stores run in the order they are made.
        executor.submit(Runnable {
            saveMultiAdToPrefs(context, key, data, adspotId)
        })
    }

    /**
     * This method saves the multi-ad data in preferences.
     * @param context The context in which the method is called.
     * @param key The preferences key for the multi-ad data.
     * @param data The multi-ad data.
     * @param adspotId The identifier for the ad spot.
     */
    private fun saveMultiAdToPrefs(context: Context, key: String, data: String?, adspotId: String) {
        try {
            val prefs =
                PreferenceHelper.getPreferences(
                    context,
                    "multiad_pref"
                )
                // The raw data is written before it is parsed, so it stays stored even when it is
                // not valid JSON.
                prefs.edit()
                .putString(key, data).apply()
            if (data != null) {
                val jsonObject = JSONObject(data)
                if (jsonObject.has("config")) {
                    val configJsonObject: JSONObject = jsonObject.getJSONObject("config")
                    // An absent or empty "loc" leaves any earlier stored "loc" in place.
                    if (configJsonObject.has("loc") && !TextUtils.isEmpty(
                            configJsonObject.getString("loc")
                        )
                    ) {
                        prefs.edit()
                            .putString("loc", (configJsonObject.getString("loc"))).apply()
                    }
                }
            }
        } catch (e: Exception) {
            // Parse and storage errors are only logged, never rethrown to the caller.
            val builder = StringBuilder().append(adspotId).append(": " + "Error while storing multiAd data: ")
            val message = StackTraceStringHelper.appendStackTrace(Utility, e, builder, "message")
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.e("merc", message)
            }
        }
    }
}
