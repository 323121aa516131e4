package app.diagnostics

import android.util.Log

/** Debug traces of the condition evaluators; the message is built only when it is written. */
object Diagnostics {
    private const val TAG = "Diagnostics"

    fun log(message: () -> String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message())
        }
    }
}
