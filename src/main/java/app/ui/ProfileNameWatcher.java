/*
 * Text watcher for a Profile screen that, on each change, updates the full-name indicator, stores
 * the text as the full name and refreshes the save button, in that order.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.galsavik.jiogamessdk.activity.Profile;

public final class ProfileNameWatcher implements TextWatcher {
    public final Profile profile;

    public ProfileNameWatcher(Profile profile) {
        this.profile = profile;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i;
        ProfileActivityBinding binding = this.profile.getBinding();
        // The indicator is VISIBLE (0) for any non-empty text and INVISIBLE (4) for null or empty
        // text, so it keeps its space in the layout either way.
        if (s != null && s.length() != 0) {
            i = 0;
        } else {
            i = 4;
        }
        binding.fullNameIndicator.setVisibility(i);
        this.profile.setFullName(String.valueOf(s));
        this.profile.updateSaveButton();
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
