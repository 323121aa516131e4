package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds direct references to the children of the game card with video player layout, so callers can skip repeated id
 * lookups.
 */
public final class PlayerLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final Button buttonLivePlay;

    public final Button buttonPlay;

    public final ImageView imageViewBigNumberGame;

    public final ImageView imageViewDetailGame;

    public final ImageView imageViewNewGame;

    public final ImageView imageViewNewGameSmall;

    public final ImageView imageViewPlayVideo;

    public final ImageView imageViewRatingStar;

    public final ImageView imageViewRectGame;

    public final ImageView imageViewShareGame;

    public final ImageView imageViewSquareGame;

    public final ImageView imageViewVideoPlaceholder;

    public final ImageView imageViewVideoThumbnail;

    public final ConstraintLayout layoutAgeRating;

    public final ConstraintLayout layoutBigNumber;

    public final ConstraintLayout layoutDetailAgeRating;

    public final ConstraintLayout layoutGameDetail;

    public final ConstraintLayout layoutGameTitle;

    public final ConstraintLayout layoutPlayerContainer;

    public final ConstraintLayout layoutSmallCard;

    public final ConstraintLayout layoutVideo;

    public final ConstraintLayout layoutVideoControls;

    public final FrameLayout layoutVideoCover;

    public final FrameLayout layoutVideoSurface;

    public final LottieAnimationView lottieAnimationBuffering;

    public final PlayerView playerView;

    public final TextView textViewAgeRating;

    public final TextView textViewDescription;

    public final TextView textViewDetailAgeRating;

    public final TextView textViewDetailDescription;

    public final TextView textViewDetailGameName;

    public final TextView textViewDetailPlayerMode;

    public final TextView textViewDetailSubtitle;

    public final TextView textViewGameName;

    public final TextView textViewPlayerMode;

    public final TextView textViewRating;

    public final TextView textViewSubtitle;

    public final TextView textViewTitle;

    public final TextView textviewBigNumber;

    public final TextView textviewBigNumberStroke;

    public final TextView textviewBigNumberStrokeVt7;

    public final TextView textviewBigNumberVt7;

    /** The video's loading, error and thumbnail views the player listener shows and hides; looked up below the root. */
    public final View loader;

    public final View errorView;

    public final View thumbnail;

    /**
     * Stores the arguments as given, without checks.
     */
    public PlayerLayoutBinding(ConstraintLayout root, Button buttonLivePlay, Button buttonPlay, ImageView imageViewBigNumberGame, ImageView imageViewDetailGame, ImageView imageViewNewGame, ImageView imageViewNewGameSmall, ImageView imageViewPlayVideo, ImageView imageViewRatingStar, ImageView imageViewRectGame, ImageView imageViewShareGame, ImageView imageViewSquareGame, ImageView imageViewVideoPlaceholder, ImageView imageViewVideoThumbnail, ConstraintLayout layoutAgeRating, ConstraintLayout layoutBigNumber, ConstraintLayout layoutDetailAgeRating, ConstraintLayout layoutGameDetail, ConstraintLayout layoutGameTitle, ConstraintLayout layoutPlayerContainer, ConstraintLayout layoutSmallCard, ConstraintLayout layoutVideo, ConstraintLayout layoutVideoControls, FrameLayout layoutVideoCover, FrameLayout layoutVideoSurface, LottieAnimationView lottieAnimationBuffering, PlayerView playerView, TextView textViewAgeRating, TextView textViewDescription, TextView textViewDetailAgeRating, TextView textViewDetailDescription, TextView textViewDetailGameName, TextView textViewDetailPlayerMode, TextView textViewDetailSubtitle, TextView textViewGameName, TextView textViewPlayerMode, TextView textViewRating, TextView textViewSubtitle, TextView textViewTitle, TextView textviewBigNumber, TextView textviewBigNumberStroke, TextView textviewBigNumberStrokeVt7, TextView textviewBigNumberVt7) {
        this.root = root;
        this.buttonLivePlay = buttonLivePlay;
        this.buttonPlay = buttonPlay;
        this.imageViewBigNumberGame = imageViewBigNumberGame;
        this.imageViewDetailGame = imageViewDetailGame;
        this.imageViewNewGame = imageViewNewGame;
        this.imageViewNewGameSmall = imageViewNewGameSmall;
        this.imageViewPlayVideo = imageViewPlayVideo;
        this.imageViewRatingStar = imageViewRatingStar;
        this.imageViewRectGame = imageViewRectGame;
        this.imageViewShareGame = imageViewShareGame;
        this.imageViewSquareGame = imageViewSquareGame;
        this.imageViewVideoPlaceholder = imageViewVideoPlaceholder;
        this.imageViewVideoThumbnail = imageViewVideoThumbnail;
        this.layoutAgeRating = layoutAgeRating;
        this.layoutBigNumber = layoutBigNumber;
        this.layoutDetailAgeRating = layoutDetailAgeRating;
        this.layoutGameDetail = layoutGameDetail;
        this.layoutGameTitle = layoutGameTitle;
        this.layoutPlayerContainer = layoutPlayerContainer;
        this.layoutSmallCard = layoutSmallCard;
        this.layoutVideo = layoutVideo;
        this.layoutVideoControls = layoutVideoControls;
        this.layoutVideoCover = layoutVideoCover;
        this.layoutVideoSurface = layoutVideoSurface;
        this.lottieAnimationBuffering = lottieAnimationBuffering;
        this.playerView = playerView;
        this.textViewAgeRating = textViewAgeRating;
        this.textViewDescription = textViewDescription;
        this.textViewDetailAgeRating = textViewDetailAgeRating;
        this.textViewDetailDescription = textViewDetailDescription;
        this.textViewDetailGameName = textViewDetailGameName;
        this.textViewDetailPlayerMode = textViewDetailPlayerMode;
        this.textViewDetailSubtitle = textViewDetailSubtitle;
        this.textViewGameName = textViewGameName;
        this.textViewPlayerMode = textViewPlayerMode;
        this.textViewRating = textViewRating;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
        this.textviewBigNumber = textviewBigNumber;
        this.textviewBigNumberStroke = textviewBigNumberStroke;
        this.textviewBigNumberStrokeVt7 = textviewBigNumberStrokeVt7;
        this.textviewBigNumberVt7 = textviewBigNumberVt7;
        this.loader = ViewBindings.findChildViewById(root, IdRes.loader);
        this.errorView = ViewBindings.findChildViewById(root, IdRes.errorView);
        this.thumbnail = ViewBindings.findChildViewById(root, IdRes.thumbnail);
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the game card with video player layout without attaching it to parent, which only supplies layout
     * parameters, and resolves every required child by id.
     */
    public static PlayerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(LayoutIds.playerLayout, parent, false));
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static PlayerLayoutBinding bind(View view) {
        int i = IdRes.buttonLivePlay;
        Button buttonLivePlay = ViewBindings.findChildViewById(view, i);
        if (buttonLivePlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.buttonPlay;
        Button buttonPlay = ViewBindings.findChildViewById(view, i);
        if (buttonPlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.imageViewBigNumberGame;
        ImageView imageViewBigNumberGame = ViewBindings.findChildViewById(view, i);
        if (imageViewBigNumberGame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.imageViewDetailGame;
        ImageView imageViewDetailGame = ViewBindings.findChildViewById(view, i);
        if (imageViewDetailGame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.imageViewNewGame;
        ImageView imageViewNewGame = ViewBindings.findChildViewById(view, i);
        if (imageViewNewGame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.imageViewNewGameSmall;
        ImageView imageViewNewGameSmall = ViewBindings.findChildViewById(view, i);
        if (imageViewNewGameSmall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.imageViewPlayVideo;
        ImageView imageViewPlayVideo = ViewBindings.findChildViewById(view, i);
        if (imageViewPlayVideo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.imageViewRatingStar;
        ImageView imageViewRatingStar = ViewBindings.findChildViewById(view, i);
        if (imageViewRatingStar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.imageViewRectGame;
        ImageView imageViewRectGame = ViewBindings.findChildViewById(view, i);
        if (imageViewRectGame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.imageViewShareGame;
        ImageView imageViewShareGame = ViewBindings.findChildViewById(view, i);
        if (imageViewShareGame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.imageViewSquareGame;
        ImageView imageViewSquareGame = ViewBindings.findChildViewById(view, i);
        if (imageViewSquareGame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.imageViewVideoPlaceholder;
        ImageView imageViewVideoPlaceholder = ViewBindings.findChildViewById(view, i);
        if (imageViewVideoPlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.imageViewVideoThumbnail;
        ImageView imageViewVideoThumbnail = ViewBindings.findChildViewById(view, i);
        if (imageViewVideoThumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.layoutAgeRating;
        ConstraintLayout layoutAgeRating = ViewBindings.findChildViewById(view, i);
        if (layoutAgeRating == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.layoutBigNumber;
        ConstraintLayout layoutBigNumber = ViewBindings.findChildViewById(view, i);
        if (layoutBigNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.layoutDetailAgeRating;
        ConstraintLayout layoutDetailAgeRating = ViewBindings.findChildViewById(view, i);
        if (layoutDetailAgeRating == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.layoutGameDetail;
        ConstraintLayout layoutGameDetail = ViewBindings.findChildViewById(view, i);
        if (layoutGameDetail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.layoutGameTitle;
        ConstraintLayout layoutGameTitle = ViewBindings.findChildViewById(view, i);
        if (layoutGameTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.layoutPlayerContainer;
        ConstraintLayout layoutPlayerContainer = ViewBindings.findChildViewById(view, i);
        if (layoutPlayerContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.layoutSmallCard;
        ConstraintLayout layoutSmallCard = ViewBindings.findChildViewById(view, i);
        if (layoutSmallCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.layoutVideo;
        ConstraintLayout layoutVideo = ViewBindings.findChildViewById(view, i);
        if (layoutVideo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.layoutVideoControls;
        ConstraintLayout layoutVideoControls = ViewBindings.findChildViewById(view, i);
        if (layoutVideoControls == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.layoutVideoCover;
        FrameLayout layoutVideoCover = ViewBindings.findChildViewById(view, i);
        if (layoutVideoCover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.layoutVideoSurface;
        FrameLayout layoutVideoSurface = ViewBindings.findChildViewById(view, i);
        if (layoutVideoSurface == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.lottieAnimationBuffering;
        LottieAnimationView lottieAnimationBuffering = ViewBindings.findChildViewById(view, i);
        if (lottieAnimationBuffering == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.playerView;
        PlayerView playerView = ViewBindings.findChildViewById(view, i);
        if (playerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewAgeRating;
        TextView textViewAgeRating = ViewBindings.findChildViewById(view, i);
        if (textViewAgeRating == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewDescription;
        TextView textViewDescription = ViewBindings.findChildViewById(view, i);
        if (textViewDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewDetailAgeRating;
        TextView textViewDetailAgeRating = ViewBindings.findChildViewById(view, i);
        if (textViewDetailAgeRating == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewDetailDescription;
        TextView textViewDetailDescription = ViewBindings.findChildViewById(view, i);
        if (textViewDetailDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewDetailGameName;
        TextView textViewDetailGameName = ViewBindings.findChildViewById(view, i);
        if (textViewDetailGameName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewDetailPlayerMode;
        TextView textViewDetailPlayerMode = ViewBindings.findChildViewById(view, i);
        if (textViewDetailPlayerMode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewDetailSubtitle;
        TextView textViewDetailSubtitle = ViewBindings.findChildViewById(view, i);
        if (textViewDetailSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewGameName;
        TextView textViewGameName = ViewBindings.findChildViewById(view, i);
        if (textViewGameName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewPlayerMode;
        TextView textViewPlayerMode = ViewBindings.findChildViewById(view, i);
        if (textViewPlayerMode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewRating;
        TextView textViewRating = ViewBindings.findChildViewById(view, i);
        if (textViewRating == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewSubtitle;
        TextView textViewSubtitle = ViewBindings.findChildViewById(view, i);
        if (textViewSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textViewTitle;
        TextView textViewTitle = ViewBindings.findChildViewById(view, i);
        if (textViewTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textviewBigNumber;
        TextView textviewBigNumber = ViewBindings.findChildViewById(view, i);
        if (textviewBigNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textviewBigNumberStroke;
        TextView textviewBigNumberStroke = ViewBindings.findChildViewById(view, i);
        if (textviewBigNumberStroke == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textviewBigNumberStrokeVt7;
        TextView textviewBigNumberStrokeVt7 = ViewBindings.findChildViewById(view, i);
        if (textviewBigNumberStrokeVt7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = IdRes.textviewBigNumberVt7;
        TextView textviewBigNumberVt7 = ViewBindings.findChildViewById(view, i);
        if (textviewBigNumberVt7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new PlayerLayoutBinding((ConstraintLayout) view, buttonLivePlay, buttonPlay, imageViewBigNumberGame, imageViewDetailGame, imageViewNewGame, imageViewNewGameSmall, imageViewPlayVideo, imageViewRatingStar, imageViewRectGame, imageViewShareGame, imageViewSquareGame, imageViewVideoPlaceholder, imageViewVideoThumbnail, layoutAgeRating, layoutBigNumber, layoutDetailAgeRating, layoutGameDetail, layoutGameTitle, layoutPlayerContainer, layoutSmallCard, layoutVideo, layoutVideoControls, layoutVideoCover, layoutVideoSurface, lottieAnimationBuffering, playerView, textViewAgeRating, textViewDescription, textViewDetailAgeRating, textViewDetailDescription, textViewDetailGameName, textViewDetailPlayerMode, textViewDetailSubtitle, textViewGameName, textViewPlayerMode, textViewRating, textViewSubtitle, textViewTitle, textviewBigNumber, textviewBigNumberStroke, textviewBigNumberStrokeVt7, textviewBigNumberVt7);
    }
}
