package app.ui;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the game info option sheet's root card and its play and share rows, as
 * GameInfoOptionSheet keeps them.
 */
public final class ShareSheetBinding implements ViewBinding {
    public final CardView root;

    public final ConstraintLayout playLayout;

    public final ConstraintLayout shareLayout;

    public ShareSheetBinding(CardView root, ConstraintLayout playLayout, ConstraintLayout shareLayout) {
        this.root = root;
        this.playLayout = playLayout;
        this.shareLayout = shareLayout;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
