/*
 * Buffers log records for one SDK instance and writes them to storage in batches. log hands each
 * record to a single-thread executor, addLog appends it under a lock, and every thirtieth record
 * triggers flush, which moves a snapshot into a queue. A drain task on the instance's task manager
 * then inserts queued batches until the queue is empty, and isFlushing keeps a second drain from
 * being scheduled while one is running.
 */
package core.logging

import android.content.Context
import app.core.sdk.CoreController
import logs.LogData
import logs.LogDetails
import logs.LogRecord
import model.SdkInstance
import utils.MutableValue
import utils.sdkCurrentTime
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

internal class LogBuffer(private val context: Context, private val sdkInstance: SdkInstance) {

    /**
     * Records added since the last flush; flush resets it to 0.
     */
    private var count = 0

    private val tempLogs: MutableList<LogRecord> = Collections.synchronizedList(ArrayList())

    private val lock = Any()

    private val executor = Executors.newSingleThreadExecutor()

    private val flushQueue = LinkedBlockingQueue<List<LogRecord>>()

    private val isFlushing = MutableValue(false)

    private fun addLog(level: Int, message: String, logData: List<LogData>, exception: Throwable?) {
        synchronized(lock) {
            // Blank messages are dropped and not counted.
            if (message.isBlank())
                return

            try {
                // Levels outside 0 to 5 are recorded as verbose, with the time taken from
                // sdkCurrentTime.
                tempLogs.add(
                    LogRecord(
                        getLevelNames()[level] ?: "verbose",
                        sdkCurrentTime(),
                        LogDetails(message, logData, stackTraceToString(exception))
                    )
                )
                // flush once 30 logs have been buffered
                if (++count == 30) {
                    flush()
                }
            } catch (e: Throwable) {
            }
        }
    }

    fun flush() {
        // A copy is queued so that clearing tempLogs below cannot change the queued batch.
        flushQueue.put(ArrayList(tempLogs))
        count = 0
        tempLogs.clear()
        if (!isFlushing.value) scheduleFlush()
    }

    private fun scheduleFlush() {
        try {
            sdkInstance.taskManager.executeAsync(Runnable {
                executeFlush()
            })
        } catch (e: Throwable) {
        }
    }

    private fun executeFlush() = try {
        isFlushing.value = true
        while (!flushQueue.isEmpty()) {
            val logs = flushQueue.poll()?: break
            CoreController.getStorage(context, sdkInstance).insertLogs(logs)
        }
    } catch (e: Throwable) {
    }.also {
        isFlushing.value = false
        // A batch queued after the loop's last check but before the reset above is picked up here.
        if (!flushQueue.isEmpty()) scheduleFlush()
    }

    fun log(level: Int, message: String, logData: List<LogData>, exception: Throwable?) {
        // Runs on the executor's single thread, so records are added in submission order and the
        // caller does not wait on the lock.
        executor.submit(Runnable { addLog(level, message, logData, exception) })
    }

}
