/*
 * Inflates the list-row layout and binds it. inflate checks ten ids in order and builds a binding
 * only if all of them are found. Five of those views are kept as fields: the two icons, the
 * details layout and two text views. The other five are required only for presence, and the first
 * missing id is named in the exception.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Binding for a list-row item with two icons, a details layout and two
 * text labels.
 */
public final class ListItemBinding2 implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconLeading;
    public final ImageView iconTrailing;
    public final LinearLayout detailsLayout;
    public final TextView titleText;
    public final TextView valueText;

    public ListItemBinding2(ConstraintLayout root, ImageView iconLeading,
                            ImageView iconTrailing, LinearLayout detailsLayout,
                            TextView titleText, TextView valueText) {
        rootLayout = root;
        this.iconLeading = iconLeading;
        this.iconTrailing = iconTrailing;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static ListItemBinding2 inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated without attaching, so viewGroup only provides layout params.
        View rootView = inflater.inflate(LayoutIds.listItem, viewGroup, false);
        ImageView leadingIcon, trailingIcon;
        LinearLayout topGroup;
        TextView title, subtitle;

        int viewId = IdRes.listItemCard;
        // The card, content and background views are each checked for presence and then dropped.
        if (ViewBindings.findChildViewById(rootView, viewId) != null) {
            viewId = IdRes.listItemContent;
            if (ViewBindings.findChildViewById(rootView, viewId) != null) {
                viewId = IdRes.listItemBackground;
                if (ViewBindings.findChildViewById(rootView, viewId) != null) {
                    viewId = IdRes.listItemLeadingIcon;
                    if ((leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                        viewId = IdRes.listItemTrailingIcon;
                        if ((trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                            viewId = IdRes.listItemDetails;
                            // topGroup is the view that becomes the detailsLayout field.
                            if ((topGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                viewId = IdRes.listItemLabels;
                                // The labels container is required but not kept.
                                if (ViewBindings.findChildViewById(rootView, viewId) != null) {
                                    viewId = IdRes.listItemTitle;
                                    if ((title = (TextView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                        viewId = IdRes.listItemSubtitle;
                                        // The subtitle view is only checked. The TextView passed
                                        // on as valueText is the one found next under
                                        // listItemValue.
                                        if (ViewBindings.findChildViewById(rootView, viewId) != null) {
                                            viewId = IdRes.listItemValue;
                                            if ((subtitle = (TextView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                // The local subtitle holds the listItemValue view
                                                // and becomes valueText. This lines up with the
                                                // constructor's last parameter.
                                                return new ListItemBinding2((ConstraintLayout) rootView,
                                                        leadingIcon, trailingIcon, topGroup, title, subtitle);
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

        // viewId names the first lookup that failed. A missing trailing icon, for example, leaves
        // listItemTrailingIcon here.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
