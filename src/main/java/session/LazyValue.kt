package session

open class LazyValue<T, A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile
    private var value: T? = null

    /**
     * Only the first successful call's argument is used, and later for_what values are ignored.
     */
    fun getOrCreate(for_what: A): T {
        // Double-checked locking; the creator is dropped once the value exists.
        return value ?: synchronized(lock = this) {
            value ?: creator!!.invoke(for_what).also {
                value = it
                creator = null
            }
        }
    }
}
