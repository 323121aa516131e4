package utils

/** A value that one thread sets and others read (LogBuffer's isFlushing). */
class MutableValue<T>(@Volatile var value: T)
