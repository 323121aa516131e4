package com.galsavik.jioads.utils

import android.content.SharedPreferences
import org.json.JSONObject
import java.io.File

/**
 * The exception's class and message, for logs.
 */
fun Exception.describe(): String = "${javaClass.simpleName}: $message"

/**
 * The path of the file this URL was cached to, when it is still on the device and not expired.
 * Entries are kept under the folder name (or the fallback folder, or the URL without its query)
 * as {"path", "expiry"}.
 */
fun String.getCachedPath(prefs: SharedPreferences, folderName: String?, fallbackFolder: String?): String? {
    val folder = if (!folderName.isNullOrEmpty()) folderName
    else if (!fallbackFolder.isNullOrEmpty()) fallbackFolder
    else substringBefore("?")
    val stored = prefs.getString(folder, null) ?: return null
    return try {
        val entry = JSONObject(stored)
        val path = entry.optString("path")
        val expiry = entry.optLong("expiry")
        if (path.isNotEmpty() && File(path).exists() && expiry > System.currentTimeMillis()) {
            path
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Records that the file at path holds the media of the folder until expiryTime (milliseconds since
 * the epoch).
 */
fun saveCachedFile(path: String, expiryTime: Long, prefs: SharedPreferences, folder: String) {
    val entry = JSONObject()
    entry.put("path", path)
    entry.put("expiry", expiryTime)
    prefs.edit().putString(folder, entry.toString()).apply()
}
