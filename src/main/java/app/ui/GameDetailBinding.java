/*
 * Inflates the game detail screen and gathers its required views into one holder. inflate checks
 * fifteen ids one after another, each nested inside the previous success. It keeps the id being
 * searched in viewId, so the failure message names the first absent view. Two of the fifteen, the
 * background and cover images, are only checked and never stored, while the other thirteen become
 * final fields next to the root ConstraintLayout.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * View binding for the game detail layout.
 */
public final class GameDetailBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final Button actionButton;
    public final ImageView gameThumbnail;
    public final ImageView firstAdBanner;
    public final ImageView secondAdBanner;
    public final ImageView storeButton;
    public final CardView gameInfoCard;
    public final RecyclerView similarGamesList;
    public final TextView gameTitleText;
    public final TextView publisherText;
    public final TextView developerText;
    public final TextView descriptionText;
    public final View gameInfoDivider;
    public final View descriptionDivider;

    /**
     * Takes views that were already found and does no lookup or null check of its own. inflate is
     * the path that ensures every view is present.
     */
    public GameDetailBinding(ConstraintLayout root, Button actionButton,
                             ImageView gameThumbnail, ImageView firstAdBanner,
                             ImageView secondAdBanner, ImageView storeButton,
                             CardView gameInfoCard, RecyclerView similarGamesList,
                             TextView gameTitleText, TextView publisherText,
                             TextView developerText, TextView descriptionText,
                             View gameInfoDivider, View descriptionDivider) {
        rootLayout = root;
        this.actionButton = actionButton;
        this.gameThumbnail = gameThumbnail;
        this.firstAdBanner = firstAdBanner;
        this.secondAdBanner = secondAdBanner;
        this.storeButton = storeButton;
        this.gameInfoCard = gameInfoCard;
        this.similarGamesList = similarGamesList;
        this.gameTitleText = gameTitleText;
        this.publisherText = publisherText;
        this.developerText = developerText;
        this.descriptionText = descriptionText;
        this.gameInfoDivider = gameInfoDivider;
        this.descriptionDivider = descriptionDivider;
    }

    public static GameDetailBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // false keeps the inflated root out of viewGroup, which only provides layout params.
        View rootView = inflater.inflate(LayoutIds.gameDetail, viewGroup, false);
        int viewId = IdRes.gameDetailActionButton;
        Button actionButton;
        ConstraintLayout root;
        ImageView gameThumb, firstBanner, secondBanner, storeBtn;
        CardView infoCard;
        RecyclerView similarList;
        TextView titleText, publisherText, developerText, descriptionText;
        View gameInfoDiv;
        View descDiv;

        if ((actionButton = (Button) ViewBindings.findChildViewById(rootView, viewId)) != null) {
            // The root is cast only after the first lookup succeeds. A root of the wrong type
            // still throws ClassCastException, but only once the action button has been found.
            root = (ConstraintLayout) rootView;
            viewId = IdRes.gameDetailBackgroundImage;
            // Only the background image's existence is checked. No field keeps it, so code that
            // needs it must find it again through the root.
            if (ViewBindings.findChildViewById(rootView, viewId) != null) {
                viewId = IdRes.gameDetailThumbnail;
                if ((gameThumb = (ImageView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                    viewId = IdRes.gameDetailFirstBanner;
                    if ((firstBanner = (ImageView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                        viewId = IdRes.gameDetailSecondBanner;
                        if ((secondBanner = (ImageView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                            viewId = IdRes.gameDetailCoverImage;
                            // The cover image is also checked for presence only and is not passed
                            // to the constructor.
                            if (ViewBindings.findChildViewById(rootView, viewId) != null) {
                                viewId = IdRes.gameDetailStoreButton;
                                // The store button is cast to ImageView, not Button, unlike
                                // actionButton above, so the layout must declare it as an image
                                // view.
                                if ((storeBtn = (ImageView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                    viewId = IdRes.gameDetailInfoCard;
                                    if ((infoCard = (CardView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                        viewId = IdRes.gameDetailSimilarGamesList;
                                        if ((similarList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                            viewId = IdRes.gameDetailTitleText;
                                            if ((titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                viewId = IdRes.gameDetailPublisherText;
                                                if ((publisherText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                    viewId = IdRes.gameDetailDeveloperText;
                                                    if ((developerText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                        viewId = IdRes.gameDetailDescriptionText;
                                                        if ((descriptionText = (TextView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                            viewId = IdRes.gameDetailInfoDivider;
                                                            if ((gameInfoDiv = ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                                viewId = IdRes.gameDetailDescriptionDivider;
                                                                if ((descDiv = ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                                    // The argument order must match the constructor
                                                                    // exactly: root first and the two dividers last.
                                                                    // Swapping views of the same type here would compile
                                                                    // without error.
                                                                    return new GameDetailBinding(root,
                                                                            actionButton, gameThumb, firstBanner, secondBanner,
                                                                            storeBtn, infoCard, similarList,
                                                                            titleText, publisherText, developerText,
                                                                            descriptionText, gameInfoDiv, descDiv);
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
                        }
                    }
                }
            }
        }

        // viewId holds the id whose lookup failed. If the publisher text is absent, for example,
        // it is gameDetailPublisherText, and getResourceName turns it into the full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
