package app.core.utils

/** The clock the in-app sync compares sync times against. */
object TimeUtils {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
