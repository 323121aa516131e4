/*
 * Binds a list screen layout that has a shimmer placeholder, a RecyclerView, loading and empty
 * Lottie animations, content and empty sections, retry and action buttons, a header and three
 * texts. inflate looks up fourteen children by id in a fixed order and builds the binding only if
 * every one is found. Two of them, headerTitle and headerSubtitle, are checked but not kept. The
 * three-argument inflate wraps the two-argument one and can attach the root. Two extra fields
 * alias existing views, so either name reaches the same view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding implements ViewBinding {
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final LottieAnimationView emptyAnimation;
    public final ConstraintLayout emptyLayout;
    public final LinearLayout headerLayout;
    public final TextView hintText;
    public final RecyclerView list;
    public final LottieAnimationView loadingAnimation;
    public final TextView messageText;
    public final Button retryButton;
    public final ConstraintLayout rootLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView titleText;
    /** The coming-soon animation under the name the tournament lists use: the same view as loadingAnimation. */
    public final LottieAnimationView animationView;
    /** The error animation under the name the tournament lists use: the same view as emptyAnimation. */
    public final LottieAnimationView lottieAnimationError;

    /**
     * No argument is checked for null here, so only inflate enforces that the views exist. The
     * alias fields come from loadingAnimation and emptyAnimation rather than from separate
     * parameters.
     */
    public ShimmerListBinding(ConstraintLayout rootLayout, LottieAnimationView loadingAnimation, Button retryButton, Button actionButton, ConstraintLayout contentLayout, ConstraintLayout emptyLayout, LinearLayout headerLayout, LottieAnimationView emptyAnimation, RecyclerView list, ShimmerFrameLayout shimmerLayout, TextView titleText, TextView messageText, TextView hintText) {
        this.rootLayout = rootLayout;
        this.loadingAnimation = loadingAnimation;
        this.retryButton = retryButton;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.emptyAnimation = emptyAnimation;
        this.list = list;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.animationView = loadingAnimation;
        this.lottieAnimationError = emptyAnimation;
    }

    public static ShimmerListBinding inflate(LayoutInflater inflater, ViewGroup container){
        // Inflates with attachToParent false. container, which LayoutInflater accepts as null,
        // only supplies layout parameters for the root.
        View view = inflater.inflate(LayoutIds.shimmerList, container, false);
        // i tracks the id of the current lookup. On the first null the ifs unwind to the throw
        // with i still set to that id. For example, if list is missing, the message names the
        // IdRes.list resource.
        int i = IdRes.loadingAnimation;
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (loadingAnimation != null) {
            i = IdRes.retryButton;
            Button retryButton = (Button) ViewBindings.findChildViewById(view, i);
            if (retryButton != null) {
                i = IdRes.actionButton;
                Button actionButton = (Button) ViewBindings.findChildViewById(view, i);
                if (actionButton != null) {
                    i = IdRes.contentLayout;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (contentLayout != null) {
                        i = IdRes.emptyLayout;
                        ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (emptyLayout != null) {
                            i = IdRes.headerLayout;
                            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (headerLayout != null) {
                                // The root is cast only after the first six lookups succeed. So a
                                // missing early child reports its id before a non-ConstraintLayout
                                // root would throw ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                i = IdRes.emptyAnimation;
                                LottieAnimationView emptyAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                if (emptyAnimation != null) {
                                    i = IdRes.list;
                                    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (list != null) {
                                        i = IdRes.shimmerLayout;
                                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, i);
                                        // A missing shimmerLayout stops the chain before
                                        // headerTitle is looked up, so only the first absent view
                                        // in this order is ever reported.
                                        if (shimmerLayout != null) {
                                            // Required by the layout but not kept in the binding
                                            i = IdRes.headerTitle;
                                            if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
                                                i = IdRes.listTitleText;
                                                // titleText is taken from listTitleText, not from
                                                // headerTitle, which is only checked.
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (titleText != null) {
                                                    i = IdRes.messageText;
                                                    TextView messageText = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (messageText != null) {
                                                        // Required by the layout but not kept in the binding
                                                        i = IdRes.headerSubtitle;
                                                        if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
                                                            i = IdRes.hintText;
                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (hintText != null) {
                                                                // The argument order here must match the
                                                                // constructor's parameter order. loadingAnimation
                                                                // and emptyAnimation also become the two alias
                                                                // fields.
                                                                return new ShimmerListBinding(rootLayout, loadingAnimation, retryButton, actionButton, contentLayout, emptyLayout, headerLayout, emptyAnimation, list, shimmerLayout, titleText, messageText, hintText);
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
        // Every failed lookup ends here. The resource name, in package:type/entry form, is
        // appended to the message of the NullPointerException.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates like inflate(inflater, container) and, when attachToParent is true, adds the root to
     * container.
     */
    public static ShimmerListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The two-argument inflate never attaches, so the root is added at most once here. The
        // root already carries layout parameters generated from container during inflation, and
        // addView uses them. With attachToParent true, container must be non-null or addView
        // throws NullPointerException.
        ShimmerListBinding binding = inflate(inflater, container);
        if (attachToParent) {
            container.addView(binding.getRoot());
        }
        return binding;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
