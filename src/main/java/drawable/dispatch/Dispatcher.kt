package drawable.dispatch

import coil.request.ImageResult

interface Dispatcher {
    fun dispatch()

    /**
     * Builds one dispatcher for each target and result pair.
     */
    interface Factory {
        fun create(target: DrawableTarget, result: ImageResult): Dispatcher

        companion object {
            // Default factory that hands the result's drawable straight to the target
            @JvmField
            val factory: Factory = DirectResultDispatcher.DirectFactory()
        }
    }
}
