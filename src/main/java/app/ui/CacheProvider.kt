/*
 * Creates AppDatabaseProvider.instance with the first caller's context, then returns that same
 * instance on later calls.
 */
package app.ui

import android.content.Context

class CacheProvider {
    @Synchronized
    fun getInstance(context: Context): AppDatabaseProvider? {
        if (AppDatabaseProvider.instance == null)
            AppDatabaseProvider.instance = AppDatabaseProvider(context)
        return AppDatabaseProvider.instance
    }
}
