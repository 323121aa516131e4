/*
 * Handles a challenge score response: a 200 with a body goes to ResponseBodyHandler, and a 401
 * blanks the saved arena token and may reload the challenge.
 */
package app.ui

import android.widget.Toast
import app.util.MiniAppManager
import retrofit2.Response

internal class AuthResponseHandler(val owner: ChallengeScoreFragment) : kotlin.jvm.functions.Function1<Any?, Unit> {
	override fun invoke(p1: Any?): Unit {
		val response = p1 as Response<*>?
		if (response == null) { return Unit }

		val responseCode = response.code()
		val data = response.body()
		if (responseCode == 200 && data != null) {
			val authToken = response.body()
			if (authToken != null) {
				ResponseBodyHandler.handle(authToken)
			} else {
				Toast.makeText(owner.getContext(), "Something went wrong, Please try again latter!!", Toast.LENGTH_SHORT).show()
			}
		} else if (response.code() == 401) {
			val context = owner.getContext()
			if (context != null) { MiniAppManager.putDataToSP(context, MiniAppManager.getArenaTokenKey(), "", MiniAppManager.PrefType.STRING) }
			val retryCount = owner.retryCount
			// Reload only when retryCount is 1; the increment makes it 2, so a repeated 401 does
			// not reload again.
			if (retryCount == 1) {
				owner.retryCount = retryCount + 1
				owner.loadChallenge()
			}
		}
		return Unit
	}
}
