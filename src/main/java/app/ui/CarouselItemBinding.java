package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds direct references to the children of the carousel item layout, so callers can skip repeated id
 * lookups.
 */
public final class CarouselItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ImageView imageViewCarousel;

    /**
     * Stores the arguments as given, without checks.
     */
    public CarouselItemBinding(ConstraintLayout root, ImageView imageViewCarousel) {
        this.root = root;
        this.imageViewCarousel = imageViewCarousel;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the carousel item layout without attaching it to parent, which only supplies layout
     * parameters, and resolves every required child by id.
     */
    public static CarouselItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(LayoutIds.carouselItem, parent, false));
    }

    /**
     * Binds an already inflated view. i holds the id of the lookup in progress, so a failed lookup
     * names that id in the exception.
     */
    public static CarouselItemBinding bind(View view) {
        int i = IdRes.imageViewCarousel;
        ImageView imageViewCarousel = ViewBindings.findChildViewById(view, i);
        if (imageViewCarousel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new CarouselItemBinding((ConstraintLayout) view, imageViewCarousel);
    }
}
