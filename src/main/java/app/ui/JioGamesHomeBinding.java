package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the children of the games home host layout (j_g_s_home_content) that the home fragment
 * uses: the retry button, the content and error layouts, the loading animation and the header tab
 * list. The home fragment looks the views up itself and builds this with them.
 */
public final class JioGamesHomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout.
     */
    public final LinearLayout root;

    public final Button button;

    public final ConstraintLayout layout;

    public final ConstraintLayout layout1;

    public final ConstraintLayout layout2;

    public final LottieAnimationView lottieView;

    public final RecyclerView recyclerView;

    /**
     * Stores the arguments as given, without checks; the caller has found every view in one
     * inflated tree.
     */
    public JioGamesHomeBinding(LinearLayout root, Button button, ConstraintLayout layout, ConstraintLayout layout1,
            ConstraintLayout layout2, LottieAnimationView lottieView, RecyclerView recyclerView) {
        this.root = root;
        this.button = button;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.lottieView = lottieView;
        this.recyclerView = recyclerView;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public final LinearLayout getRoot() {
        return root;
    }
}
