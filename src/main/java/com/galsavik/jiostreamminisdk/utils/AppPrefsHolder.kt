package com.galsavik.jiostreamminisdk.utils

import android.content.Context
import app.sdk.util.PreferencesStore

/**
 * The streaming SDK's saved strings (the "JioStreamMiniSDK" preferences of PreferencesStore), under
 * the names the showcase reads and writes them by.
 */
object AppPrefsHolder {
    fun get(context: Context, key: String): String = PreferencesStore.getString(context, key)

    fun put(context: Context, key: String, value: String) = PreferencesStore.putString(context, key, value)
}
