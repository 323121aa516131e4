/*
 * View binding that only stores a CardView root and one RecyclerView passed to it; getRoot returns
 * the card, and no lookup or inflation happens here.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding3 implements ViewBinding {
    @NonNull public final CardView rootCard;
    @NonNull public final RecyclerView itemList;

    public ListItemBinding3(@NonNull CardView rootCard, @NonNull RecyclerView itemList) {
        this.rootCard = rootCard;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }
}
