package drawable.dispatch

import image.result.Failure
import image.result.Result
import image.result.Success

class DirectResultDispatcher(
    private val target: DrawableTarget,
    private val result: Result
) : Dispatcher {
    override fun dispatch() {
        // Copying into a local lets the when smart-cast to Success or Failure.
        when (val res = result) {
            is Success -> target.onSuccess(res.drawable)
            is Failure -> target.onError(res.drawable)
        }
    }

    class DirectFactory : Dispatcher.Factory {
        override fun create(target: DrawableTarget, result: Result): Dispatcher {
            return DirectResultDispatcher(target, result)
        }

        /**
         * The factory holds no state, so all instances are equal and share one hash code.
         */
        override fun equals(other: Any?): Boolean = other is DirectFactory

        override fun hashCode(): Int = DirectFactory::class.java.hashCode()
    }
}
