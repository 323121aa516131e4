package app.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of the join tournament sheet that JoinTournamentBottomSheet uses, in the order
 * it passes them after checking each one.
 */
public final class JoinTournamentBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView backgroundImage;

    public final ImageView gameIcon;

    public final Button actionButton;

    public final TextView messageText;

    public JoinTournamentBinding(ConstraintLayout root, ImageView backgroundImage, ImageView gameIcon, Button actionButton,
            TextView messageText) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.gameIcon = gameIcon;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
