package inapp.manager

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object DelayedTaskScheduler {
    /**
     * A single thread runs all tasks, so one long task delays every later one.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Schedules a task to run after a delay given in seconds.
     */
    fun schedule(delaySeconds: Long, task: Runnable): ScheduledFuture<*> {
        return executor.schedule(task, delaySeconds, TimeUnit.SECONDS)
    }
}
