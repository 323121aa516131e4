package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the children of the profile screen (Profile): the toolbar, the avatar and its button, the gamer name,
 * full name, date of birth and gender fields with their indicators, the save card and progress bar, the
 * privacy and terms links, the logo, the version label and the snackbar anchor.
 */
public final class ProfileActivityBinding implements ViewBinding {
    public final LinearLayout root;

    public final MaterialToolbar toolbarProfileNew;

    public final ImageView profileImageView;

    public final ImageView avatarButton;

    public final View actionButton;

    public final View disabledOverlay;

    public final EditText editTextUsername;

    public final View usernameIndicator;

    public final EditText editTextFullName;

    public final View fullNameIndicator;

    public final EditText editTextDob;

    public final View dobIndicator;

    public final TextView textGender;

    public final ImageView imaViewArrowGender;

    public final View genderIndicator;

    public final CardView saveButton;

    public final ProgressBar progressBar;

    public final TextView privacyButton;

    public final TextView termsButton;

    public final ImageView imaViewLogo;

    public final TextView versionLabel;

    public final CoordinatorLayout snackbarAnchor;

    /**
     * Stores the arguments as given, without checks.
     */
    public ProfileActivityBinding(LinearLayout root, MaterialToolbar toolbarProfileNew, ImageView profileImageView, ImageView avatarButton, View actionButton, View disabledOverlay, EditText editTextUsername, View usernameIndicator, EditText editTextFullName, View fullNameIndicator, EditText editTextDob, View dobIndicator, TextView textGender, ImageView imaViewArrowGender, View genderIndicator, CardView saveButton, ProgressBar progressBar, TextView privacyButton, TextView termsButton, ImageView imaViewLogo, TextView versionLabel, CoordinatorLayout snackbarAnchor) {
        this.root = root;
        this.toolbarProfileNew = toolbarProfileNew;
        this.profileImageView = profileImageView;
        this.avatarButton = avatarButton;
        this.actionButton = actionButton;
        this.disabledOverlay = disabledOverlay;
        this.editTextUsername = editTextUsername;
        this.usernameIndicator = usernameIndicator;
        this.editTextFullName = editTextFullName;
        this.fullNameIndicator = fullNameIndicator;
        this.editTextDob = editTextDob;
        this.dobIndicator = dobIndicator;
        this.textGender = textGender;
        this.imaViewArrowGender = imaViewArrowGender;
        this.genderIndicator = genderIndicator;
        this.saveButton = saveButton;
        this.progressBar = progressBar;
        this.privacyButton = privacyButton;
        this.termsButton = termsButton;
        this.imaViewLogo = imaViewLogo;
        this.versionLabel = versionLabel;
        this.snackbarAnchor = snackbarAnchor;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.profile_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up every child by id; a missing one throws a NullPointerException naming it.
     */
    public static ProfileActivityBinding bind(View rootView) {
        int id;
        id = R.id.toolbarProfileNew;
        MaterialToolbar toolbarProfileNew = ViewBindings.findChildViewById(rootView, id);
        if (toolbarProfileNew == null) {
            throw missing(rootView, id);
        }
        id = R.id.profileImageView;
        ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
        if (profileImageView == null) {
            throw missing(rootView, id);
        }
        id = R.id.avatarButton;
        ImageView avatarButton = ViewBindings.findChildViewById(rootView, id);
        if (avatarButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.actionButton;
        View actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.disabledOverlay;
        View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
        if (disabledOverlay == null) {
            throw missing(rootView, id);
        }
        id = R.id.editTextUsername;
        EditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
        if (editTextUsername == null) {
            throw missing(rootView, id);
        }
        id = R.id.usernameIndicator;
        View usernameIndicator = ViewBindings.findChildViewById(rootView, id);
        if (usernameIndicator == null) {
            throw missing(rootView, id);
        }
        id = R.id.editTextFullName;
        EditText editTextFullName = ViewBindings.findChildViewById(rootView, id);
        if (editTextFullName == null) {
            throw missing(rootView, id);
        }
        id = R.id.fullNameIndicator;
        View fullNameIndicator = ViewBindings.findChildViewById(rootView, id);
        if (fullNameIndicator == null) {
            throw missing(rootView, id);
        }
        id = R.id.editTextDob;
        EditText editTextDob = ViewBindings.findChildViewById(rootView, id);
        if (editTextDob == null) {
            throw missing(rootView, id);
        }
        id = R.id.dobIndicator;
        View dobIndicator = ViewBindings.findChildViewById(rootView, id);
        if (dobIndicator == null) {
            throw missing(rootView, id);
        }
        id = R.id.textGender;
        TextView textGender = ViewBindings.findChildViewById(rootView, id);
        if (textGender == null) {
            throw missing(rootView, id);
        }
        id = R.id.imaViewArrowGender;
        ImageView imaViewArrowGender = ViewBindings.findChildViewById(rootView, id);
        if (imaViewArrowGender == null) {
            throw missing(rootView, id);
        }
        id = R.id.genderIndicator;
        View genderIndicator = ViewBindings.findChildViewById(rootView, id);
        if (genderIndicator == null) {
            throw missing(rootView, id);
        }
        id = R.id.saveButton;
        CardView saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.privacyButton;
        TextView privacyButton = ViewBindings.findChildViewById(rootView, id);
        if (privacyButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.termsButton;
        TextView termsButton = ViewBindings.findChildViewById(rootView, id);
        if (termsButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.imaViewLogo;
        ImageView imaViewLogo = ViewBindings.findChildViewById(rootView, id);
        if (imaViewLogo == null) {
            throw missing(rootView, id);
        }
        id = R.id.versionLabel;
        TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
        if (versionLabel == null) {
            throw missing(rootView, id);
        }
        id = R.id.snackbarAnchor;
        CoordinatorLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
        if (snackbarAnchor == null) {
            throw missing(rootView, id);
        }
        return new ProfileActivityBinding((LinearLayout) rootView, toolbarProfileNew, profileImageView, avatarButton, actionButton, disabledOverlay, editTextUsername, usernameIndicator, editTextFullName, fullNameIndicator, editTextDob, dobIndicator, textGender, imaViewArrowGender, genderIndicator, saveButton, progressBar, privacyButton, termsButton, imaViewLogo, versionLabel, snackbarAnchor);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
