/*
 * Updates the username form once a validity check returns. It hides the progress bar and shows a
 * valid or invalid status message with its matching colour. It enables submit and stores the
 * checked value only when the name is valid, and disables submit otherwise.
 */
package app.ui

import androidx.core.content.ContextCompat
import app.ads.ColorRes
import app.ads.StringIds
import com.galsavik.jiogamessdk.activity.UserName
import kotlin.jvm.internal.Lambda

class UserNameStateHandler(
    @JvmField val userName: UserName,
    @JvmField val value: String
) : Lambda<Unit>(1), (Boolean?) -> Unit {

    override fun invoke(validState: Boolean?) {
        // Visibility 0 shows the status text, and 4 hides the progress bar while keeping its
        // layout space.
        userName.binding.tvUsernameStatus.setVisibility(0)
        userName.binding.progressBar.setVisibility(4)
        // A null state throws here, after the visibility changes above have already run.
        val isValid: Boolean = validState!!
        if (isValid) {
            userName.binding.tvUsernameStatus.setText(userName.resources.getString(StringIds.username_valid))
            userName.binding.tvUsernameStatus.setTextColor(ContextCompat.getColor(userName.mContext, ColorRes.username_valid_color))
            userName.enableSubmitButton()
            userName.username = value
        } else {
            userName.binding.tvUsernameStatus.setText(userName.resources.getString(StringIds.username_invalid))
            userName.binding.tvUsernameStatus.setTextColor(ContextCompat.getColor(userName.mContext, ColorRes.username_invalid_color))
            userName.disableSubmitButton()
        }
    }
}
