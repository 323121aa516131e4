/*
 * Handles a JSON avatar response by choosing one image id, storing it on the sheet with its size
 * name and the response's avatarId, then logging the choice and refreshing the sheet.
 */
package app.ui

import app.util.MiniAppManager
import org.json.JSONObject

class AvatarUrlHandler(private val viewModel: AvatarSheetFragment) :
    (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        applyAvatarResponse(json)
    }

    /** Takes the first available avatar size, stores it and refreshes the avatars. */
    private fun applyAvatarResponse(json: JSONObject) {
        // Sizes are tried in the order 100X100, 150X150, 200X200, so 100X100 wins when several are
        // present; with none, avatarId becomes empty and avatarName keeps its previous value.
        viewModel.avatarId =
            when {
                json.has("100X100") -> {
                    viewModel.avatarName = "100X100"
                    json.getString("100X100") ?: ""
                }
                json.has("150X150") -> {
                    viewModel.avatarName = "150X150"
                    json.getString("150X150") ?: ""
                }
                json.has("200X200") -> {
                    viewModel.avatarName = "200X200"
                    json.getString("200X200") ?: ""
                }
                else -> ""
            }
        // org.json getString throws JSONException when avatarId is absent, so the log and refresh
        // below are then skipped.
        viewModel.avatarImage = json.getString("avatarId")
        MiniAppManager.utils.logMessage(
            1,
            viewModel.TAG,
            "selectedImage:${viewModel.avatarId}"
        )
        viewModel.refresh()
    }
}
