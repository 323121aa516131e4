package app.util

import com.google.gson.reflect.TypeToken

/**
 * TypeToken for reading a List<String> from JSON.
 */
internal class SyncListTypeToken : TypeToken<List<String>>()
