package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ads.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds direct references to the children of the host tournament layout (activity_ugt) that UGT and
 * its handlers use. ArenaBindingInflater gets one for UGT.
 */
public final class UgtBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it.
     */
    public final LinearLayout root;

    public final MaterialToolbar toolbarHostTournament;

    public final EditText titleInput;

    public final TextView descriptionText;

    public final ImageView gameImage;

    public final ImageView gameIcon;

    public final TextView gameNameText;

    public final LinearLayout emptyGameView;

    public final LinearLayout selectLevelLayout;

    public final LinearLayout levelContentLayout;

    public final RecyclerView durationList;

    public final RecyclerView maxPlayersList;

    public final RecyclerView winnersList;

    public final TextView winnersText;

    public final RecyclerView joiningFeeList;

    public final ImageView feeIcon;

    public final TextView selectedValueText;

    public final TextView participantCountText;

    public final LinearLayout rankRewardLayout;

    public final LinearLayout rankRewardContainer;

    public final ImageView shareButton;

    public final TextView publishButton;

    public final ConstraintLayout createButton;

    public final TextView createButtonText;

    public final ImageView createIcon;

    public UgtBinding(LinearLayout root, MaterialToolbar toolbarHostTournament, EditText titleInput, TextView
            descriptionText, ImageView gameImage, ImageView gameIcon, TextView gameNameText,
            LinearLayout emptyGameView, LinearLayout selectLevelLayout, LinearLayout
            levelContentLayout, RecyclerView durationList, RecyclerView maxPlayersList, RecyclerView
            winnersList, TextView winnersText, RecyclerView joiningFeeList, ImageView feeIcon,
            TextView selectedValueText, TextView participantCountText, LinearLayout
            rankRewardLayout, LinearLayout rankRewardContainer, ImageView shareButton, TextView
            publishButton, ConstraintLayout createButton, TextView createButtonText, ImageView
            createIcon) {
        this.root = root;
        this.toolbarHostTournament = toolbarHostTournament;
        this.titleInput = titleInput;
        this.descriptionText = descriptionText;
        this.gameImage = gameImage;
        this.gameIcon = gameIcon;
        this.gameNameText = gameNameText;
        this.emptyGameView = emptyGameView;
        this.selectLevelLayout = selectLevelLayout;
        this.levelContentLayout = levelContentLayout;
        this.durationList = durationList;
        this.maxPlayersList = maxPlayersList;
        this.winnersList = winnersList;
        this.winnersText = winnersText;
        this.joiningFeeList = joiningFeeList;
        this.feeIcon = feeIcon;
        this.selectedValueText = selectedValueText;
        this.participantCountText = participantCountText;
        this.rankRewardLayout = rankRewardLayout;
        this.rankRewardContainer = rankRewardContainer;
        this.shareButton = shareButton;
        this.publishButton = publishButton;
        this.createButton = createButton;
        this.createButtonText = createButtonText;
        this.createIcon = createIcon;
    }

    /**
     * Required by ViewBinding. Returns the root that inflate created.
     */
    @Override
    public final LinearLayout getRoot() {
        return root;
    }

    public static UgtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and resolves every required child by id; a missing one throws a
     * NullPointerException naming its id.
     */
    public static UgtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_ugt, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static UgtBinding bind(View view) {
        int i = R.id.toolbarHostTournament;
        MaterialToolbar toolbarHostTournament = ViewBindings.findChildViewById(view, i);
        if (toolbarHostTournament != null) {
            i = R.id.titleInput;
            EditText titleInput = ViewBindings.findChildViewById(view, i);
            if (titleInput != null) {
                i = R.id.descriptionText;
                TextView descriptionText = ViewBindings.findChildViewById(view, i);
                if (descriptionText != null) {
                    i = R.id.gameImage;
                    ImageView gameImage = ViewBindings.findChildViewById(view, i);
                    if (gameImage != null) {
                        i = R.id.gameIcon;
                        ImageView gameIcon = ViewBindings.findChildViewById(view, i);
                        if (gameIcon != null) {
                            i = R.id.gameNameText;
                            TextView gameNameText = ViewBindings.findChildViewById(view, i);
                            if (gameNameText != null) {
                                i = R.id.emptyGameView;
                                LinearLayout emptyGameView = ViewBindings.findChildViewById(view, i);
                                if (emptyGameView != null) {
                                    i = R.id.selectLevelLayout;
                                    LinearLayout selectLevelLayout = ViewBindings.findChildViewById(view, i);
                                    if (selectLevelLayout != null) {
                                        i = R.id.levelContentLayout;
                                        LinearLayout levelContentLayout = ViewBindings.findChildViewById(view, i);
                                        if (levelContentLayout != null) {
                                            i = R.id.durationList;
                                            RecyclerView durationList = ViewBindings.findChildViewById(view, i);
                                            if (durationList != null) {
                                                i = R.id.maxPlayersList;
                                                RecyclerView maxPlayersList = ViewBindings.findChildViewById(view, i);
                                                if (maxPlayersList != null) {
                                                    i = R.id.winnersList;
                                                    RecyclerView winnersList = ViewBindings.findChildViewById(view, i);
                                                    if (winnersList != null) {
                                                        i = R.id.winnersText;
                                                        TextView winnersText = ViewBindings.findChildViewById(view, i);
                                                        if (winnersText != null) {
                                                            i = R.id.joiningFeeList;
                                                            RecyclerView joiningFeeList = ViewBindings.findChildViewById(view, i);
                                                            if (joiningFeeList != null) {
                                                                i = R.id.feeIcon;
                                                                ImageView feeIcon = ViewBindings.findChildViewById(view, i);
                                                                if (feeIcon != null) {
                                                                    i = R.id.selectedValueText;
                                                                    TextView selectedValueText = ViewBindings.findChildViewById(view, i);
                                                                    if (selectedValueText != null) {
                                                                        i = R.id.participantCountText;
                                                                        TextView participantCountText = ViewBindings.findChildViewById(view, i);
                                                                        if (participantCountText != null) {
                                                                            i = R.id.rankRewardLayout;
                                                                            LinearLayout rankRewardLayout = ViewBindings.findChildViewById(view, i);
                                                                            if (rankRewardLayout != null) {
                                                                                i = R.id.rankRewardContainer;
                                                                                LinearLayout rankRewardContainer = ViewBindings.findChildViewById(view, i);
                                                                                if (rankRewardContainer != null) {
                                                                                    i = R.id.shareButton;
                                                                                    ImageView shareButton = ViewBindings.findChildViewById(view, i);
                                                                                    if (shareButton != null) {
                                                                                        i = R.id.publishButton;
                                                                                        TextView publishButton = ViewBindings.findChildViewById(view, i);
                                                                                        if (publishButton != null) {
                                                                                            i = R.id.createButton;
                                                                                            ConstraintLayout createButton = ViewBindings.findChildViewById(view, i);
                                                                                            if (createButton != null) {
                                                                                                i = R.id.createButtonText;
                                                                                                TextView createButtonText = ViewBindings.findChildViewById(view, i);
                                                                                                if (createButtonText != null) {
                                                                                                    i = R.id.createIcon;
                                                                                                    ImageView createIcon = ViewBindings.findChildViewById(view, i);
                                                                                                    if (createIcon != null) {
                                                                                                        return new UgtBinding((LinearLayout) view, toolbarHostTournament, titleInput, descriptionText, gameImage, gameIcon, gameNameText, emptyGameView, selectLevelLayout, levelContentLayout, durationList, maxPlayersList, winnersList, winnersText, joiningFeeList, feeIcon, selectedValueText, participantCountText, rankRewardLayout, rankRewardContainer, shareButton, publishButton, createButton, createButtonText, createIcon);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
