/*
 * Handles the server reply to an avatar change. On a 200 status it stores the new URL as the
 * default avatar and in shared preferences under the profile-image key, then reports true. Any
 * other status or a transport failure reports false and shows a short toast.
 */
package app.util

import android.content.Context
import android.widget.Toast
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AvatarUpdateCallback(
    private val avatarUrl: String,
    private val context: Context,
    private val callback: (Boolean) -> Unit
) : Callback<JSONObject> {

    override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
        // Only exactly 200 counts as success; other 2xx codes such as 204 take the failure branch.
        if (response.code() == 200) {
            try {
                MiniAppManager.utils.setDefaultAvatarUrl(avatarUrl)
                MiniAppManager.utils.putDataToSP(
                    context,
                    MiniAppManager.utils.getProfileImageKey(),
                    avatarUrl,
                    PrefType.STRING
                )
                // Success is reported only after both stores finish, so the caller can read the
                // saved URL at once.
                callback.invoke(true)
            } catch (e: Exception) {
                MiniAppManager.utils.logMessage(
                    0,
                    UtilApi.Instance.getTag(),
                    "exception updateAvatar(): ${e.message}"
                )
            }
        } else {
            callback.invoke(false)
            Toast.makeText(context, "Avatar Update Failed. Please Try Again Later.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<JSONObject>, t: Throwable) {
        callback.invoke(false)
        MiniAppManager.utils.logMessage(
            0,
            UtilApi.Instance.getTag(),
            "onFailure updateAvatar(): ${t.message}"
        )
        Toast.makeText(context, "Avatar Update Failed. Please Try Again Later", Toast.LENGTH_SHORT).show()
    }
}
