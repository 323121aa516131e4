/*
 * Reports a profile update result on the UserName activity, with a short toast for success or a
 * long one for failure, then finishes the activity either way.
 */
package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.UserName

internal class ProfileUpdateCallback(
    private val activity: UserName
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            Toast.makeText(activity, "Profile Updated Successfully", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "Profile Update Failed. Please Try Later.", Toast.LENGTH_LONG).show()
        }
        activity.finish()
    }
}
