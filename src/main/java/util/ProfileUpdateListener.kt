package util

import org.json.JSONObject

/**
 * Result of a user profile update: the server's JSON answer, or the failure with its message and
 * HTTP code.
 */
interface ProfileUpdateListener {
    fun onResponse(json: JSONObject)

    fun onError(e: Exception?, message: String?, code: Int)
}
