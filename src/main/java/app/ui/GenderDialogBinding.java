package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the three options of the profile screen's gender drop-down (male, female, other).
 */
public final class GenderDialogBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView optionMale;

    public final TextView optionFemale;

    public final TextView optionOther;

    /**
     * Stores the arguments as given, without checks.
     */
    public GenderDialogBinding(LinearLayout root, TextView optionMale, TextView optionFemale, TextView optionOther) {
        this.root = root;
        this.optionMale = optionMale;
        this.optionFemale = optionFemale;
        this.optionOther = optionOther;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static GenderDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GenderDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.gender_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up every child by id; a missing one throws a NullPointerException naming it.
     */
    public static GenderDialogBinding bind(View rootView) {
        int id;
        id = R.id.optionMale;
        TextView optionMale = ViewBindings.findChildViewById(rootView, id);
        if (optionMale == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionFemale;
        TextView optionFemale = ViewBindings.findChildViewById(rootView, id);
        if (optionFemale == null) {
            throw missing(rootView, id);
        }
        id = R.id.optionOther;
        TextView optionOther = ViewBindings.findChildViewById(rootView, id);
        if (optionOther == null) {
            throw missing(rootView, id);
        }
        return new GenderDialogBinding((LinearLayout) rootView, optionMale, optionFemale, optionOther);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
