package drawable.dispatch

import image.event.ResultEvent
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class ResultDispatcher(
    private val target: DrawableTarget,
    private val result: ImageResult
) : Dispatcher {
    var requestId: Int = 0
        private set
    var fromCache: Boolean = false
        private set

    /**
     * Reports the result given at construction to its target.
     */
    override fun dispatch() {
        val event = ResultEvent(
            drawable = target.drawable,
            drawableResolution = result.drawable,
            uri = result.request.uri,
            requestId = requestId,
            fromMemoryCache = result.let { it is SuccessResult && it.isCached },
            fromDiskCache = fromCache
        )
        // Statement when: an ImageResult that is neither SuccessResult nor ErrorResult reaches no callback.
        when (result) {
            is SuccessResult -> target.onSuccess(event)
            is ErrorResult -> target.onError(event)
        }
    }
}
