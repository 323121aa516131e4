package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.IdRes;
import app.ads.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galsavik.jiogamessdk.utils.ProgressView;
import com.galsavik.jiogamessdk.utils.PullDismissLayout;

/**
 * Holds the children of the tournament story layout: the retry and close buttons of the error
 * layout, its animation and message, the story progress bar, the loading shimmer and the story
 * pager. The root is a PullDismissLayout and fills both root and pullDismissLayout.
 */
public final class ArenaStoryBinding implements ViewBinding {
    public final PullDismissLayout root;

    public final Button btnRetry;

    public final ConstraintLayout layoutError;

    /**
     * The error layout under the name the login handler uses: the same view as layoutError.
     */
    public final ConstraintLayout contentView;

    public final ImageView btnClose;

    public final LottieAnimationView lottieAnimationError;

    public final PullDismissLayout pullDismissLayout;

    public final ProgressView storiesProgressView;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextView tvErrorMessage;

    public final ViewPager2 viewPager;

    /**
     * Stores the arguments as given, without checks.
     */
    public ArenaStoryBinding(PullDismissLayout root, Button btnRetry, ConstraintLayout layoutError, ImageView btnClose,
            LottieAnimationView lottieAnimationError, PullDismissLayout pullDismissLayout,
            ProgressView storiesProgressView, ShimmerFrameLayout shimmerLayout, TextView tvErrorMessage,
            ViewPager2 viewPager) {
        this.root = root;
        this.btnRetry = btnRetry;
        this.layoutError = layoutError;
        this.contentView = layoutError;
        this.btnClose = btnClose;
        this.lottieAnimationError = lottieAnimationError;
        this.pullDismissLayout = pullDismissLayout;
        this.storiesProgressView = storiesProgressView;
        this.shimmerLayout = shimmerLayout;
        this.tvErrorMessage = tvErrorMessage;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the tournament story layout without a parent and looks up each required child in
     * the order TournamentBindingFactory checks them. A missing one throws a NullPointerException
     * that names it; the subtitle must be present but is not kept.
     */
    public static ArenaStoryBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.tournamentStory, null, false);
        int id = IdRes.storyButton;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = IdRes.storyContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = IdRes.storyImage;
                ImageView image = ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    id = IdRes.storyAnimation;
                    LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
                    if (animation != null) {
                        PullDismissLayout root = (PullDismissLayout) view;
                        id = IdRes.storyProgress;
                        ProgressView progress = ViewBindings.findChildViewById(view, id);
                        if (progress != null) {
                            id = IdRes.storyShimmer;
                            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(view, id);
                            if (shimmer != null) {
                                id = IdRes.storyTitle;
                                TextView title = ViewBindings.findChildViewById(view, id);
                                if (title != null) {
                                    id = IdRes.storySubtitle;
                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                        id = IdRes.storyPager;
                                        ViewPager2 pager = ViewBindings.findChildViewById(view, id);
                                        if (pager != null) {
                                            return new ArenaStoryBinding(root, button, container, image, animation,
                                                    root, progress, shimmer, title, pager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
