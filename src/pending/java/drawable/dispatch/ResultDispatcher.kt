package drawable.dispatch

import image.event.ResultEvent
import image.result.Failure
import image.result.Result
import image.result.Success

class ResultDispatcher : Dispatcher {
    private lateinit var target: DrawableTarget
    private lateinit var result: Result
    var requestId: Int = 0
        private set
    var fromCache: Boolean = false
        private set

    /**
     * Both lateinit fields must be assigned before dispatch runs, or reading them throws.
     */
    override fun dispatch() {
        val event = ResultEvent(
            drawable = target.drawable,
            drawableResolution = result.drawable,
            uri = result.request.uri,
            requestId = requestId,
            fromMemoryCache = result.let { it is Success && it.isCached },
            fromDiskCache = fromCache
        )
        // Statement when: a Result that is neither Success nor Failure reaches no callback.
        when (result) {
            is Success -> target.onSuccess(event)
            is Failure -> target.onError(event)
        }
    }
}
