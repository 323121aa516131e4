/*
 * Inflates the feed item layout and collects its required child views into one holder of final
 * fields. inflate looks up eight ids in a fixed order and nests each check inside the previous
 * success. It keeps the id being tried in viewId, so it either returns a binding whose fields are
 * all non-null or throws naming the first id it could not find. getRoot hands out the root
 * ConstraintLayout.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Binding for the feed item: a divider, an image, a RecyclerView,
 * three text lines and a bottom divider.
 */
public final class FeedItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final View dividerView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final View footerDivider;

    public FeedItemBinding(ConstraintLayout root, View dividerView, ImageView imageView,
                           RecyclerView recyclerView, TextView titleText, TextView subtitleText,
                           TextView footerText, View footerDivider) {
        rootLayout = root;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
    }

    public static FeedItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // viewGroup only supplies layout params here, and the inflated root is not added to it.
        View tempView = inflater.inflate(LayoutIds.feedItem, viewGroup, false);
        View topDivider;
        ImageView image;
        RecyclerView gifList;
        TextView firstText, secondText, thirdText;
        View footerDivider;

        int viewId = IdRes.feedItemDivider;
        if ((topDivider = ViewBindings.findChildViewById(tempView, viewId)) != null) {
            viewId = IdRes.feedItemImage;
            if ((image = (ImageView) ViewBindings.findChildViewById(tempView, viewId)) != null) {
                viewId = IdRes.feedItemScrollView;
                // The scroll view is required but not stored. It is checked for presence only, so
                // removing it from the layout makes inflate throw.
                if (ViewBindings.findChildViewById(tempView, viewId) != null) {
                    viewId = IdRes.feedItemList;
                    if ((gifList = (RecyclerView) ViewBindings.findChildViewById(tempView, viewId)) != null) {
                        viewId = IdRes.feedItemFirstTag;
                        if ((firstText = (TextView) ViewBindings.findChildViewById(tempView, viewId)) != null) {
                            viewId = IdRes.feedItemSecondTag;
                            if ((secondText = (TextView) ViewBindings.findChildViewById(tempView, viewId)) != null) {
                                viewId = IdRes.feedItemThirdTag;
                                if ((thirdText = (TextView) ViewBindings.findChildViewById(tempView, viewId)) != null) {
                                    viewId = IdRes.feedItemBottomDivider;
                                    if ((footerDivider = ViewBindings.findChildViewById(tempView, viewId)) != null) {
                                        // The root is cast to ConstraintLayout, so a layout whose
                                        // root has another type fails with ClassCastException.
                                        return new FeedItemBinding((ConstraintLayout) tempView, topDivider,
                                                image, gifList, firstText, secondText, thirdText, footerDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each step overwrites viewId before searching, so it holds the id whose lookup returned
        // null. A missing third tag, for example, leaves feedItemThirdTag here.
        String missingId = tempView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
