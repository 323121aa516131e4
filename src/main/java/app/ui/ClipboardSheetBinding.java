package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds direct references to the children of the clipboard sheet layout, so callers can skip repeated id
 * lookups.
 */
public final class ClipboardSheetBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ImageView close;

    public final EditText input;

    public final TextView paste;

    public final Button share;

    /**
     * Stores the arguments as given, without checks.
     */
    public ClipboardSheetBinding(ConstraintLayout root, ImageView close, EditText input, TextView paste, Button share) {
        this.root = root;
        this.close = close;
        this.input = input;
        this.paste = paste;
        this.share = share;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the clipboard sheet layout without attaching it to parent, which only supplies layout
     * parameters, and resolves every required child by id.
     */
    public static ClipboardSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(LayoutIds.clipboardSheet, parent, false));
    }

    public static ClipboardSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.clipboardSheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static ClipboardSheetBinding bind(View view) {
        int i = IdRes.close;
        ImageView close = ViewBindings.findChildViewById(view, i);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.input;
        EditText input = ViewBindings.findChildViewById(view, i);
        if (input == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.paste;
        TextView paste = ViewBindings.findChildViewById(view, i);
        if (paste == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.share;
        Button share = ViewBindings.findChildViewById(view, i);
        if (share == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new ClipboardSheetBinding((ConstraintLayout) view, close, input, paste, share);
    }
}
