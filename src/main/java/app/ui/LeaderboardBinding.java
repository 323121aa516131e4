package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ads.IdRes;
import app.ads.LayoutIds;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the children of the leaderboard list layout (layout_leaderboard): the title, the empty-list animation, the loading shimmer, the empty layout and the list.
 */
public final class LeaderboardBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final LinearLayout root;

    public final TextView titleText;

    public final LottieAnimationView lottieNoData;

    public final ShimmerFrameLayout shimmerLayout;

    public final LinearLayout emptyLayout;

    public final RecyclerView recyclerView;

    /**
     * Stores the arguments as given, without checks.
     */
    public LeaderboardBinding(LinearLayout root, TextView titleText, LottieAnimationView lottieNoData, ShimmerFrameLayout shimmerLayout, LinearLayout emptyLayout, RecyclerView recyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.lottieNoData = lottieNoData;
        this.shimmerLayout = shimmerLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout with no parent.
     */
    public static LeaderboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout without attaching it to parent, which only supplies layout parameters.
     */
    public static LeaderboardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates LayoutIds.LAYOUT_LEADERBOARD, attaches it to parent when attachToParent is set, and resolves every required child by id.
     */
    public static LeaderboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.LAYOUT_LEADERBOARD, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static LeaderboardBinding bind(View view) {
        int i = IdRes.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, i);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.lottieNoData;
        LottieAnimationView lottieNoData = ViewBindings.findChildViewById(view, i);
        if (lottieNoData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.shimmerLayout;
        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, i);
        if (shimmerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.emptyLayout;
        LinearLayout emptyLayout = ViewBindings.findChildViewById(view, i);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new LeaderboardBinding((LinearLayout) view, titleText, lottieNoData, shimmerLayout, emptyLayout, recyclerView);
    }
}
