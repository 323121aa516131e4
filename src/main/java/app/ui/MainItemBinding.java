package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds the children of a home section row (main_item) that MainItemViewHolder fills: the title and its header layout, the see-all button, the items list and the bottom divider.
 */
public final class MainItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final LinearLayout root;

    public final TextView titleText;

    public final ConstraintLayout titleLayout;

    public final TextView seeAllButton;

    public final RecyclerView itemsRecyclerView;

    public final View bottomDivider;

    /**
     * Stores the arguments as given, without checks.
     */
    public MainItemBinding(LinearLayout root, TextView titleText, ConstraintLayout titleLayout, TextView seeAllButton, RecyclerView itemsRecyclerView, View bottomDivider) {
        this.root = root;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.seeAllButton = seeAllButton;
        this.itemsRecyclerView = itemsRecyclerView;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout with no parent.
     */
    public static MainItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout without attaching it to parent, which only supplies layout parameters.
     */
    public static MainItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates LayoutIds.mainItem, attaches it to parent when attachToParent is set, and resolves every required child by id.
     */
    public static MainItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.mainItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static MainItemBinding bind(View view) {
        int i = IdRes.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, i);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.titleLayout;
        ConstraintLayout titleLayout = ViewBindings.findChildViewById(view, i);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.seeAllButton;
        TextView seeAllButton = ViewBindings.findChildViewById(view, i);
        if (seeAllButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.itemsRecyclerView;
        RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(view, i);
        if (itemsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(view, i);
        if (bottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new MainItemBinding((LinearLayout) view, titleText, titleLayout, seeAllButton, itemsRecyclerView, bottomDivider);
    }
}
