/*
 * Inflates the list item layout, checks that four child views exist, and keeps the root, a
 * RecyclerView, a title and a subtitle. The first failed lookup ends the chain, and its ID is
 * named in the thrown NullPointerException.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

public final class ListItemBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public final ConstraintLayout rootView;

    public final TextView subtitleView;

    public final TextView titleView;

    public ListItemBinding(
            ConstraintLayout root,
            RecyclerView recyclerView,
            TextView titleView,
            TextView subtitleView
    ) {
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout parameters, but the root is not attached to it; the caller
        // adds the root.
        View root = inflater.inflate(LayoutIds.listItem, parent, false);

        // The image must be found for the chain to go on. id tracks the last ID tried, so a
        // missing title leaves listItemTitle in id at the throw.
        int id = IdRes.listItemImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = IdRes.listItemRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = IdRes.listItemTitle;
                TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
                if (titleView != null) {
                    id = IdRes.listItemSubtitle;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, id);
                    if (subtitleView != null) {
                        // Throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return new ListItemBinding(
                                (ConstraintLayout) root,
                                recyclerView,
                                titleView,
                                subtitleView
                        );
                    }
                }
            }
        }

        // Reached only after a null lookup; getResourceName turns the numeric ID into a readable
        // name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
