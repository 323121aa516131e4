package app.ui

abstract class SafeLazy<T>(creator: (T?) -> T) {
    private var initializer: ((T?) -> T)? = creator

    /**
     * Volatile so the unsynchronised first read sees a fully published value.
     */
    @Volatile
    private var cachedValue: T? = null

    // Double-checked locking; the creator is dropped once it has produced a value
    fun getInstance(receiver: T?): T? {
        val result = cachedValue
        if (result != null) {
            return result
        }

        synchronized(this) {
            var result = cachedValue
            if (result == null) {
                // Only the first call that finds no value passes its receiver. Later arguments are
                // ignored.
                result = initializer!!.invoke(receiver)
                cachedValue = result
                initializer = null
            }
            return result
        }
    }
}
