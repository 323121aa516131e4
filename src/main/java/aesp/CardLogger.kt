/*
 * Writes messages to the session log at level 1, tagged with this class's simple name. A factory
 * object creates instances, and a nested interface declares dismiss, toggle and retry callbacks.
 */
package aesp

import session.SessionStore

class CardLogger {
    private val tag = CardLogger::class.java.simpleName

    object CardLoggerFactory {
        fun create(): CardLogger {
            return CardLogger()
        }
    }

    fun log(message: String) {
        SessionStore.log(1, tag, message)
    }

    interface CardLoggerListener {
        fun onDismiss()
        fun onToggle(visible: Boolean)
        fun onRetry()
    }
}
