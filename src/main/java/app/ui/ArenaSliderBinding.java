package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the children of the arena slider layout, so callers can skip repeated id
 * lookups.
 */
public final class ArenaSliderBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ConstraintLayout sectionView;

    public final ConstraintLayout titleContainer;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView seeAll;

    public final ImageView arrow;

    public final View placeholder;

    public final ViewPager viewPager;

    public final View footer;

    /**
     * Stores the arguments as given, without checks.
     */
    public ArenaSliderBinding(ConstraintLayout root, ConstraintLayout sectionView, ConstraintLayout titleContainer, TextView titleView, TextView subtitleView, TextView seeAll, ImageView arrow, View placeholder, ViewPager viewPager, View footer) {
        this.root = root;
        this.sectionView = sectionView;
        this.titleContainer = titleContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.seeAll = seeAll;
        this.arrow = arrow;
        this.placeholder = placeholder;
        this.viewPager = viewPager;
        this.footer = footer;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
