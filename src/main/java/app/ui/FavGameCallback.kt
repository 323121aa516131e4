/*
 * Retrofit callback that only writes log lines for a favourite-game request and changes no state.
 */
package app.ui

import android.util.Log
import app.util.MiniAppManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Logs the outcome of a request adding a game to the favourites.
 */
class FavGameCallback : Callback<Any> {
	override fun onResponse(call: Call<Any>, response: Response<Any>) {
		val responseCode = response.code()
		// Only HTTP 200 counts as success, so any other code, including other 2xx codes, logs the
		// "!= 200" message.
		if (responseCode == 200) {
			MiniAppManager.logMessage(
				Log.DEBUG,
				FavGameCallback::class.java.simpleName,
				"added to fav game reversed"
			)
		} else {
			MiniAppManager.logMessage(
				Log.DEBUG,
				FavGameCallback::class.java.simpleName,
				"add to fav != 200"
			)
		}
	}

	/**
	 * Network or conversion failures log at level 0 instead of Log.DEBUG.
	 */
	override fun onFailure(call: Call<Any>, t: Throwable) {
		MiniAppManager.logMessage(
			0,
			FavGameCallback::class.java.simpleName,
			"added to fav game failure"
		)
	}
}
