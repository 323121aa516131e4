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
 * Holds the children of a target challenge row (item_challenge) that ChallengeViewHolder2 fills: the card, the game image, the play button and the crowns and status texts.
 */
public final class ItemChallengeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final CardView challengeCard;

    public final ImageView challengeImage;

    public final TextView crownsText;

    public final ImageView playButton;

    public final TextView statusText;

    /**
     * Stores the arguments as given, without checks.
     */
    public ItemChallengeBinding(ConstraintLayout root, CardView challengeCard, ImageView challengeImage, TextView crownsText, ImageView playButton, TextView statusText) {
        this.root = root;
        this.challengeCard = challengeCard;
        this.challengeImage = challengeImage;
        this.crownsText = crownsText;
        this.playButton = playButton;
        this.statusText = statusText;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout with no parent.
     */
    public static ItemChallengeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout without attaching it to parent, which only supplies layout parameters.
     */
    public static ItemChallengeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates LayoutIds.item_challenge, attaches it to parent when attachToParent is set, and resolves every required child by id.
     */
    public static ItemChallengeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.item_challenge, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static ItemChallengeBinding bind(View view) {
        int i = IdRes.challengeCard;
        CardView challengeCard = ViewBindings.findChildViewById(view, i);
        if (challengeCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.challengeImage;
        ImageView challengeImage = ViewBindings.findChildViewById(view, i);
        if (challengeImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.crownsText;
        TextView crownsText = ViewBindings.findChildViewById(view, i);
        if (crownsText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.playButton;
        ImageView playButton = ViewBindings.findChildViewById(view, i);
        if (playButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.statusText;
        TextView statusText = ViewBindings.findChildViewById(view, i);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new ItemChallengeBinding((ConstraintLayout) view, challengeCard, challengeImage, crownsText, playButton, statusText);
    }
}
