package com.galsavik.jioads.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The ads SDK's shared preferences, by file name.
 */
object PreferenceHelper {

    @JvmStatic
    fun getPreferences(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getSharedPreferences(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Reads key from the file name; the type of defaultValue says which getter is used, and null is
     * returned when the key is absent.
     */
    @JvmStatic
    fun readPreference(context: Context, name: String, mode: Int, defaultValue: Any?, key: String): Any? {
        val prefs = context.getSharedPreferences(name, mode)
        if (!prefs.contains(key)) {
            return null
        }
        return when (defaultValue) {
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            else -> prefs.all[key]
        }
    }

    @JvmStatic
    fun writePreference(context: Context, name: String, mode: Int, value: Any?, key: String) {
        val editor = context.getSharedPreferences(name, mode).edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
