package com.galsavik.jioads.util

import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAds

/**
 * Writes to the "merc" log tag unless the SDK's log level is NONE.
 */
object AdLogger {

    @JvmStatic
    fun log(message: String) {
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", message)
        }
    }

    @JvmStatic
    fun logInfo(message: String) {
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.i("merc", message)
        }
    }

    @JvmStatic
    fun logError(message: String) {
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.e("merc", message)
        }
    }
}
