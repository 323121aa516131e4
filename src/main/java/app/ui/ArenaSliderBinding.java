package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

    /**
     * Inflates R.layout.arena_slider without attaching it to parent, which only supplies layout params.
     */
    public static ArenaSliderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.arena_slider, parent, false));
    }

    /**
     * Resolves every child by id; a missing one names its id in the exception.
     */
    public static ArenaSliderBinding bind(View view) {
        return new ArenaSliderBinding((ConstraintLayout) view, child(view, R.id.sectionView), child(view, R.id.titleContainer), child(view, R.id.titleView), child(view, R.id.subtitleView), child(view, R.id.seeAll), child(view, R.id.arrow), child(view, R.id.placeholder), child(view, R.id.viewPager), child(view, R.id.footer));
    }

    private static <T extends View> T child(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
