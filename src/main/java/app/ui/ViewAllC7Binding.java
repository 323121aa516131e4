package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds direct references to the children of the arena challenges (view all) layout. When a
 * binding comes from inflate, every reference is non-null, because inflate throws before
 * construction if any required view is missing.
 */
public final class ViewAllC7Binding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it.
     */
    public final ConstraintLayout rootView;

    public final AppBarLayout headerBackground;

    /**
     * The root itself, under its id: the toolbar area takes the header colour with it.
     */
    public final ConstraintLayout toolbarBackground;

    public final ImageView btnBalance;

    public final LinearLayout layoutChallengeInfo;

    public final RecyclerView rvChallenges;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView tvBalance;

    public final TextView tvRemainingDays;

    public final Toolbar toolbarArenaChallenge;

    public ViewAllC7Binding(ConstraintLayout rootView, AppBarLayout headerBackground, ConstraintLayout toolbarBackground,
            ImageView btnBalance, LinearLayout layoutChallengeInfo, RecyclerView rvChallenges,
            ShimmerFrameLayout shimmerLayout, TextView titleText, TextView subtitleText, TextView tvBalance,
            TextView tvRemainingDays, Toolbar toolbarArenaChallenge) {
        this.rootView = rootView;
        this.headerBackground = headerBackground;
        this.toolbarBackground = toolbarBackground;
        this.btnBalance = btnBalance;
        this.layoutChallengeInfo = layoutChallengeInfo;
        this.rvChallenges = rvChallenges;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvBalance = tvBalance;
        this.tvRemainingDays = tvRemainingDays;
        this.toolbarArenaChallenge = toolbarArenaChallenge;
    }

    /**
     * Required by ViewBinding. Returns the root that inflate created.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout unattached and resolves every required child by id; a missing one
     * throws a NullPointerException naming its id.
     */
    public static ViewAllC7Binding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.activityViewAllC7, null, false);
        int i = IdRes.headerBackground;
        AppBarLayout headerBackground = ViewBindings.findChildViewById(view, i);
        if (headerBackground != null) {
            i = IdRes.btnBalance;
            ImageView btnBalance = ViewBindings.findChildViewById(view, i);
            if (btnBalance != null) {
                i = IdRes.layoutChallengeInfo;
                LinearLayout layoutChallengeInfo = ViewBindings.findChildViewById(view, i);
                if (layoutChallengeInfo != null) {
                    i = IdRes.rvChallenges;
                    RecyclerView rvChallenges = ViewBindings.findChildViewById(view, i);
                    if (rvChallenges != null) {
                        i = IdRes.shimmerLayout;
                        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, i);
                        if (shimmerLayout != null) {
                            i = IdRes.titleText;
                            TextView titleText = ViewBindings.findChildViewById(view, i);
                            if (titleText != null) {
                                i = IdRes.subtitleText;
                                TextView subtitleText = ViewBindings.findChildViewById(view, i);
                                if (subtitleText != null) {
                                    i = IdRes.tvBalance;
                                    TextView tvBalance = ViewBindings.findChildViewById(view, i);
                                    if (tvBalance != null) {
                                        i = IdRes.tvRemainingDays;
                                        TextView tvRemainingDays = ViewBindings.findChildViewById(view, i);
                                        if (tvRemainingDays != null) {
                                            i = IdRes.toolbarArenaChallenge;
                                            Toolbar toolbarArenaChallenge = ViewBindings.findChildViewById(view, i);
                                            if (toolbarArenaChallenge != null) {
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                return new ViewAllC7Binding(root, headerBackground, root, btnBalance,
                                                        layoutChallengeInfo, rvChallenges, shimmerLayout, titleText,
                                                        subtitleText, tvBalance, tvRemainingDays, toolbarArenaChallenge);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
