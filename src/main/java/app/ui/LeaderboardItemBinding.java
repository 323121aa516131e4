package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of an arena challenge row (leaderboard_item) that LeaderboardItemHolder fills: the game image, the target badge, the prize image, the status text and the prize sponsor and description. HomeAdapter looks them up and builds it.
 */
public final class LeaderboardItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ImageView gameImage;

    public final ImageView badge;

    public final ImageView prizeImage;

    public final TextView statusText;

    public final TextView sponsorer;

    public final TextView prizeDescription;

    /**
     * Stores the arguments as given, without checks.
     */
    public LeaderboardItemBinding(ConstraintLayout root, ImageView gameImage, ImageView badge, ImageView prizeImage, TextView statusText, TextView sponsorer, TextView prizeDescription) {
        this.root = root;
        this.gameImage = gameImage;
        this.badge = badge;
        this.prizeImage = prizeImage;
        this.statusText = statusText;
        this.sponsorer = sponsorer;
        this.prizeDescription = prizeDescription;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
