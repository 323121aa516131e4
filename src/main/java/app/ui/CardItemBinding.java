/*
 * Inflates the card item layout and checks, one after another, that seven child views exist,
 * keeping the root plus two images and two texts. The first missing view stops the chain, and its
 * ID is named in the thrown NullPointerException.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

public final class CardItemBinding implements ViewBinding {
    public final ImageView imageView;

    public final ImageView imageView2;

    public final ConstraintLayout rootView;

    public final TextView subtitleView;

    public final TextView titleView;

    public CardItemBinding(
            ConstraintLayout root,
            ImageView imageView,
            ImageView imageView2,
            TextView titleView,
            TextView subtitleView
    ) {
        this.rootView = root;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Inflated with no parent and not attached, so the caller must add the returned root to a view
     * hierarchy itself.
     */
    public static CardItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.cardItem, null, false);

        // id always holds the ID of the lookup last tried, so when the chain breaks it names the
        // missing view. Example: if the second image is absent, id is cardItemSecondImage when
        // control reaches the throw.
        int id = IdRes.cardItemBackground;
        View card = ViewBindings.findChildViewById(root, id);
        if (card != null) {
            id = IdRes.cardItemImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                id = IdRes.cardItemSecondImage;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, id);
                if (imageView2 != null) {
                    id = IdRes.cardItemFrame;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
                    if (frameLayout != null) {
                        id = IdRes.cardItemCard;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(root, id);
                        if (cardView != null) {
                            id = IdRes.cardItemTitle;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
                            if (titleView != null) {
                                id = IdRes.cardItemSubtitle;
                                TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, id);
                                if (subtitleView != null) {
                                    // The cast throws ClassCastException if the layout's root is
                                    // not a ConstraintLayout.
                                    return new CardItemBinding(
                                            (ConstraintLayout) root,
                                            imageView,
                                            imageView2,
                                            titleView,
                                            subtitleView
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its readable resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view as getRoot, typed as ConstraintLayout.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
