package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of challenge_card, the arena challenge card of a home rail (ChallengeViewHolder3,
 * ResultCardHolder).
 */
public final class ChallengeCardBinding implements ViewBinding {
    public final LinearLayout root;

    public final Button actionButton;

    public final CardView cardView;

    public final View dividerTwo;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final RecyclerView recyclerView;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public ChallengeCardBinding(LinearLayout root, Button actionButton, CardView cardView, View dividerTwo,
            ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
            RecyclerView recyclerView, TextView textOne, TextView textTwo, TextView textThree,
            TextView textFour, TextView textFive) {
        this.root = root;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.dividerTwo = dividerTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ChallengeCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChallengeCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ChallengeCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.challenge_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChallengeCardBinding bind(View view) {
        int id = R.id.actionButton;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = R.id.dividerTwo;
                View dividerTwo = ViewBindings.findChildViewById(view, id);
                if (dividerTwo != null) {
                    id = R.id.imageOne;
                    ImageView imageOne = ViewBindings.findChildViewById(view, id);
                    if (imageOne != null) {
                        id = R.id.imageTwo;
                        ImageView imageTwo = ViewBindings.findChildViewById(view, id);
                        if (imageTwo != null) {
                            id = R.id.imageThree;
                            ImageView imageThree = ViewBindings.findChildViewById(view, id);
                            if (imageThree != null) {
                                id = R.id.imageFour;
                                ImageView imageFour = ViewBindings.findChildViewById(view, id);
                                if (imageFour != null) {
                                    id = R.id.recyclerView;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = R.id.textOne;
                                        TextView textOne = ViewBindings.findChildViewById(view, id);
                                        if (textOne != null) {
                                            id = R.id.textTwo;
                                            TextView textTwo = ViewBindings.findChildViewById(view, id);
                                            if (textTwo != null) {
                                                id = R.id.textThree;
                                                TextView textThree = ViewBindings.findChildViewById(view, id);
                                                if (textThree != null) {
                                                    id = R.id.textFour;
                                                    TextView textFour = ViewBindings.findChildViewById(view, id);
                                                    if (textFour != null) {
                                                        id = R.id.textFive;
                                                        TextView textFive = ViewBindings.findChildViewById(view, id);
                                                        if (textFive != null) {
                                                            return new ChallengeCardBinding((LinearLayout) view, actionButton,
                                                                    cardView, dividerTwo, imageOne, imageTwo, imageThree,
                                                                    imageFour, recyclerView, textOne, textTwo, textThree,
                                                                    textFour, textFive);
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
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
