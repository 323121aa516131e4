package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds direct references to the children of the tournament (challenge) result layout that the
 * score dialog and its result handler use. When a binding comes from inflate, every required
 * reference is non-null, because inflate throws before construction if one is missing; the reward
 * label and the prize/crown icons are optional (a layout variant may leave them out).
 */
public final class TournamentResultBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it.
     */
    @NonNull public final View rootView;
    @NonNull public final View closeIcon;
    @NonNull public final ImageView backgroundImage;
    @NonNull public final View closeButton;
    @Nullable public final ImageView crownIcon;
    @NonNull public final View loader;
    @NonNull public final View lossLayout;
    @NonNull public final LottieAnimationView lottieTournamentHead;
    @NonNull public final TextView messageText;
    @Nullable public final ImageView prizeIcon;
    @NonNull public final TextView rankText;
    @NonNull public final View redeemButton;
    @NonNull public final ImageView resultImage;
    @NonNull public final View resultLayout;
    @NonNull public final TextView rewardDescriptionText;
    @Nullable public final TextView rewardLabel;
    @NonNull public final View rewardLayout;
    @NonNull public final TextView rewardTitleText;
    @NonNull public final ImageView rewardTypeIcon;
    @NonNull public final TextView scoreText;
    @NonNull public final View shareButton;
    @NonNull public final TextView targetScoreText;
    @NonNull public final View winActionsLayout;

    private TournamentResultBinding(View rootView, View[] views) {
        this.rootView = rootView;
        this.closeIcon = views[0];
        this.backgroundImage = (ImageView) views[1];
        this.closeButton = views[2];
        this.crownIcon = (ImageView) views[3];
        this.loader = views[4];
        this.lossLayout = views[5];
        this.lottieTournamentHead = (LottieAnimationView) views[6];
        this.messageText = (TextView) views[7];
        this.prizeIcon = (ImageView) views[8];
        this.rankText = (TextView) views[9];
        this.redeemButton = views[10];
        this.resultImage = (ImageView) views[11];
        this.resultLayout = views[12];
        this.rewardDescriptionText = (TextView) views[13];
        this.rewardLabel = (TextView) views[14];
        this.rewardLayout = views[15];
        this.rewardTitleText = (TextView) views[16];
        this.rewardTypeIcon = (ImageView) views[17];
        this.scoreText = (TextView) views[18];
        this.shareButton = views[19];
        this.targetScoreText = (TextView) views[20];
        this.winActionsLayout = views[21];
    }

    /**
     * Required by ViewBinding. Returns the root that inflate created.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the result layout (attached to parent only when attachToParent is true) and resolves
     * every child by id. A missing required id throws a NullPointerException naming it.
     */
    @NonNull
    public static TournamentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tournamentResult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int[] ids = {
                IdRes.closeIcon,
                IdRes.backgroundImage,
                IdRes.closeButton,
                IdRes.crownIcon,
                IdRes.loader,
                IdRes.lossLayout,
                IdRes.lottieTournamentHead,
                IdRes.messageText,
                IdRes.prizeIcon,
                IdRes.rankText,
                IdRes.redeemButton,
                IdRes.resultImage,
                IdRes.resultLayout,
                IdRes.rewardDescriptionText,
                IdRes.rewardLabel,
                IdRes.rewardLayout,
                IdRes.rewardTitleText,
                IdRes.rewardTypeIcon,
                IdRes.scoreText,
                IdRes.shareButton,
                IdRes.targetScoreText,
                IdRes.winActionsLayout
        };
        boolean[] optional = {false, false, false, true, false, false, false, false, true, false, false, false, false, false, true, false, false, false, false, false, false, false};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null && !optional[i]) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new TournamentResultBinding(root, views);
    }
}
