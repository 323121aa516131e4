package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the children of the arena item layout, so callers can skip repeated id
 * lookups.
 */
public final class ArenaItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final RecyclerView arenaRecycler;

    public final View background;

    public final View badgeView;

    public final CardView cardView;

    public final View container;

    public final View containerView;

    public final ConstraintLayout contentLayout;

    public final View countView;

    public final ImageView crownIcon;

    public final TextView daysLeftText;

    public final ConstraintLayout descriptionLayout;

    public final TextView descriptionText;

    public final View divider;

    public final ConstraintLayout emptyLayout;

    public final View errorView;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    public final TextView headerTitle;

    public final View headerView;

    public final ImageView iconView;

    public final ImageView imageView;

    public final ConstraintLayout itemsLayout;

    public final ViewPager itemsList;

    public final ConstraintLayout loadingLayout;

    public final View loadingView;

    public final View moreButton;

    public final TextView prizeText;

    public final RecyclerView recyclerView;

    public final View seeAllView;

    public final TextView statusText;

    public final TextView subtitleText;

    public final View subtitleView;

    public final TextView titleText;

    public final TextView titleView;

    /**
     * Stores the arguments as given, without checks.
     */
    public ArenaItemBinding(ConstraintLayout root, RecyclerView arenaRecycler, View background, View badgeView, CardView cardView, View container, View containerView, ConstraintLayout contentLayout, View countView, ImageView crownIcon, TextView daysLeftText, ConstraintLayout descriptionLayout, TextView descriptionText, View divider, ConstraintLayout emptyLayout, View errorView, ConstraintLayout footerLayout, ConstraintLayout headerLayout, TextView headerTitle, View headerView, ImageView iconView, ImageView imageView, ConstraintLayout itemsLayout, ViewPager itemsList, ConstraintLayout loadingLayout, View loadingView, View moreButton, TextView prizeText, RecyclerView recyclerView, View seeAllView, TextView statusText, TextView subtitleText, View subtitleView, TextView titleText, TextView titleView) {
        this.root = root;
        this.arenaRecycler = arenaRecycler;
        this.background = background;
        this.badgeView = badgeView;
        this.cardView = cardView;
        this.container = container;
        this.containerView = containerView;
        this.contentLayout = contentLayout;
        this.countView = countView;
        this.crownIcon = crownIcon;
        this.daysLeftText = daysLeftText;
        this.descriptionLayout = descriptionLayout;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.emptyLayout = emptyLayout;
        this.errorView = errorView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.headerView = headerView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.itemsLayout = itemsLayout;
        this.itemsList = itemsList;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.moreButton = moreButton;
        this.prizeText = prizeText;
        this.recyclerView = recyclerView;
        this.seeAllView = seeAllView;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.subtitleView = subtitleView;
        this.titleText = titleText;
        this.titleView = titleView;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.arena_section without attaching it to parent, which only supplies layout params.
     */
    public static ArenaItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.arena_section, parent, false));
    }

    /**
     * Resolves every child by id; a missing one names its id in the exception.
     */
    public static ArenaItemBinding bind(View view) {
        return new ArenaItemBinding((ConstraintLayout) view, child(view, R.id.arenaRecycler), child(view, R.id.background), child(view, R.id.badgeView), child(view, R.id.cardView), child(view, R.id.container), child(view, R.id.containerView), child(view, R.id.contentLayout), child(view, R.id.countView), child(view, R.id.crownIcon), child(view, R.id.daysLeftText), child(view, R.id.descriptionLayout), child(view, R.id.descriptionText), child(view, R.id.divider), child(view, R.id.emptyLayout), child(view, R.id.errorView), child(view, R.id.footerLayout), child(view, R.id.headerLayout), child(view, R.id.headerTitle), child(view, R.id.headerView), child(view, R.id.iconView), child(view, R.id.imageView), child(view, R.id.itemsLayout), child(view, R.id.itemsList), child(view, R.id.loadingLayout), child(view, R.id.loadingView), child(view, R.id.moreButton), child(view, R.id.prizeText), child(view, R.id.recyclerView), child(view, R.id.seeAllView), child(view, R.id.statusText), child(view, R.id.subtitleText), child(view, R.id.subtitleView), child(view, R.id.titleText), child(view, R.id.titleView));
    }

    private static <T extends View> T child(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
