package core.utils

/** Tasks handed to a data sync. */
object Tasks {
    /** A task that does nothing: the sync runs with no extra work. */
    fun emptyTask(): Runnable = Runnable { }
}
