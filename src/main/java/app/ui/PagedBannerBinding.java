/*
 * Binds the views of the paged banner layout to fields: two dividers, a banner image, title,
 * subtitle and count texts, and a ViewPager. inflate builds the layout, looks up each child by id
 * in a fixed order, and returns a binding only when all seven are present. The constructor does no
 * checking of its own, so a binding built directly can hold nulls.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.ads.IdRes;
import app.ads.LayoutIds;

public final class PagedBannerBinding implements ViewBinding {
    public final ImageView bannerImage;
    public final TextView countText;
    public final View divider;
    public final View footerDivider;
    public final ViewPager pager;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public PagedBannerBinding(ConstraintLayout rootLayout, View divider, ImageView bannerImage, TextView titleText, TextView subtitleText, TextView countText, ViewPager pager, View footerDivider) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.pager = pager;
        this.footerDivider = footerDivider;
    }

    public static PagedBannerBinding inflate(LayoutInflater inflater, ViewGroup container){
        // Filled only on the failure path, just before the throw.
        String missingId;

        // attachToParent is false, so container only supplies layout parameters for the root and
        // the caller adds the view itself.
        View view = inflater.inflate(LayoutIds.pagedBanner, container, false);
        // The cast assumes the layout's root is a ConstraintLayout. Any other root throws
        // ClassCastException here, before any child lookup runs.
        ConstraintLayout rootLayout = (ConstraintLayout) view;

        // i holds the id of the lookup in progress. When a lookup returns null, the nested ifs
        // fall through to the throw with i still naming that view. For example, a missing pager
        // leaves i at IdRes.pager, and the message names that resource. Only the first missing
        // view is reported.
        int i = IdRes.divider;
        View divider = ViewBindings.findChildViewById(view, i);
        if (divider != null) {
            i = IdRes.bannerImage;
            ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, i);
            if (bannerImage != null) {
                i = IdRes.titleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                if (titleText != null) {
                    i = IdRes.subtitleText;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (subtitleText != null) {
                        i = IdRes.countText;
                        TextView countText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (countText != null) {
                            i = IdRes.pager;
                            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, i);
                            if (pager != null) {
                                i = IdRes.footerDivider;
                                View footerDivider = ViewBindings.findChildViewById(view, i);
                                if (footerDivider != null) {
                                    return new PagedBannerBinding(rootLayout, divider, bannerImage, titleText, subtitleText, countText, pager, footerDivider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry name. A missing view is reported as a
        // NullPointerException rather than by returning a null binding.
        missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
