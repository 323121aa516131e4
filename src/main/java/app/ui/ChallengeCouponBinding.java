package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of a coupon challenge row (item_challenge_coupon) that ChallengeViewHolder fills: the game and coupon images, the action mark, the overlay over the texts and the status, sponsor and description texts. MultiTypeGameAdapter looks them up and builds it.
 */
public final class ChallengeCouponBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ImageView gameImage;

    public final ImageView couponImage;

    public final ImageView actionView;

    public final LinearLayout overlayView;

    public final TextView statusText;

    public final TextView sponsorText;

    public final TextView descriptionText;

    /**
     * Stores the arguments as given, without checks.
     */
    public ChallengeCouponBinding(ConstraintLayout root, ImageView gameImage, ImageView couponImage, ImageView actionView, LinearLayout overlayView, TextView statusText, TextView sponsorText, TextView descriptionText) {
        this.root = root;
        this.gameImage = gameImage;
        this.couponImage = couponImage;
        this.actionView = actionView;
        this.overlayView = overlayView;
        this.statusText = statusText;
        this.sponsorText = sponsorText;
        this.descriptionText = descriptionText;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
