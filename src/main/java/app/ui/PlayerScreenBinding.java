/*
 * View binding for the player screen layout, built in two stages. inflate inflates the layout
 * unattached, looks up its required children one at a time in a fixed order, and throws a
 * NullPointerException naming the first ID that is absent. Only when all are found does it call
 * the constructor, which stores them and then searches under the root for 26 further views,
 * leaving null any that are absent. Callers read the resulting public fields directly, and getRoot
 * hands the root to whatever hosts it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Every field is final and set once in the constructor; the views they point to can still be
 * changed by callers.
 */
public final class PlayerScreenBinding implements ViewBinding {
    /**
     * The inflated layout root; getRoot returns it and the constructor searches beneath it for the
     * optional views.
     */
    @NonNull public final ConstraintLayout rootLayout;

    /**
     * topCard, bottomCard, contentLayout and controlsLayout are the first four required lookups in
     * inflate, so a missing one stops the chain before any later view is searched.
     */
    @NonNull public final CardView topCard;
    @NonNull public final CardView bottomCard;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ConstraintLayout controlsLayout;
    /**
     * When built by inflate this refers to the same ConstraintLayout as rootLayout.
     */
    @NonNull public final ConstraintLayout headerLayout;
    public final HorizontalScrollView tagScroll;
    public final HorizontalScrollView categoryScroll;
    public final ImageView coverImage;

    /**
     * Required: a layout with no TabLayout under this ID cannot be inflated through this binding.
     */
    @NonNull public final TabLayout tabLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout actionsLayout;
    public final LinearLayout priceLayout;
    public final LinearLayout footerLayout;
    @NonNull public final LinearLayout badgeLayout;

    /**
     * Required, unlike the buffering and no-data Lottie views further down; loadingAnimation is
     * searched first, so if both are absent the error names the loading one.
     */
    @NonNull public final LottieAnimationView loadingAnimation;
    @NonNull public final LottieAnimationView successAnimation;
    /**
     * Media3 view that renders whatever player is attached to it; this binding only holds the view
     * and attaches no player.
     */
    @NonNull public final PlayerView playerView;
    /**
     * Required; TabSelectionListener sets it VISIBLE whenever a tab is chosen.
     */
    @NonNull public final ProgressBar progressBar;

    /**
     * Distinct from recyclerViewTab further down, which is optional and may be null.
     */
    @NonNull public final RecyclerView itemsList;

    @NonNull public final RecyclerView relatedList;
    /**
     * All nine TextView fields from here to countText are required and are looked up in
     * declaration order.
     */
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView ratingText;
    @NonNull public final TextView buttonText;
    @NonNull public final TextView statusText;
    @NonNull public final TextView timeText;
    @NonNull public final TextView countText;

    /**
     * Plain Views: their lookups need no cast, so only absence of the ID can stop inflate at them.
     */
    @NonNull public final View dividerView;
    @NonNull public final View overlayView;
    /**
     * The last required lookup, so its ID is reported only when every earlier view was found.
     */
    @NonNull public final ViewPager pager;

    /** The home section views the section holders show and hide (and the tab strip and empty-state animation of tab sections); looked up below the root. */
    public final View sectionContainer;
    /**
     * Like every field set after pager, this is null when no descendant carries its ID, so each
     * reader must check before use.
     */
    public final View bannerContainer;
    /**
     * Typed fields such as this ImageView take findChildViewById's generic result, so a view of
     * another class under the ID throws ClassCastException in the constructor rather than at first
     * use.
     */
    public final ImageView backgroundImage;
    public final View vt37Container;
    public final View itemsContainer;
    public final View startSpacer;
    public final View endSpacer;
    public final View footerView;
    public final View seeAllButton;
    public final ImageView tabIcon;
    /**
     * Optional here, unlike the required itemsList, relatedList and Lottie fields above.
     */
    public final RecyclerView recyclerViewTab;
    public final LottieAnimationView lottieNoData;

    /** The video section's views VideoPlayerViewHolder shows, hides and fills; looked up below the root. */
    public final View header;
    public final View moreGames;
    public final View banner;
    public final View carouselIndicator;
    public final LottieAnimationView lottieAnimationBuffering;
    /**
     * noMatchText, category, ratingValue, gamePlayerModesValue and gameName are the optional
     * TextViews; besides the buffering animation, the rest of this group are untyped Views.
     */
    public final TextView noMatchText;
    public final View categorySelector;
    public final View miniAppInfoCard;
    public final View videoFrame;
    public final TextView category;
    public final TextView ratingValue;
    public final View ratingBadge;
    public final TextView gamePlayerModesValue;
    public final TextView gameName;

    /**
     * Takes the 33 views in field order and stores them without checks, then searches rootLayout
     * for the 26 optional views; if rootLayout is not the tree that holds them, those fields come
     * out null or point into whatever view was passed.
     */
    public PlayerScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView topCard,
            @NonNull CardView bottomCard,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout controlsLayout,
            @NonNull ConstraintLayout headerLayout,
            HorizontalScrollView tagScroll,
            HorizontalScrollView categoryScroll,
            ImageView coverImage,
            @NonNull TabLayout tabLayout,
            LinearLayout infoLayout,
            LinearLayout actionsLayout,
            LinearLayout priceLayout,
            LinearLayout footerLayout,
            @NonNull LinearLayout badgeLayout,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull LottieAnimationView successAnimation,
            @NonNull PlayerView playerView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView itemsList,
            @NonNull RecyclerView relatedList,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull TextView priceText,
            @NonNull TextView ratingText,
            @NonNull TextView buttonText,
            @NonNull TextView statusText,
            @NonNull TextView timeText,
            @NonNull TextView countText,
            @NonNull View dividerView,
            @NonNull View overlayView,
            @NonNull ViewPager pager) {
        this.rootLayout = rootLayout;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.contentLayout = contentLayout;
        this.controlsLayout = controlsLayout;
        this.headerLayout = headerLayout;
        this.tagScroll = tagScroll;
        this.categoryScroll = categoryScroll;
        this.coverImage = coverImage;
        this.tabLayout = tabLayout;
        this.infoLayout = infoLayout;
        this.actionsLayout = actionsLayout;
        this.priceLayout = priceLayout;
        this.footerLayout = footerLayout;
        this.badgeLayout = badgeLayout;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.itemsList = itemsList;
        this.relatedList = relatedList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.buttonText = buttonText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.countText = countText;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
        this.pager = pager;
        // findChildViewById walks rootLayout's children and their descendants but skips rootLayout
        // itself, so an ID set on the root is not found; if two subtrees share an ID, the match
        // inside the earlier child wins. Each call searches the tree anew, once per binding.
        this.sectionContainer = ViewBindings.findChildViewById(rootLayout, IdRes.sectionContainer);
        this.bannerContainer = ViewBindings.findChildViewById(rootLayout, IdRes.bannerContainer);
        this.backgroundImage = ViewBindings.findChildViewById(rootLayout, IdRes.backgroundImage);
        this.vt37Container = ViewBindings.findChildViewById(rootLayout, IdRes.vt37Container);
        this.itemsContainer = ViewBindings.findChildViewById(rootLayout, IdRes.itemsContainer);
        this.startSpacer = ViewBindings.findChildViewById(rootLayout, IdRes.startSpacer);
        this.endSpacer = ViewBindings.findChildViewById(rootLayout, IdRes.endSpacer);
        this.footerView = ViewBindings.findChildViewById(rootLayout, IdRes.footerView);
        this.seeAllButton = ViewBindings.findChildViewById(rootLayout, IdRes.seeAllButton);
        this.tabIcon = ViewBindings.findChildViewById(rootLayout, IdRes.tabIcon);
        this.recyclerViewTab = ViewBindings.findChildViewById(rootLayout, IdRes.recyclerViewTab);
        this.lottieNoData = ViewBindings.findChildViewById(rootLayout, IdRes.lottieNoData);
        // The video-section lookups are independent of the section ones above, and none throws
        // when its view is absent.
        this.header = ViewBindings.findChildViewById(rootLayout, IdRes.header);
        this.moreGames = ViewBindings.findChildViewById(rootLayout, IdRes.moreGames);
        this.banner = ViewBindings.findChildViewById(rootLayout, IdRes.banner);
        this.carouselIndicator = ViewBindings.findChildViewById(rootLayout, IdRes.carouselIndicator);
        this.lottieAnimationBuffering = ViewBindings.findChildViewById(rootLayout, IdRes.lottieAnimationBuffering);
        this.noMatchText = ViewBindings.findChildViewById(rootLayout, IdRes.noMatchText);
        this.categorySelector = ViewBindings.findChildViewById(rootLayout, IdRes.categorySelector);
        this.miniAppInfoCard = ViewBindings.findChildViewById(rootLayout, IdRes.miniAppInfoCard);
        this.videoFrame = ViewBindings.findChildViewById(rootLayout, IdRes.videoFrame);
        this.category = ViewBindings.findChildViewById(rootLayout, IdRes.category);
        this.ratingValue = ViewBindings.findChildViewById(rootLayout, IdRes.ratingValue);
        this.ratingBadge = ViewBindings.findChildViewById(rootLayout, IdRes.ratingBadge);
        this.gamePlayerModesValue = ViewBindings.findChildViewById(rootLayout, IdRes.gamePlayerModesValue);
        // After this last lookup every field is set, either to a found view or to null for an
        // optional one.
        this.gameName = ViewBindings.findChildViewById(rootLayout, IdRes.gameName);
    }

    /**
     * Returns rootLayout, which the caller must add to a parent itself since inflate leaves it
     * unattached.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Required views are checked strictly in nesting order and the first null ends the search;
     * later IDs are never looked up, so one error is reported at a time even when several views
     * are missing.
     */
    @NonNull
    public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false: parent, which may be null, only supplies layout parameters, and
        // the returned root has no parent yet.
        View root = inflater.inflate(LayoutIds.playerScreen, parent, false);
        // rootId is set before every lookup and not touched after a success, so when a lookup
        // returns null and control drops out of all the ifs it still holds that lookup's ID; e.g.
        // with topCard and bottomCard present but contentLayout absent, the error names
        // IdRes.contentLayout.
        int rootId = IdRes.topCard;
        // Each cast is to the field's type; a view of another class under the ID throws
        // ClassCastException here instead of the missing-view error.
        CardView topCard = (CardView) ViewBindings.findChildViewById(root, rootId);
        if (topCard != null) {
            rootId = IdRes.bottomCard;
            CardView bottomCard = (CardView) ViewBindings.findChildViewById(root, rootId);
            if (bottomCard != null) {
                rootId = IdRes.contentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, rootId);
                if (contentLayout != null) {
                    rootId = IdRes.controlsLayout;
                    ConstraintLayout controlsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, rootId);
                    if (controlsLayout != null) {
                        // No lookup happens here: the root itself, cast to ConstraintLayout,
                        // becomes headerLayout and rootId keeps controlsLayout's ID, so this step
                        // can only fail with ClassCastException when the root is another class.
                        ConstraintLayout headerLayout = (ConstraintLayout) root;
                        rootId = IdRes.tagScroll;
                        // tagScroll and categoryScroll share a type, so the two fields are told
                        // apart only by ID; swapping those IDs in the layout would swap the fields
                        // without any error.
                        HorizontalScrollView tagScroll = (HorizontalScrollView) ViewBindings.findChildViewById(root, rootId);
                        if (tagScroll != null) {
                            rootId = IdRes.categoryScroll;
                            HorizontalScrollView categoryScroll = (HorizontalScrollView) ViewBindings.findChildViewById(root, rootId);
                            if (categoryScroll != null) {
                                rootId = IdRes.coverImage;
                                ImageView coverImage = (ImageView) ViewBindings.findChildViewById(root, rootId);
                                if (coverImage != null) {
                                    rootId = IdRes.audioWave;
                                    ImageView audioWave = (ImageView) ViewBindings.findChildViewById(root, rootId);
                                    if (audioWave != null) {
                                        rootId = IdRes.tabLayout;
                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, rootId);
                                        if (tabLayout != null) {
                                            rootId = IdRes.infoLayout;
                                            // infoLayout, actionsLayout, priceLayout and
                                            // footerLayout, then badgeLayout, are likewise told
                                            // apart only by ID, and all five must be present for
                                            // inflate to return.
                                            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(root, rootId);
                                            if (infoLayout != null) {
                                                rootId = IdRes.actionsLayout;
                                                LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, rootId);
                                                if (actionsLayout != null) {
                                                    rootId = IdRes.priceLayout;
                                                    LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(root, rootId);
                                                    if (priceLayout != null) {
                                                        rootId = IdRes.footerLayout;
                                                        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(root, rootId);
                                                        if (footerLayout != null) {
                                                            rootId = IdRes.badgeLayout;
                                                            LinearLayout badgeLayout = (LinearLayout) ViewBindings.findChildViewById(root, rootId);
                                                            if (badgeLayout != null) {
                                                                rootId = IdRes.loadingAnimation;
                                                                // Both animations are required here, while the
                                                                // constructor's Lottie lookups further on may come
                                                                // back null.
                                                                LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, rootId);
                                                                if (loadingAnimation != null) {
                                                                    rootId = IdRes.successAnimation;
                                                                    LottieAnimationView successAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, rootId);
                                                                    if (successAnimation != null) {
                                                                        rootId = IdRes.playerView;
                                                                        // Only the view's presence is checked; whether a
                                                                        // player is ever attached plays no part in inflate
                                                                        // succeeding.
                                                                        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(root, rootId);
                                                                        if (playerView != null) {
                                                                            rootId = IdRes.progressBar;
                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, rootId);
                                                                            if (progressBar != null) {
                                                                                rootId = IdRes.itemsList;
                                                                                // itemsList is checked before relatedList; this
                                                                                // binding sets no adapter or layout manager on
                                                                                // either.
                                                                                RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(root, rootId);
                                                                                if (itemsList != null) {
                                                                                    rootId = IdRes.relatedList;
                                                                                    RecyclerView relatedList = (RecyclerView) ViewBindings.findChildViewById(root, rootId);
                                                                                    if (relatedList != null) {
                                                                                        rootId = IdRes.titleText;
                                                                                        // titleText starts the run of text views; the
                                                                                        // lookups depend only on IDs, and this binding never
                                                                                        // sets any text.
                                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(root, rootId);
                                                                                        if (titleText != null) {
                                                                                            rootId = IdRes.subtitleText;
                                                                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, rootId);
                                                                                            if (subtitleText != null) {
                                                                                                rootId = IdRes.casterText;
                                                                                                TextView casterText = (TextView) ViewBindings.findChildViewById(root, rootId);
                                                                                                if (casterText != null) {
                                                                                                    rootId = IdRes.descriptionText;
                                                                                                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, rootId);
                                                                                                    if (descriptionText != null) {
                                                                                                        rootId = IdRes.priceText;
                                                                                                        TextView priceText = (TextView) ViewBindings.findChildViewById(root, rootId);
                                                                                                        if (priceText != null) {
                                                                                                            rootId = IdRes.ratingIcon;
                                                                                                            TextView ratingIcon = (TextView) ViewBindings.findChildViewById(root, rootId);
                                                                                                            if (ratingIcon != null) {
                                                                                                                rootId = IdRes.ratingText;
                                                                                                                TextView ratingText = (TextView) ViewBindings.findChildViewById(root, rootId);
                                                                                                                if (ratingText != null) {
                                                                                                                    rootId = IdRes.buttonText;
                                                                                                                    TextView buttonText = (TextView) ViewBindings.findChildViewById(root, rootId);
                                                                                                                    if (buttonText != null) {
                                                                                                                        rootId = IdRes.statusText;
                                                                                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(root, rootId);
                                                                                                                        if (statusText != null) {
                                                                                                                            rootId = IdRes.timeText;
                                                                                                                            TextView timeText = (TextView) ViewBindings.findChildViewById(root, rootId);
                                                                                                                            if (timeText != null) {
                                                                                                                                rootId = IdRes.countText;
                                                                                                                                // countText is the last TextView; after it only the
                                                                                                                                // two plain Views and the pager remain to be found.
                                                                                                                                TextView countText = (TextView) ViewBindings.findChildViewById(root, rootId);
                                                                                                                                if (countText != null) {
                                                                                                                                    rootId = IdRes.dividerView;
                                                                                                                                    // Returned as a plain View, so no cast can fail at
                                                                                                                                    // this step.
                                                                                                                                    View dividerView = ViewBindings.findChildViewById(root, rootId);
                                                                                                                                    if (dividerView != null) {
                                                                                                                                        rootId = IdRes.overlayView;
                                                                                                                                        View overlayView = ViewBindings.findChildViewById(root, rootId);
                                                                                                                                        if (overlayView != null) {
                                                                                                                                            rootId = IdRes.pager;
                                                                                                                                            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(root, rootId);
                                                                                                                                            if (pager != null) {
                                                                                                                                                // Reached only when every lookup succeeded;
                                                                                                                                                // arguments go in constructor order with the root
                                                                                                                                                // passed both as rootLayout and as headerLayout, and
                                                                                                                                                // the constructor then performs the optional
                                                                                                                                                // lookups.
                                                                                                                                                return new PlayerScreenBinding(
                                                                                                                                                        (ConstraintLayout) root,
                                                                                                                                                        topCard,
                                                                                                                                                        bottomCard,
                                                                                                                                                        contentLayout,
                                                                                                                                                        controlsLayout,
                                                                                                                                                        headerLayout,
                                                                                                                                                        tagScroll,
                                                                                                                                                        categoryScroll,
                                                                                                                                                        coverImage,
                                                                                                                                                        tabLayout,
                                                                                                                                                        infoLayout,
                                                                                                                                                        actionsLayout,
                                                                                                                                                        priceLayout,
                                                                                                                                                        footerLayout,
                                                                                                                                                        badgeLayout,
                                                                                                                                                        loadingAnimation,
                                                                                                                                                        successAnimation,
                                                                                                                                                        playerView,
                                                                                                                                                        progressBar,
                                                                                                                                                        itemsList,
                                                                                                                                                        relatedList,
                                                                                                                                                        titleText,
                                                                                                                                                        subtitleText,
                                                                                                                                                        descriptionText,
                                                                                                                                                        priceText,
                                                                                                                                                        ratingText,
                                                                                                                                                        buttonText,
                                                                                                                                                        statusText,
                                                                                                                                                        timeText,
                                                                                                                                                        countText,
                                                                                                                                                        dividerView,
                                                                                                                                                        overlayView,
                                                                                                                                                        pager
                                                                                                                                                );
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
                    }
                }
            }
        }
        // Reached by falling out of the nested ifs with rootId naming the failed lookup;
        // getResourceName turns it into its package:type/entry name.
        String missingId = root.getResources().getResourceName(rootId);
        // The failure is raised as a NullPointerException, so callers catching other exception
        // types will not intercept a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
