/*
 * Groups a notification payload with its NotificationCompat builder and the Intent to use when the
 * notification is clicked.
 */
package app.push

import android.content.Intent
import androidx.core.app.NotificationCompat
import notification.NotificationPayload

internal class ClickPayload(
	val payload: NotificationPayload,
	val notificationBuilder: NotificationCompat.Builder,
	val clickIntent: Intent,
)
