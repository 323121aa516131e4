package com.galsavik.jiogamessdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds the toolbar of the arena home screen layout (home_arena); the arena fragment goes into
 * IdRes.homeArena.
 */
public final class HomeArenaBinding implements ViewBinding {
    /**
     * Root of the inflated layout.
     */
    public final LinearLayout root;

    public final MaterialToolbar toolbarArenaHome;

    public HomeArenaBinding(LinearLayout root, MaterialToolbar toolbarArenaHome) {
        this.root = root;
        this.toolbarArenaHome = toolbarArenaHome;
    }

    @Override
    public final LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout without a parent; a missing toolbar throws a NullPointerException naming
     * its id.
     */
    public static HomeArenaBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.homeArena, null, false);
        int i = IdRes.toolbar;
        MaterialToolbar toolbarArenaHome = ViewBindings.findChildViewById(view, i);
        if (toolbarArenaHome != null) {
            return new HomeArenaBinding((LinearLayout) view, toolbarArenaHome);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
