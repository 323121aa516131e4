package com.galsavik.jiogamessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds the children of the slider list screen layout (view_all_slider) that ViewAllSlider uses:
 * the toolbar and its search (left) and right icons. The list itself goes into IdRes.sliderList.
 */
public final class ViewAllSliderBinding implements ViewBinding {
    /**
     * Root of the inflated layout.
     */
    public final LinearLayout root;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final MaterialToolbar toolbarCategoryList;

    public ViewAllSliderBinding(LinearLayout root, ImageView leftIcon, ImageView rightIcon, MaterialToolbar toolbarCategoryList) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toolbarCategoryList = toolbarCategoryList;
    }

    @Override
    public final LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout without a parent and finds each required child; a missing one throws a
     * NullPointerException naming its id.
     */
    public static ViewAllSliderBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.viewAllSlider, null, false);
        int i = IdRes.leadingImage;
        ImageView leftIcon = ViewBindings.findChildViewById(view, i);
        if (leftIcon != null) {
            i = IdRes.trailingImage;
            ImageView rightIcon = ViewBindings.findChildViewById(view, i);
            if (rightIcon != null) {
                i = IdRes.toolbar;
                MaterialToolbar toolbarCategoryList = ViewBindings.findChildViewById(view, i);
                if (toolbarCategoryList != null) {
                    return new ViewAllSliderBinding((LinearLayout) view, leftIcon, rightIcon, toolbarCategoryList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
