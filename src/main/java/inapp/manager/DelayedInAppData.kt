/*
 * Holds an InAppPayload together with the ScheduledFuture of a task.
 */
package inapp.manager

import java.util.concurrent.ScheduledFuture
import inapp.model.InAppPayload

data class DelayedInAppData(val payload: InAppPayload, val scheduledFuture: ScheduledFuture<*>)
