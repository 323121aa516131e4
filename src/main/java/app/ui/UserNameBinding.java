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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the children of the user name layout that UserNameBindingFactory keeps: the yes and submit
 * cards, the name field, the instruction texts and image, the loader, the saving and skip texts,
 * the title and the toolbar. The factory looks them up and checks them before it builds this
 * binding.
 */
public final class UserNameBinding implements ViewBinding {
    public final LinearLayout root;

    public final CardView btnYes;

    public final CardView btnSubmit;

    public final ConstraintLayout cl21;

    public final EditText etFullName;

    public final ImageView ivInstruction;

    public final ConstraintLayout llLoader21;

    public final ProgressBar pbLoader;

    public final TextView tvInstruction;

    public final TextView tvInstructionHead2;

    public final TextView tvSaving;

    public final TextView tvInstruction2;

    public final TextView tvSkip;

    public final TextView tvTitle;

    public final MaterialToolbar toolbarQuiz;

    /**
     * Stores the arguments as given, without checks.
     */
    public UserNameBinding(LinearLayout root, CardView btnYes, CardView btnSubmit, ConstraintLayout cl21, EditText etFullName, ImageView ivInstruction, ConstraintLayout llLoader21, ProgressBar pbLoader, TextView tvInstruction, TextView tvInstructionHead2, TextView tvSaving, TextView tvInstruction2, TextView tvSkip, TextView tvTitle, MaterialToolbar toolbarQuiz) {
        this.root = root;
        this.btnYes = btnYes;
        this.btnSubmit = btnSubmit;
        this.cl21 = cl21;
        this.etFullName = etFullName;
        this.ivInstruction = ivInstruction;
        this.llLoader21 = llLoader21;
        this.pbLoader = pbLoader;
        this.tvInstruction = tvInstruction;
        this.tvInstructionHead2 = tvInstructionHead2;
        this.tvSaving = tvSaving;
        this.tvInstruction2 = tvInstruction2;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
        this.toolbarQuiz = toolbarQuiz;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // The children of the change-username screen (UserName), which inflate and bind look up.
    public MaterialToolbar toolbarChangeUsername;
    public ImageView iconProfile;
    public TextView userNameText;
    public TextView currentGamerText;
    public CardView editButton;
    public LinearLayout currentUsernameLayout;
    public LinearLayout linearLayout;
    public ImageView crossButton;
    public EditText editTextNewUsername;
    public ImageView statusIcon;
    public LinearLayout validationView;
    public TextView messageText;
    public TextView tvUsernameStatus;
    public ProgressBar progressBar;
    public CardView submitGamerName;
    public CardView b;
    public TextView i;

    /**
     * Holds the children of the change-username screen; the fields of the other layout stay null.
     */
    public UserNameBinding(LinearLayout root, MaterialToolbar toolbarChangeUsername, ImageView iconProfile, TextView userNameText, TextView currentGamerText, CardView editButton, LinearLayout currentUsernameLayout, LinearLayout linearLayout, ImageView crossButton, EditText editTextNewUsername, ImageView statusIcon, LinearLayout validationView, TextView messageText, TextView tvUsernameStatus, ProgressBar progressBar, CardView submitGamerName, CardView b, TextView i) {
        this(root, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        this.toolbarChangeUsername = toolbarChangeUsername;
        this.iconProfile = iconProfile;
        this.userNameText = userNameText;
        this.currentGamerText = currentGamerText;
        this.editButton = editButton;
        this.currentUsernameLayout = currentUsernameLayout;
        this.linearLayout = linearLayout;
        this.crossButton = crossButton;
        this.editTextNewUsername = editTextNewUsername;
        this.statusIcon = statusIcon;
        this.validationView = validationView;
        this.messageText = messageText;
        this.tvUsernameStatus = tvUsernameStatus;
        this.progressBar = progressBar;
        this.submitGamerName = submitGamerName;
        this.b = b;
        this.i = i;
    }

    public static UserNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_user_name, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up every child of the change-username screen by id; a missing one throws a
     * NullPointerException naming it.
     */
    public static UserNameBinding bind(View rootView) {
        int id;
        id = R.id.toolbarChangeUsername;
        MaterialToolbar toolbarChangeUsername = ViewBindings.findChildViewById(rootView, id);
        if (toolbarChangeUsername == null) {
            throw missing(rootView, id);
        }
        id = R.id.iconProfile;
        ImageView iconProfile = ViewBindings.findChildViewById(rootView, id);
        if (iconProfile == null) {
            throw missing(rootView, id);
        }
        id = R.id.userNameText;
        TextView userNameText = ViewBindings.findChildViewById(rootView, id);
        if (userNameText == null) {
            throw missing(rootView, id);
        }
        id = R.id.currentGamerText;
        TextView currentGamerText = ViewBindings.findChildViewById(rootView, id);
        if (currentGamerText == null) {
            throw missing(rootView, id);
        }
        id = R.id.editButton;
        CardView editButton = ViewBindings.findChildViewById(rootView, id);
        if (editButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.currentUsernameLayout;
        LinearLayout currentUsernameLayout = ViewBindings.findChildViewById(rootView, id);
        if (currentUsernameLayout == null) {
            throw missing(rootView, id);
        }
        id = R.id.linearLayout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
            throw missing(rootView, id);
        }
        id = R.id.crossButton;
        ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
        if (crossButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.editTextNewUsername;
        EditText editTextNewUsername = ViewBindings.findChildViewById(rootView, id);
        if (editTextNewUsername == null) {
            throw missing(rootView, id);
        }
        id = R.id.statusIcon;
        ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.validationView;
        LinearLayout validationView = ViewBindings.findChildViewById(rootView, id);
        if (validationView == null) {
            throw missing(rootView, id);
        }
        id = R.id.messageText;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw missing(rootView, id);
        }
        id = R.id.tvUsernameStatus;
        TextView tvUsernameStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvUsernameStatus == null) {
            throw missing(rootView, id);
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.submitGamerName;
        CardView submitGamerName = ViewBindings.findChildViewById(rootView, id);
        if (submitGamerName == null) {
            throw missing(rootView, id);
        }
        id = R.id.b;
        CardView b = ViewBindings.findChildViewById(rootView, id);
        if (b == null) {
            throw missing(rootView, id);
        }
        id = R.id.i;
        TextView i = ViewBindings.findChildViewById(rootView, id);
        if (i == null) {
            throw missing(rootView, id);
        }
        return new UserNameBinding((LinearLayout) rootView, toolbarChangeUsername, iconProfile, userNameText, currentGamerText, editButton, currentUsernameLayout, linearLayout, crossButton, editTextNewUsername, statusIcon, validationView, messageText, tvUsernameStatus, progressBar, submitGamerName, b, i);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
