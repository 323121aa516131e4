package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

    /**
     * Inflates R.layout.arena_list without attaching it to parent, which only supplies layout params.
     */
    public static ArenaListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.arena_list, parent, false));
    }

    /**
     * Resolves every child by id; a missing one names its id in the exception.
     */
    public static ArenaListBinding bind(View view) {
        return new ArenaListBinding((ConstraintLayout) view, child(view, R.id.titleText), child(view, R.id.recyclerView));
    }

    private static <T extends View> T child(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
