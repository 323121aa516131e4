package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of the games home layout (home) that JioGamesHome uses: the header row with its back and search buttons. HomeBindingFactory looks them up and builds it.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final LinearLayout root;

    public final ConstraintLayout layoutHeader;

    public final ImageView buttonBack;

    public final ImageView buttonSearch;

    /**
     * Stores the arguments as given, without checks.
     */
    public HomeBinding(LinearLayout root, ConstraintLayout layoutHeader, ImageView buttonBack, ImageView buttonSearch) {
        this.root = root;
        this.layoutHeader = layoutHeader;
        this.buttonBack = buttonBack;
        this.buttonSearch = buttonSearch;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

}
