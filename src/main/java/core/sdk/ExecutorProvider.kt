package core.sdk

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The SDK's shared worker threads. */
object ExecutorProvider {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun executor(): ExecutorService = executor
}
