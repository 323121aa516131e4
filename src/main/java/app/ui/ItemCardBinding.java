/*
 * Holds the views of a card item: the ConstraintLayout root, the card, the icon and the title. The
 * caller passes all of them in, and nothing is looked up or checked for null. getRoot and
 * getRootLayout return the same root, the first for the ViewBinding contract and the second typed
 * as ConstraintLayout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
    public final CardView card;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final TextView title;

    public ItemCardBinding(ConstraintLayout rootLayout, CardView card, ImageView icon, TextView title) {
        this.rootLayout = rootLayout;
        this.card = card;
        this.icon = icon;
        this.title = title;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
