package app.core.sdk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * An SdkInstance's background work: execute runs tasks one at a time in submission order;
 * executeAsync runs a task on a pool thread with no ordering.
 */
class TaskManager {
    private val serialExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val asyncExecutor: ExecutorService = Executors.newCachedThreadPool()

    fun execute(task: () -> Unit) {
        serialExecutor.execute(task)
    }

    fun executeAsync(runnable: Runnable) {
        asyncExecutor.execute(runnable)
    }
}
