/*
 * Looks up the child views of a two-label card layout by id and wraps them in one holder. inflate
 * always inflates detached and adds the root to parent itself only when asked, then hands the root
 * to bind. bind finds the constraint layout, then the first and then the second text view, and
 * throws on the first lookup that finds nothing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Binding for a card that shows two text labels.
 */
public final class CardTwoTextBinding implements ViewBinding {

    public final CardView cardRoot;
    public final ConstraintLayout contentLayout;
    public final TextView firstText;
    public final TextView secondText;

    public CardTwoTextBinding(CardView root, ConstraintLayout contentLayout,
                              TextView firstText, TextView secondText) {
        cardRoot = root;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public final CardView getRootCard() {
        return cardRoot;
    }

    @Override
    public final View getRoot() {
        return cardRoot;
    }

    /**
     * Inflates the two-text card; parent only supplies layout params unless attachToParent is true.
     */
    public static CardTwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, because addView below does that. For
        // the same reason, parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.cardTwoText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated card; id holds the lookup in progress, so a missing view is named in the exception.
     */
    public static CardTwoTextBinding bind(View view) {
        int id = IdRes.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = IdRes.firstText;
            TextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText != null) {
                id = IdRes.secondText;
                TextView secondText = ViewBindings.findChildViewById(view, id);
                if (secondText != null) {
                    // The root is cast to CardView, so a layout with another root type fails here
                    // with ClassCastException rather than the missing-view message.
                    return new CardTwoTextBinding((CardView) view, contentLayout, firstText, secondText);
                }
            }
        }
        // Reached when any lookup returns null. If secondText is missing, for example, id was last
        // set to IdRes.secondText, and that resource's name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
