/*
 * Holds typed references to a showcase layout's views: a ConstraintLayout root, an image, an inner
 * ConstraintLayout, a Lottie animation, a media3 player view and a ViewPager. There is no inflate
 * method here, so instances come only from the constructor, which stores each reference as given
 * without null checks. getRoot and getRootLayout return the same root object.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class ShowcaseBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView imageView;

    public final ConstraintLayout constraintLayout;

    public final LottieAnimationView animationView;

    public final PlayerView playerView;

    public final ViewPager viewPager;

    public ShowcaseBinding(ConstraintLayout root, ImageView imageView, ConstraintLayout constraintLayout,
            LottieAnimationView animationView, PlayerView playerView, ViewPager viewPager) {
        this.root = root;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.animationView = animationView;
        this.playerView = playerView;
        this.viewPager = viewPager;
    }

    /**
     * Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
