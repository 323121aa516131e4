/*
 * Finishes a profile save on the Profile screen. It resets the progress bar and save button in
 * every case, shows a toast for the result and, on success, stores the profile fields and
 * refreshes the button.
 */
package app.ui

import android.view.View
import android.widget.Toast
import com.galsavik.jiogamessdk.activity.Profile
import app.util.MiniAppManager
import kotlin.jvm.internal.Lambda

/**
 * Handles the result of a profile update and stores the new values on success.
 */
class ProfileUpdateHandler(
    val profile: Profile
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        profile.binding.progressBar.visibility = View.INVISIBLE
        profile.binding.saveButton.isEnabled = true
        if (result) {
            Toast.makeText(profile, "Profile Updated..", Toast.LENGTH_SHORT).show()
            val utils = MiniAppManager.utils
            // Each profile value goes to its own setter as written: gamerName, fullName, dob, then
            // gender.
            utils.setLastGameId(profile.gamerName)
            utils.setPendingGameUrl(profile.fullName)
            utils.setSelectedGameId(profile.dob)
            utils.setCachedRegion(profile.gender)
            profile.updateSaveButton()
            // The screen only closes itself when it was opened from "subscription".
            if (profile.sourceScreen == "subscription") {
                profile.finish()
            }
        } else {
            Toast.makeText(profile, "Profile Update Failed. Please Try Later..", Toast.LENGTH_SHORT).show()
        }
    }
}
