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
 * Holds direct references to the children of the game info sheet layout, so callers can skip repeated id
 * lookups.
 */
public final class FeedbackSheetBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ImageView closeButton;

    public final TextView gameTitleText;

    public final TextView containsAdsText;

    public final TextView inAppPurchasesText;

    public final LinearLayout versionLayout;

    public final TextView versionText;

    public final View versionDivider;

    public final LinearLayout lastUpdatedLayout;

    public final TextView lastUpdatedText;

    public final View lastUpdatedDivider;

    public final LinearLayout lastReleasedLayout;

    public final TextView lastReleasedText;

    public final View lastReleasedDivider;

    public final LinearLayout ageGroupLayout;

    public final TextView ageGroupText;

    public final View ageGroupDivider;

    public final LinearLayout developerLayout;

    public final TextView developerNameText;

    public final View developerDivider;

    public final LinearLayout publisherLayout;

    public final TextView publisherNameText;

    public final View publisherDivider;

    public final TextView emailText;

    public final TextView emailButton;

    public final TextView websiteButton;

    public final TextView privacyPolicyButton;

    /**
     * Stores the arguments as given, without checks.
     */
    public FeedbackSheetBinding(ConstraintLayout root, ImageView closeButton, TextView gameTitleText, TextView containsAdsText, TextView inAppPurchasesText, LinearLayout versionLayout, TextView versionText, View versionDivider, LinearLayout lastUpdatedLayout, TextView lastUpdatedText, View lastUpdatedDivider, LinearLayout lastReleasedLayout, TextView lastReleasedText, View lastReleasedDivider, LinearLayout ageGroupLayout, TextView ageGroupText, View ageGroupDivider, LinearLayout developerLayout, TextView developerNameText, View developerDivider, LinearLayout publisherLayout, TextView publisherNameText, View publisherDivider, TextView emailText, TextView emailButton, TextView websiteButton, TextView privacyPolicyButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.gameTitleText = gameTitleText;
        this.containsAdsText = containsAdsText;
        this.inAppPurchasesText = inAppPurchasesText;
        this.versionLayout = versionLayout;
        this.versionText = versionText;
        this.versionDivider = versionDivider;
        this.lastUpdatedLayout = lastUpdatedLayout;
        this.lastUpdatedText = lastUpdatedText;
        this.lastUpdatedDivider = lastUpdatedDivider;
        this.lastReleasedLayout = lastReleasedLayout;
        this.lastReleasedText = lastReleasedText;
        this.lastReleasedDivider = lastReleasedDivider;
        this.ageGroupLayout = ageGroupLayout;
        this.ageGroupText = ageGroupText;
        this.ageGroupDivider = ageGroupDivider;
        this.developerLayout = developerLayout;
        this.developerNameText = developerNameText;
        this.developerDivider = developerDivider;
        this.publisherLayout = publisherLayout;
        this.publisherNameText = publisherNameText;
        this.publisherDivider = publisherDivider;
        this.emailText = emailText;
        this.emailButton = emailButton;
        this.websiteButton = websiteButton;
        this.privacyPolicyButton = privacyPolicyButton;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the game info sheet layout without attaching it to parent, which only supplies layout
     * parameters, and resolves every required child by id.
     */
    public static FeedbackSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(LayoutIds.feedbackSheet, parent, false));
    }

    public static FeedbackSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.feedbackSheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static FeedbackSheetBinding bind(View view) {
        int i = IdRes.closeButton;
        ImageView closeButton = ViewBindings.findChildViewById(view, i);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.gameTitleText;
        TextView gameTitleText = ViewBindings.findChildViewById(view, i);
        if (gameTitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.containsAdsText;
        TextView containsAdsText = ViewBindings.findChildViewById(view, i);
        if (containsAdsText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.inAppPurchasesText;
        TextView inAppPurchasesText = ViewBindings.findChildViewById(view, i);
        if (inAppPurchasesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.versionLayout;
        LinearLayout versionLayout = ViewBindings.findChildViewById(view, i);
        if (versionLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.versionText;
        TextView versionText = ViewBindings.findChildViewById(view, i);
        if (versionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.versionDivider;
        View versionDivider = ViewBindings.findChildViewById(view, i);
        if (versionDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.lastUpdatedLayout;
        LinearLayout lastUpdatedLayout = ViewBindings.findChildViewById(view, i);
        if (lastUpdatedLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.lastUpdatedText;
        TextView lastUpdatedText = ViewBindings.findChildViewById(view, i);
        if (lastUpdatedText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.lastUpdatedDivider;
        View lastUpdatedDivider = ViewBindings.findChildViewById(view, i);
        if (lastUpdatedDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.lastReleasedLayout;
        LinearLayout lastReleasedLayout = ViewBindings.findChildViewById(view, i);
        if (lastReleasedLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.lastReleasedText;
        TextView lastReleasedText = ViewBindings.findChildViewById(view, i);
        if (lastReleasedText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.lastReleasedDivider;
        View lastReleasedDivider = ViewBindings.findChildViewById(view, i);
        if (lastReleasedDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.ageGroupLayout;
        LinearLayout ageGroupLayout = ViewBindings.findChildViewById(view, i);
        if (ageGroupLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.ageGroupText;
        TextView ageGroupText = ViewBindings.findChildViewById(view, i);
        if (ageGroupText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.ageGroupDivider;
        View ageGroupDivider = ViewBindings.findChildViewById(view, i);
        if (ageGroupDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.developerLayout;
        LinearLayout developerLayout = ViewBindings.findChildViewById(view, i);
        if (developerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.developerNameText;
        TextView developerNameText = ViewBindings.findChildViewById(view, i);
        if (developerNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.developerDivider;
        View developerDivider = ViewBindings.findChildViewById(view, i);
        if (developerDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.publisherLayout;
        LinearLayout publisherLayout = ViewBindings.findChildViewById(view, i);
        if (publisherLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.publisherNameText;
        TextView publisherNameText = ViewBindings.findChildViewById(view, i);
        if (publisherNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.publisherDivider;
        View publisherDivider = ViewBindings.findChildViewById(view, i);
        if (publisherDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.emailText;
        TextView emailText = ViewBindings.findChildViewById(view, i);
        if (emailText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.emailButton;
        TextView emailButton = ViewBindings.findChildViewById(view, i);
        if (emailButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.websiteButton;
        TextView websiteButton = ViewBindings.findChildViewById(view, i);
        if (websiteButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.privacyPolicyButton;
        TextView privacyPolicyButton = ViewBindings.findChildViewById(view, i);
        if (privacyPolicyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new FeedbackSheetBinding((ConstraintLayout) view, closeButton, gameTitleText, containsAdsText, inAppPurchasesText, versionLayout, versionText, versionDivider, lastUpdatedLayout, lastUpdatedText, lastUpdatedDivider, lastReleasedLayout, lastReleasedText, lastReleasedDivider, ageGroupLayout, ageGroupText, ageGroupDivider, developerLayout, developerNameText, developerDivider, publisherLayout, publisherNameText, publisherDivider, emailText, emailButton, websiteButton, privacyPolicyButton);
    }
}
