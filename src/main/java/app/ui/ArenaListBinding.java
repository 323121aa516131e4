package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the children of the arena list layout, so callers can skip repeated id
 * lookups.
 */
public final class ArenaListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final TextView titleText;

    public final RecyclerView recyclerView;

    /**
     * Stores the arguments as given, without checks.
     */
    public ArenaListBinding(ConstraintLayout root, TextView titleText, RecyclerView recyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
