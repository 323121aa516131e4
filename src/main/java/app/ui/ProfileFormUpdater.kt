package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.Profile
import app.util.MiniAppManager

/**
 * Result of the profile fetch started in Profile.onResume: fills the form from the values the fetch
 * stored (gamer name, full name, date of birth, gender) and marks the initial load complete.
 */
class ProfileFormUpdater(private val profile: Profile) : (Boolean) -> Unit {
    override fun invoke(fetched: Boolean) {
        val binding = profile.binding
        binding.progressBar.visibility = View.INVISIBLE
        if (fetched) {
            val utils = MiniAppManager.utils
            profile.gamerName = utils.getLastGameId()
            profile.fullName = utils.getPendingGameUrl()
            profile.dob = utils.getSelectedGameId()
            profile.gender = utils.getCachedRegion()
            binding.editTextUsername.setText(profile.gamerName)
            binding.editTextFullName.setText(profile.fullName)
            binding.editTextDob.setText(profile.dob)
            profile.updateGenderLabel()
            profile.updateFieldIndicators()
        }
        profile.isLoaded = true
        profile.updateSaveButton()
    }
}
