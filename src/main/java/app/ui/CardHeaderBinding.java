/*
 * Holds the views of a card header: a CardView root, an image, an inner ConstraintLayout and a
 * title text. It only stores the references passed to its constructor, and getRootCard and getRoot
 * both return the same root card.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardHeaderBinding implements ViewBinding {
    public final ConstraintLayout containerLayout;

    public final ImageView imageView;

    public final CardView rootView;

    public final TextView titleView;

    public CardHeaderBinding(
            CardView root,
            ImageView imageView,
            ConstraintLayout containerLayout,
            TextView titleView
    ) {
        this.rootView = root;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }

    public CardView getRootCard() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
