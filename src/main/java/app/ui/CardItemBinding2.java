/*
 * Holds the views of a card item whose root is a CardView, with a constraint layout and one text
 * label. There is no inflate or bind method here, so a caller must find the views itself and pass
 * them in.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Card-style item binding with a single text label.
 */
public final class CardItemBinding2 implements ViewBinding {

    public final CardView cardRoot;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;

    public CardItemBinding2(CardView root, ConstraintLayout contentLayout, TextView titleText) {
        cardRoot = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    /**
     * Returns the same CardView that getRoot returns, typed as CardView so callers need no cast.
     */
    public final CardView getRootCard() {
        return cardRoot;
    }

    @Override
    public final View getRoot() {
        return cardRoot;
    }
}
