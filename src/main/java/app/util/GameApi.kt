package app.util

import android.content.Context
import android.os.Handler

/**
 * Entry-point helpers GamesSdk calls while it sets the SDK up.
 */
object GameApi {
    object ApiConstants {
        /**
         * Runs [block] on the context's main thread once that thread is free: it is posted to the
         * main looper, so the caller goes on first and the block runs after the current work.
         */
        fun runWhenReady(context: Context, block: () -> Unit) {
            Handler(context.mainLooper).post(block)
        }
    }
}
