/*
 * Ignores the response, even a null one, and asks the owning dialog to submit if needed.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import retrofit2.Response

class RefreshHandler(private val owner: PostScoreDialog) : Lambda<Unit>(1), Function1<Response<*>?, Unit> {
    override fun invoke(response: Response<*>?) { owner.submitIfNeeded() }
}
