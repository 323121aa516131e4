/*
 * View binding for the card-image layout. inflate inflates it without attaching it, then finds
 * five required children below the root in a fixed order. It either wraps them with the root in a
 * new binding or throws a NullPointerException naming the first ID it could not find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

public final class CardImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView leftCard;

    @NonNull
    public final CardView rightCard;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    /**
     * Stores the views as given with no lookup or null check, so inflate is the only place where
     * their presence is enforced.
     */
    public CardImageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView leftCard,
            @NonNull CardView rightCard,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage
    ) {
        this.rootLayout = rootLayout;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // attachToRoot is false, so parent, which may be null, only supplies layout parameters and
        // the caller must add getRoot() to a hierarchy itself.
        View root = inflater.inflate(LayoutIds.cardImage, parent, false);
        // resourceId always holds the ID of the lookup in progress, and each empty null branch
        // falls out of the nest to the throw below with that ID still set; e.g. if leftCard and
        // rightCard are found but firstImage is not, the message names IdRes.firstImage and the
        // two later IDs are never searched.
        int resourceId = IdRes.leftCard;

        CardView leftCard = (CardView) ViewBindings.findChildViewById(root, resourceId);
        if (leftCard == null) {
        } else {
            resourceId = IdRes.rightCard;
            CardView rightCard = (CardView) ViewBindings.findChildViewById(root, resourceId);
            if (rightCard == null) {
            } else {
                resourceId = IdRes.firstImage;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(root, resourceId);
                if (firstImage == null) {
                } else {
                    resourceId = IdRes.secondImage;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(root, resourceId);
                    if (secondImage == null) {
                    } else {
                        resourceId = IdRes.thirdImage;
                        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(root, resourceId);
                        if (thirdImage == null) {
                        } else {

                            // Reached only when all five lookups succeed; casting the root throws
                            // ClassCastException if the layout's root is not a ConstraintLayout.
                            return new CardImageBinding(
                                    (ConstraintLayout) root,
                                    leftCard,
                                    rightCard,
                                    firstImage,
                                    secondImage,
                                    thirdImage
                            );
                        }
                    }
                }
            }
        }

        // getResourceName gives the ID's full package:type/entry name, and throws
        // Resources.NotFoundException if the ID is not a resource.
        String missingId = root.getResources()
                .getResourceName(resourceId);

        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId)
        );
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
