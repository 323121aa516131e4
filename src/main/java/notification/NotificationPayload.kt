package notification

import android.os.Bundle

/**
 * A push notification's payload as it arrived.
 */
class NotificationPayload(val payload: Bundle)
