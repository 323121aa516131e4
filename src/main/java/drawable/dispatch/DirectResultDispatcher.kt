/*
 * Hands a finished coil result straight to its target. A SuccessResult's drawable goes to
 * onSuccess and an ErrorResult's drawable goes to onError. DirectFactory builds one dispatcher for
 * each target and result, and Dispatcher.Factory uses it as its default.
 */
package drawable.dispatch

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class DirectResultDispatcher(
    private val target: DrawableTarget,
    private val result: ImageResult
) : Dispatcher {
    override fun dispatch() {
        // Copying into a local lets the when smart-cast to SuccessResult or ErrorResult.
        when (val res = result) {
            is SuccessResult -> target.onSuccess(res.drawable)
            is ErrorResult -> target.onError(res.drawable)
        }
    }

    class DirectFactory : Dispatcher.Factory {
        override fun create(target: DrawableTarget, result: ImageResult): Dispatcher {
            return DirectResultDispatcher(target, result)
        }

        /**
         * The factory holds no state, so any two are equal, and hashing by class keeps hashCode
         * consistent with that.
         */
        override fun equals(other: Any?): Boolean = other is DirectFactory

        override fun hashCode(): Int = DirectFactory::class.java.hashCode()
    }
}
