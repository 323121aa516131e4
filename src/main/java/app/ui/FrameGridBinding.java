package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds direct references to the children of the ad frame grid layout, so callers can skip repeated id
 * lookups.
 */
public final class FrameGridBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ConstraintLayout adFrame;

    public final FrameLayout adContainer;

    /**
     * Stores the arguments as given, without checks.
     */
    public FrameGridBinding(ConstraintLayout root, ConstraintLayout adFrame, FrameLayout adContainer) {
        this.root = root;
        this.adFrame = adFrame;
        this.adContainer = adContainer;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the ad frame grid layout without attaching it to parent, which only supplies layout
     * parameters, and resolves every required child by id.
     */
    public static FrameGridBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(LayoutIds.frameGrid, parent, false));
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static FrameGridBinding bind(View view) {
        int i = IdRes.adFrame;
        ConstraintLayout adFrame = ViewBindings.findChildViewById(view, i);
        if (adFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.adContainer;
        FrameLayout adContainer = ViewBindings.findChildViewById(view, i);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new FrameGridBinding((ConstraintLayout) view, adFrame, adContainer);
    }
}
