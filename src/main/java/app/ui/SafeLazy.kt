package app.ui

import android.content.Context

abstract class SafeLazy<T>(creator: (Context) -> T) {
    private var initializer: ((Context) -> T)? = creator

    /**
     * Volatile so the unsynchronised first read sees a fully published value.
     */
    @Volatile
    private var cachedValue: T? = null

    // Double-checked locking; the creator is dropped once it has produced a value
    fun getInstance(context: Context): T {
        val result = cachedValue
        if (result != null) {
            return result
        }

        synchronized(this) {
            var result = cachedValue
            if (result == null) {
                // Only the first call that finds no value passes its context. Later arguments are
                // ignored.
                result = initializer!!.invoke(context)
                cachedValue = result
                initializer = null
            }
            return result!!
        }
    }

    operator fun get(context: Context): T = getInstance(context)
}
