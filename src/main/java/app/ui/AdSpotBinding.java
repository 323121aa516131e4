/*
 * Wraps one inflated ad-spot layout and keeps its root and three FrameLayout containers as typed
 * fields. inflate inflates the layout without attaching it and casts the root to ConstraintLayout.
 * It then looks up the three containers in order, and the first one it cannot find aborts with a
 * NullPointerException naming that id, so a binding returned by inflate never holds a null view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.IdRes;
import app.ads.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdSpotBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * inflate passes the root layout as both root and rootLayout, so these two fields refer to one
     * object.
     */
    public final ConstraintLayout rootLayout;

    public final FrameLayout nativeContainer;

    public final FrameLayout nativeContainerSmall;

    public final FrameLayout nativeContainerSmartlook;

    public AdSpotBinding(ConstraintLayout root, ConstraintLayout rootLayout, FrameLayout nativeContainer,
            FrameLayout nativeContainerSmall, FrameLayout nativeContainerSmartlook) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.nativeContainer = nativeContainer;
        this.nativeContainerSmall = nativeContainerSmall;
        this.nativeContainerSmartlook = nativeContainerSmartlook;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static AdSpotBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutIds.adSpot, parent, false);
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any container is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = IdRes.nativeContainer;
        FrameLayout nativeContainer = ViewBindings.findChildViewById(view, i);
        if (nativeContainer != null) {
            i = IdRes.nativeContainerSmall;
            FrameLayout nativeContainerSmall = ViewBindings.findChildViewById(view, i);
            if (nativeContainerSmall != null) {
                i = IdRes.nativeContainerSmartlook;
                FrameLayout nativeContainerSmartlook = ViewBindings.findChildViewById(view, i);
                if (nativeContainerSmartlook != null) {
                    return new AdSpotBinding(constraintLayout, constraintLayout, nativeContainer, nativeContainerSmall, nativeContainerSmartlook);
                }
            }
        }
        // Reached only after a lookup returns null, with i still on that id; for example, a
        // missing nativeContainerSmall leaves i equal to IdRes.nativeContainerSmall.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
