/*
 * Process-wide event bus. publish hands any object to a shared flow on a background coroutine, and
 * each subscriber collects events in its own scope until its returned job is cancelled.
 */
package app.sdk.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object EventBus {
    private val _events = MutableSharedFlow<Any>()

    // ✅ Background sender scope
    private val senderScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Publish event without blocking the caller
     */
    fun publish(event: Any) {
        // Emit waits for current subscribers to take the event. With no subscriber at that moment,
        // the event is dropped.
        senderScope.launch(Dispatchers.Default) {
            _events.emit(event)
        }
    }

    fun subscribe(scope: CoroutineScope, block: (Any) -> Unit): Job {
        return _events.onEach(block).launchIn(scope)
    }
}
