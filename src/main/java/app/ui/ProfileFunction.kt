/*
 * Invoked with a login flag and a Long, it enables or disables the profile's action button. The
 * Long is ignored. When the user is logged out, a visible overlay takes taps and sends them to the
 * username-change screen, filled from the profile's fields.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.Profile
import app.util.Navigator

class ProfileFunction(val profile: Profile) : (Boolean, Long) -> Unit {
    override fun invoke(isLoggedIn: Boolean, downloadId: Long) {
        setActionsEnabled(isLoggedIn)
    }

    fun setActionsEnabled(isLoggedIn: Boolean) {
        profile.binding.actionButton.isFocusable = isLoggedIn
        profile.binding.actionButton.isEnabled = isLoggedIn
        // Dims the disabled button to 60% opacity so the user can still see it.
        profile.binding.actionButton.alpha = if (isLoggedIn) 1.0f else 0.6f
        if (!isLoggedIn) {
            profile.binding.disabledOverlay.visibility = View.VISIBLE
            // The overlay sits above the disabled button and catches its taps, then opens the
            // username-change screen with the gamer name, full name, date of birth and gender.
            profile.binding.disabledOverlay.setOnClickListener { Companion.onProfileClick(profile, it) }
        } else {
            // Hiding the overlay is enough when the user is logged in. Its listener stays attached
            // but can no longer receive taps.
            profile.binding.disabledOverlay.visibility = View.GONE
        }
    }

    companion object {
        fun onProfileClick(profile: Profile, view: View?) {
            Navigator.toArenaChangeUsername(
                profile, profile.gamerName,
                profile.fullName, profile.dob,
                profile.gender
            )
        }
    }
}
