package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds the children of the home_watch layout: the toolbar over the fragment container that the activity fills.
 */
public final class HomeWatchBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final LinearLayout root;

    public final FrameLayout fragmentContainer;

    public final Toolbar toolbarESportsHome;

    /**
     * Stores the arguments as given, without checks.
     */
    public HomeWatchBinding(LinearLayout root, FrameLayout fragmentContainer, Toolbar toolbarESportsHome) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.toolbarESportsHome = toolbarESportsHome;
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
    public static HomeWatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout without attaching it to parent, which only supplies layout parameters.
     */
    public static HomeWatchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates LayoutIds.homeWatch, attaches it to parent when attachToParent is set, and resolves every required child by id.
     */
    public static HomeWatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.homeWatch, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static HomeWatchBinding bind(View view) {
        int i = IdRes.fragmentContainer;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, i);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.toolbarESportsHome;
        Toolbar toolbarESportsHome = ViewBindings.findChildViewById(view, i);
        if (toolbarESportsHome == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new HomeWatchBinding((LinearLayout) view, fragmentContainer, toolbarESportsHome);
    }
}
