package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the children of the avatar sheet (avatar_sheet) layout, so callers can skip repeated id
 * lookups.
 */
public final class AvatarSheetBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final CardView saveButton;

    public final ImageView cancelButton;

    public final ProgressBar progressBar;

    public final RecyclerView avatarRecycler;

    /**
     * Stores the arguments as given, without checks.
     */
    public AvatarSheetBinding(ConstraintLayout root, CardView saveButton, ImageView cancelButton, ProgressBar progressBar, RecyclerView avatarRecycler) {
        this.root = root;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.avatarRecycler = avatarRecycler;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
