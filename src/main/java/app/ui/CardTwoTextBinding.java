package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card that shows two text labels.
 */
public final class CardTwoTextBinding implements ViewBinding {

    public final CardView cardRoot;
    public final ConstraintLayout contentLayout;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * Stores the views as given with no lookup or null check; the card is the root, and the two
     * texts keep their argument order.
     */
    public CardTwoTextBinding(CardView root, ConstraintLayout contentLayout,
                              TextView firstText, TextView secondText) {
        cardRoot = root;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Returns the same card as getRoot(), keeping its CardView type.
     */
    public final CardView getRootCard() {
        return cardRoot;
    }

    @Override
    public final View getRoot() {
        return cardRoot;
    }
}
