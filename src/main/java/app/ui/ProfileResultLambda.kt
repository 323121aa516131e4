/*
 * Marks the user as logged in when the result is true, then always re-renders the profile image.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.Profile
import app.util.MiniAppManager

class ProfileResultLambda(private val profile: Profile) : (Boolean) -> Unit {

    override fun invoke(loggedIn: Boolean) {
        if (loggedIn) {
            MiniAppManager.utils.setLoggedIn(true)
        }
        profile.renderProfileImage()
    }
}
