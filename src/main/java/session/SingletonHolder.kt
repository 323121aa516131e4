package session

/** A LazyValue read as a singleton: the instance made from the first argument given. */
open class SingletonHolder<T, A>(creator: (A) -> T) : LazyValue<T, A>(creator) {
    fun getInstance(arg: A): T = getOrCreate(arg)

    fun get(arg: A): T = getOrCreate(arg)
}
