/*
 * Inflates the progress card layout and checks eight child views in a fixed order. It stops at the
 * first missing view and names its ID in a NullPointerException. Found views go into the
 * constructor by position, so what each field holds is set by the argument slot the view is passed
 * in, not by the view's ID name.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

public final class ProgressCardBinding implements ViewBinding {
    /**
     * The content layout (progressCardContent) that holds the genre chips.
     */
    public final LinearLayout containerLayout;

    public final LinearLayout imageContainer;

    public final ImageView imageView;

    public final LinearLayout infoLayout;

    public final ProgressBar progressBar;

    public final CardView rootView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Arguments are stored by parameter name, so callers must pass views in this order: image,
     * infoLayout, imageContainer, progress bar, title, subtitle, and containerLayout last.
     */
    public ProgressCardBinding(
            CardView root,
            ImageView imageView,
            LinearLayout infoLayout,
            LinearLayout imageContainer,
            ProgressBar progressBar,
            TextView titleView,
            TextView subtitleView,
            LinearLayout containerLayout
    ) {
        this.rootView = root;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.infoLayout = infoLayout;
        this.imageContainer = imageContainer;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ProgressCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout parameters, but the root is not attached to it.
        View root = inflater.inflate(LayoutIds.progressCard, parent, false);

        // id is updated before each lookup so that the throw names the missing view; for example,
        // a missing progress bar leaves progressCardBar in id.
        int id = IdRes.progressCardInner;
        CardView cardView = (CardView) ViewBindings.findChildViewById(root, id);
        if (cardView != null) {
            id = IdRes.progressCardImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                // The content layout is kept as containerLayout. The constructor's infoLayout slot receives
                // the progressCardInfo view, and its imageContainer slot receives the image
                // container view, as passed below.
                id = IdRes.progressCardContent;
                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (infoLayout != null) {
                    id = IdRes.progressCardInfo;
                    LinearLayout imageContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (imageContainer != null) {
                        id = IdRes.progressCardImageContainer;
                        // progressContainer is the view with ID progressCardImageContainer, and
                        // all eight lookups must succeed before the constructor runs.
                        LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (progressContainer != null) {
                            id = IdRes.progressCardBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
                            if (progressBar != null) {
                                id = IdRes.progressCardTitle;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
                                if (titleView != null) {
                                    id = IdRes.progressCardSubtitle;
                                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (subtitleView != null) {
                                        // The root is cast to CardView, and any other root type
                                        // throws ClassCastException.
                                        return new ProgressCardBinding(
                                                (CardView) root,
                                                imageView,
                                                imageContainer,
                                                progressContainer,
                                                progressBar,
                                                titleView,
                                                subtitleView,
                                                infoLayout
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName converts id to its resource
        // name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same view as getRoot, typed as CardView.
     */
    public CardView getRootCard() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
