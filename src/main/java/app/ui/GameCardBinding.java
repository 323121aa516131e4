/*
 * Holds typed references to the views of one inflated game-card layout, so callers reach them
 * without doing their own id lookups. inflate builds the view tree without attaching it and then
 * looks up 49 ids one after another in a fixed order. It hands 42 of the found views to the
 * constructor, which keeps them in public final fields; the other seven are only checked for
 * presence. The first id that finds nothing stops the chain with a NullPointerException naming
 * that id, so a binding returned by inflate has every field non-null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.ads.IdRes;
import app.ads.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class GameCardBinding implements ViewBinding {
    /**
     * The layout's top-level view; inflate casts it to LinearLayout only after every lookup has
     * succeeded, so a root of another class fails with ClassCastException rather than with the
     * missing-view exception.
     */
    public final LinearLayout root;

    public final Button btnSingleSpin;

    public final CardView cvSampleNative;

    public final CardView cvSampleNativeBg;

    public final CardView cvSampleROpt;

    public final CardView cvSampleSmall;

    public final ConstraintLayout cvSpin;

    public final HorizontalScrollView hsvSpinWheel;

    public final ImageView imgBg;

    public final ImageButton imgCloseBtn;

    /**
     * Typed CardView, and inflate casts the lookup result to that class, so the layout must use a
     * CardView (or a subclass) under this id.
     */
    public final CardView layoutParent;

    public final ImageView ivFourBubble;

    public final ImageView ivOneBubble;

    public final ImageView ivThreeBubble;

    public final ImageView ivTwoBubble;

    public final ImageView profileImage;

    public final ImageView coinImage;

    public final ImageView statusImage;

    public final LinearLayout llStatusDate;

    public final LinearLayout lnDate;

    public final ConstraintLayout myActualArena;

    public final LottieAnimationView noChallengeAnim;

    public final PlayerView nxgPlayerView;

    public final TextView tvActualArenaTitle;

    public final TextView tvActualToss;

    public final TextView tvActualWin;

    public final TextView tvActualWinStatus;

    public final TextView tvArenaDetails;

    public final TextView tvArenaJoinCoin;

    public final TextView tvAvailableCount;

    public final TextView tvBubble;

    public final TextView tvBubbleText;

    public final TextView tvDate;

    public final TextView tvDateNA;

    public final TextView tvGameName;

    public final TextView tvGameStatusText;

    public final TextView tvMyStatus;

    public final TextView tvPlayerName;

    public final TextView tvResult;

    /**
     * Its declared type is ImageView, and inflate assigns the lookup result to an ImageView, so
     * the layout must put an ImageView or a subclass under this id.
     */
    public final ImageView tvZoneClick;

    public final FrameLayout videoFrame;

    public final ConstraintLayout videoFrameLay;

    /**
     * Bound from the id IdRes.view with the plain View type, so any widget class under that id
     * satisfies inflate; it is a descendant, distinct from the root that getRoot returns.
     */
    public final View view;

    public GameCardBinding(LinearLayout root, Button btnSingleSpin, CardView cvSampleNative, CardView cvSampleNativeBg,
            CardView cvSampleROpt, CardView cvSampleSmall, ConstraintLayout cvSpin, HorizontalScrollView hsvSpinWheel,
            ImageView imgBg, ImageButton imgCloseBtn, CardView layoutParent, ImageView ivFourBubble,
            ImageView ivOneBubble, ImageView ivThreeBubble, ImageView ivTwoBubble, ImageView profileImage,
            ImageView coinImage, ImageView statusImage, LinearLayout llStatusDate, LinearLayout lnDate,
            ConstraintLayout myActualArena, LottieAnimationView noChallengeAnim, PlayerView nxgPlayerView,
            TextView tvActualArenaTitle, TextView tvActualToss, TextView tvActualWin, TextView tvActualWinStatus,
            TextView tvArenaDetails, TextView tvArenaJoinCoin, TextView tvAvailableCount, TextView tvBubble,
            TextView tvBubbleText, TextView tvDate, TextView tvDateNA, TextView tvGameName,
            TextView tvGameStatusText, TextView tvMyStatus, TextView tvPlayerName, TextView tvResult,
            ImageView tvZoneClick, FrameLayout videoFrame, ConstraintLayout videoFrameLay, View view) {
        // Stores each reference as given, with no null or type checks; only inflate guarantees
        // non-null values. The arguments are positional and many share a class, so two TextViews
        // passed in swapped order would still compile but would bind the wrong views.
        this.root = root;
        this.btnSingleSpin = btnSingleSpin;
        this.cvSampleNative = cvSampleNative;
        this.cvSampleNativeBg = cvSampleNativeBg;
        this.cvSampleROpt = cvSampleROpt;
        this.cvSampleSmall = cvSampleSmall;
        this.cvSpin = cvSpin;
        this.hsvSpinWheel = hsvSpinWheel;
        this.imgBg = imgBg;
        this.imgCloseBtn = imgCloseBtn;
        this.layoutParent = layoutParent;
        this.ivFourBubble = ivFourBubble;
        this.ivOneBubble = ivOneBubble;
        this.ivThreeBubble = ivThreeBubble;
        this.ivTwoBubble = ivTwoBubble;
        this.profileImage = profileImage;
        this.coinImage = coinImage;
        this.statusImage = statusImage;
        this.llStatusDate = llStatusDate;
        this.lnDate = lnDate;
        this.myActualArena = myActualArena;
        this.noChallengeAnim = noChallengeAnim;
        this.nxgPlayerView = nxgPlayerView;
        this.tvActualArenaTitle = tvActualArenaTitle;
        this.tvActualToss = tvActualToss;
        this.tvActualWin = tvActualWin;
        this.tvActualWinStatus = tvActualWinStatus;
        this.tvArenaDetails = tvArenaDetails;
        this.tvArenaJoinCoin = tvArenaJoinCoin;
        this.tvAvailableCount = tvAvailableCount;
        this.tvBubble = tvBubble;
        this.tvBubbleText = tvBubbleText;
        this.tvDate = tvDate;
        this.tvDateNA = tvDateNA;
        this.tvGameName = tvGameName;
        this.tvGameStatusText = tvGameStatusText;
        this.tvMyStatus = tvMyStatus;
        this.tvPlayerName = tvPlayerName;
        this.tvResult = tvResult;
        this.tvZoneClick = tvZoneClick;
        this.videoFrame = videoFrame;
        this.videoFrameLay = videoFrameLay;
        this.view = view;
    }

    /**
     * Returns the same object as getRoot, but typed as LinearLayout so callers that need
     * LinearLayout methods avoid a cast.
     */
    public final LinearLayout getRootLayout() {
        return root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static GameCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the tree is not added to parent here. parent, which may be
        // null, only supplies layout params for the root, and the caller decides when to attach.
        View view = inflater.inflate(LayoutIds.gameCard, parent, false);
        // i always holds the id of the lookup in progress. When a lookup yields null the chain
        // falls straight to the throw, and the message names exactly that id, which is why i is
        // reassigned before each lookup.
        int i = IdRes.btnSingleSpin;
        // findChildViewById returns null when no view under the root has this id. Its generic
        // result is cast to the declared type on assignment, so a view of another class under the
        // id raises ClassCastException here instead of the missing-view error.
        Button btnSingleSpin = ViewBindings.findChildViewById(view, i);
        if (btnSingleSpin != null) {
            i = IdRes.cvSampleNative;
            // The checks run strictly in this order and stop at the first miss, so when several
            // ids are absent only the earliest one is reported; restoring it may reveal the next.
            CardView cvSampleNative = ViewBindings.findChildViewById(view, i);
            if (cvSampleNative != null) {
                i = IdRes.cvSampleNativeBg;
                // Every lookup searches from the inflated root, not from the previous match, so
                // where a view sits in the hierarchy does not matter, only that its id exists
                // somewhere below the root.
                CardView cvSampleNativeBg = ViewBindings.findChildViewById(view, i);
                if (cvSampleNativeBg != null) {
                    i = IdRes.cvSampleROpt;
                    // If the layout holds this id twice, findViewById semantics return the first
                    // match found, and only that view is bound.
                    CardView cvSampleROpt = ViewBindings.findChildViewById(view, i);
                    if (cvSampleROpt != null) {
                        i = IdRes.cvSampleSmall;
                        CardView cvSampleSmall = ViewBindings.findChildViewById(view, i);
                        if (cvSampleSmall != null) {
                            i = IdRes.cardView;
                            // Presence-only check, first of seven: the found CardView is not
                            // passed to the constructor, yet inflate still fails if the layout
                            // lacks this id. Removing the view from the layout therefore breaks
                            // inflate unless this check goes too.
                            CardView cardView = ViewBindings.findChildViewById(view, i);
                            if (cardView != null) {
                                i = IdRes.clLandingContent;
                                // Second presence-only check; the ConstraintLayout found here only
                                // gates the chain and is then dropped.
                                ConstraintLayout clLandingContent = ViewBindings.findChildViewById(view, i);
                                if (clLandingContent != null) {
                                    i = IdRes.cvSpin;
                                    // Bound as a ConstraintLayout, unlike the CardView fields
                                    // checked above, so the layout must use ConstraintLayout or a
                                    // subclass under this id.
                                    ConstraintLayout cvSpin = ViewBindings.findChildViewById(view, i);
                                    if (cvSpin != null) {
                                        i = IdRes.hsvSpinWheel;
                                        // Must be a HorizontalScrollView; a plain ScrollView would
                                        // fail the cast, because the two classes are unrelated.
                                        HorizontalScrollView hsvSpinWheel = ViewBindings.findChildViewById(view, i);
                                        if (hsvSpinWheel != null) {
                                            i = IdRes.imgBg;
                                            ImageView imgBg = ViewBindings.findChildViewById(view, i);
                                            if (imgBg != null) {
                                                i = IdRes.imgCloseBtn;
                                                // Must be an ImageButton; ImageButton extends
                                                // ImageView, so a plain ImageView under this id
                                                // would fail the cast.
                                                ImageButton imgCloseBtn = ViewBindings.findChildViewById(view, i);
                                                if (imgCloseBtn != null) {
                                                    i = IdRes.layoutParent;
                                                    CardView layoutParent = ViewBindings.findChildViewById(view, i);
                                                    if (layoutParent != null) {
                                                        i = IdRes.ivBackground0;
                                                        // Third presence-only check; the ImageView is found
                                                        // and then discarded.
                                                        ImageView ivBackground0 = ViewBindings.findChildViewById(view, i);
                                                        if (ivBackground0 != null) {
                                                            i = IdRes.ivFourBubble;
                                                            // The four bubble images are looked up in the order
                                                            // four, one, three, two, with ivThreeKey between one
                                                            // and three. The constructor takes them in the same
                                                            // four, one, three, two order, without ivThreeKey.
                                                            ImageView ivFourBubble = ViewBindings.findChildViewById(view, i);
                                                            if (ivFourBubble != null) {
                                                                i = IdRes.ivOneBubble;
                                                                ImageView ivOneBubble = ViewBindings.findChildViewById(view, i);
                                                                if (ivOneBubble != null) {
                                                                    i = IdRes.ivThreeKey;
                                                                    // Fourth presence-only check, placed between the
                                                                    // ivOneBubble and ivThreeBubble lookups.
                                                                    ImageView ivThreeKey = ViewBindings.findChildViewById(view, i);
                                                                    if (ivThreeKey != null) {
                                                                        i = IdRes.ivThreeBubble;
                                                                        ImageView ivThreeBubble = ViewBindings.findChildViewById(view, i);
                                                                        if (ivThreeBubble != null) {
                                                                            i = IdRes.ivTwoBubble;
                                                                            ImageView ivTwoBubble = ViewBindings.findChildViewById(view, i);
                                                                            if (ivTwoBubble != null) {
                                                                                i = IdRes.profileImage;
                                                                                // profileImage, coinImage and statusImage are three
                                                                                // consecutive ImageView lookups that pass straight
                                                                                // into the constructor in this order.
                                                                                ImageView profileImage = ViewBindings.findChildViewById(view, i);
                                                                                if (profileImage != null) {
                                                                                    i = IdRes.coinImage;
                                                                                    ImageView coinImage = ViewBindings.findChildViewById(view, i);
                                                                                    if (coinImage != null) {
                                                                                        i = IdRes.statusImage;
                                                                                        ImageView statusImage = ViewBindings.findChildViewById(view, i);
                                                                                        if (statusImage != null) {
                                                                                            i = IdRes.topBack;
                                                                                            // Fifth presence-only check; it is still cast to
                                                                                            // FrameLayout, so another container class under this
                                                                                            // id fails even though the view is never kept.
                                                                                            FrameLayout topBack = ViewBindings.findChildViewById(view, i);
                                                                                            if (topBack != null) {
                                                                                                i = IdRes.llContainer;
                                                                                                // Sixth presence-only check, cast to LinearLayout.
                                                                                                LinearLayout llContainer = ViewBindings.findChildViewById(view, i);
                                                                                                if (llContainer != null) {
                                                                                                    i = IdRes.llStatusDate;
                                                                                                    // llStatusDate and lnDate are both LinearLayouts and
                                                                                                    // sit next to each other in the constructor, so
                                                                                                    // swapping them there would compile unnoticed.
                                                                                                    LinearLayout llStatusDate = ViewBindings.findChildViewById(view, i);
                                                                                                    if (llStatusDate != null) {
                                                                                                        i = IdRes.lnDate;
                                                                                                        LinearLayout lnDate = ViewBindings.findChildViewById(view, i);
                                                                                                        if (lnDate != null) {
                                                                                                            i = IdRes.myActualArena;
                                                                                                            // Bound as a ConstraintLayout; it is the third kept
                                                                                                            // ConstraintLayout after cvSpin.
                                                                                                            ConstraintLayout myActualArena = ViewBindings.findChildViewById(view, i);
                                                                                                            if (myActualArena != null) {
                                                                                                                i = IdRes.noChallengeAnim;
                                                                                                                // Must be a LottieAnimationView from the Lottie
                                                                                                                // library, so the layout must declare that widget
                                                                                                                // class under this id.
                                                                                                                LottieAnimationView noChallengeAnim = ViewBindings.findChildViewById(view, i);
                                                                                                                if (noChallengeAnim != null) {
                                                                                                                    i = IdRes.cardContainer;
                                                                                                                    // Seventh and last presence-only check; after this,
                                                                                                                    // every lookup in the chain is kept.
                                                                                                                    CardView cardContainer = ViewBindings.findChildViewById(view, i);
                                                                                                                    if (cardContainer != null) {
                                                                                                                        i = IdRes.nxgPlayerView;
                                                                                                                        // Must be a media3 PlayerView; the layout has to
                                                                                                                        // declare that class under this id for the cast to
                                                                                                                        // hold.
                                                                                                                        PlayerView nxgPlayerView = ViewBindings.findChildViewById(view, i);
                                                                                                                        if (nxgPlayerView != null) {
                                                                                                                            i = IdRes.tvActualArenaTitle;
                                                                                                                            // Sixteen TextView lookups run back to back from
                                                                                                                            // here to tvResult. Since they share one class, a
                                                                                                                            // mix-up between these ids would not fail any cast,
                                                                                                                            // and only the order of the constructor arguments
                                                                                                                            // keeps each view in its named field.
                                                                                                                            TextView tvActualArenaTitle = ViewBindings.findChildViewById(view, i);
                                                                                                                            if (tvActualArenaTitle != null) {
                                                                                                                                i = IdRes.tvActualToss;
                                                                                                                                TextView tvActualToss = ViewBindings.findChildViewById(view, i);
                                                                                                                                if (tvActualToss != null) {
                                                                                                                                    i = IdRes.tvActualWin;
                                                                                                                                    TextView tvActualWin = ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (tvActualWin != null) {
                                                                                                                                        i = IdRes.tvActualWinStatus;
                                                                                                                                        TextView tvActualWinStatus = ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (tvActualWinStatus != null) {
                                                                                                                                            i = IdRes.tvArenaDetails;
                                                                                                                                            TextView tvArenaDetails = ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (tvArenaDetails != null) {
                                                                                                                                                i = IdRes.tvArenaJoinCoin;
                                                                                                                                                TextView tvArenaJoinCoin = ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (tvArenaJoinCoin != null) {
                                                                                                                                                    i = IdRes.tvAvailableCount;
                                                                                                                                                    TextView tvAvailableCount = ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (tvAvailableCount != null) {
                                                                                                                                                        i = IdRes.tvBubble;
                                                                                                                                                        TextView tvBubble = ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (tvBubble != null) {
                                                                                                                                                            i = IdRes.tvBubbleText;
                                                                                                                                                            TextView tvBubbleText = ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (tvBubbleText != null) {
                                                                                                                                                                i = IdRes.tvDate;
                                                                                                                                                                // tvDate and tvDateNA are both required, so the
                                                                                                                                                                // layout must contain both views even if only one is
                                                                                                                                                                // shown at a time.
                                                                                                                                                                TextView tvDate = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (tvDate != null) {
                                                                                                                                                                    i = IdRes.tvDateNA;
                                                                                                                                                                    TextView tvDateNA = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (tvDateNA != null) {
                                                                                                                                                                        i = IdRes.tvGameName;
                                                                                                                                                                        TextView tvGameName = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (tvGameName != null) {
                                                                                                                                                                            i = IdRes.tvGameStatusText;
                                                                                                                                                                            TextView tvGameStatusText = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (tvGameStatusText != null) {
                                                                                                                                                                                i = IdRes.tvMyStatus;
                                                                                                                                                                                TextView tvMyStatus = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                if (tvMyStatus != null) {
                                                                                                                                                                                    i = IdRes.tvPlayerName;
                                                                                                                                                                                    TextView tvPlayerName = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                    if (tvPlayerName != null) {
                                                                                                                                                                                        i = IdRes.tvResult;
                                                                                                                                                                                        TextView tvResult = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                        if (tvResult != null) {
                                                                                                                                                                                            i = IdRes.tvZoneClick;
                                                                                                                                                                                            // Assigned to an ImageView, so the layout must hold
                                                                                                                                                                                            // an image view, not a TextView, under this id.
                                                                                                                                                                                            ImageView tvZoneClick = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                            if (tvZoneClick != null) {
                                                                                                                                                                                                i = IdRes.videoFrame;
                                                                                                                                                                                                // Cast to FrameLayout; videoFrameLay just below is a
                                                                                                                                                                                                // separate ConstraintLayout, so both ids must exist.
                                                                                                                                                                                                FrameLayout videoFrame = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                if (videoFrame != null) {
                                                                                                                                                                                                    i = IdRes.videoFrameLay;
                                                                                                                                                                                                    ConstraintLayout videoFrameLay = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                    if (videoFrameLay != null) {
                                                                                                                                                                                                        i = IdRes.view;
                                                                                                                                                                                                        // The local is named childView so it does not hide
                                                                                                                                                                                                        // the root variable view, which the constructor call
                                                                                                                                                                                                        // and the throw below still use.
                                                                                                                                                                                                        View childView = ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                        if (childView != null) {
                                                                                                                                                                                                            // The root is cast here, last. The constructor
                                                                                                                                                                                                            // receives 43 references: the root plus the 42 kept
                                                                                                                                                                                                            // lookups, in parameter order.
                                                                                                                                                                                                            return new GameCardBinding((LinearLayout) view, btnSingleSpin, cvSampleNative, cvSampleNativeBg, cvSampleROpt, cvSampleSmall, cvSpin, hsvSpinWheel, imgBg, imgCloseBtn, layoutParent, ivFourBubble, ivOneBubble, ivThreeBubble, ivTwoBubble, profileImage, coinImage, statusImage, llStatusDate, lnDate, myActualArena, noChallengeAnim, nxgPlayerView, tvActualArenaTitle, tvActualToss, tvActualWin, tvActualWinStatus, tvArenaDetails, tvArenaJoinCoin, tvAvailableCount, tvBubble, tvBubbleText, tvDate, tvDateNA, tvGameName, tvGameStatusText, tvMyStatus, tvPlayerName, tvResult, tvZoneClick, videoFrame, videoFrameLay, childView);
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
        // Reached by falling out of any failed check. If, for example, the tvDate lookup returns
        // null, no later assignment runs, so i still equals IdRes.tvDate and getResourceName gives
        // that id's full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
