package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds direct references to the children of the game card item (card_item) layout, so callers can skip repeated id
 * lookups.
 */
public final class GameItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final CardView card;

    public final ImageView image;

    public final TextView title;

    /**
     * Stores the arguments as given, without checks.
     */
    public GameItemBinding(ConstraintLayout root, CardView card, ImageView image, TextView title) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.title = title;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the game card item (card_item) layout without attaching it to parent, which only supplies layout
     * parameters, and resolves every required child by id.
     */
    public static GameItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(LayoutIds.card_item, parent, false));
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static GameItemBinding bind(View view) {
        int i = IdRes.card_view;
        CardView card = ViewBindings.findChildViewById(view, i);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.game_image;
        ImageView image = ViewBindings.findChildViewById(view, i);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.game_name;
        TextView title = ViewBindings.findChildViewById(view, i);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new GameItemBinding((ConstraintLayout) view, card, image, title);
    }
}
