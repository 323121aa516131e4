package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of the game info dialog's layout that GameInfoDialog looks up: the close
 * icon and the long and short descriptions.
 */
public final class GameInfoBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView ivClose;

    public final TextView tvLongDesc;

    public final TextView tvShortDesc;

    public GameInfoBinding(ConstraintLayout root, ImageView ivClose, TextView tvLongDesc, TextView tvShortDesc) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvLongDesc = tvLongDesc;
        this.tvShortDesc = tvShortDesc;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
