package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds direct references to the children of the tournament details (top players) layout. When a
 * binding comes from inflate, every reference is non-null, because inflate throws before
 * construction if any required view is missing.
 */
public final class TopPlayersBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it.
     */
    @NonNull public final View rootView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ImageView imageViewCreator;
    @NonNull public final ImageView imageViewBanner;
    @NonNull public final TextView textViewPlayers;
    @NonNull public final TextView textViewPrizeBreakup;
    @NonNull public final View layoutPrizePool;
    @NonNull public final Group groupPrizeDetails;
    @NonNull public final TextView textViewEntryFee;
    @NonNull public final TextView textViewCode;
    @NonNull public final TextView textViewLink;
    @NonNull public final ImageView imageViewCopy;
    @NonNull public final ImageView imageViewShare;
    @NonNull public final SwitchCompat switchCrowns;
    @NonNull public final TextView textViewTitle;
    @NonNull public final TextView textViewCreatedBy;
    @NonNull public final TextView timerText;
    @NonNull public final View topPlayersLayout;
    @NonNull public final LinearLayout topPlayersContainer;

    private TopPlayersBinding(View rootView, View[] views) {
        this.rootView = rootView;
        this.progressBar = (ProgressBar) views[0];
        this.imageViewCreator = (ImageView) views[1];
        this.imageViewBanner = (ImageView) views[2];
        this.textViewPlayers = (TextView) views[3];
        this.textViewPrizeBreakup = (TextView) views[4];
        this.layoutPrizePool = views[5];
        this.groupPrizeDetails = (Group) views[6];
        this.textViewEntryFee = (TextView) views[7];
        this.textViewCode = (TextView) views[8];
        this.textViewLink = (TextView) views[9];
        this.imageViewCopy = (ImageView) views[10];
        this.imageViewShare = (ImageView) views[11];
        this.switchCrowns = (SwitchCompat) views[12];
        this.textViewTitle = (TextView) views[13];
        this.textViewCreatedBy = (TextView) views[14];
        this.timerText = (TextView) views[15];
        this.topPlayersLayout = views[16];
        this.topPlayersContainer = (LinearLayout) views[17];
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
     * Inflates the layout without attaching it (parent only supplies layout parameters) and resolves
     * every child by id. A missing id throws a NullPointerException naming it.
     */
    @NonNull
    public static TopPlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.topPlayers, parent, false);
        int[] ids = {
                IdRes.progressBar,
                IdRes.imageViewCreator,
                IdRes.imageViewBanner,
                IdRes.textViewPlayers,
                IdRes.textViewPrizeBreakup,
                IdRes.layoutPrizePool,
                IdRes.groupPrizeDetails,
                IdRes.textViewEntryFee,
                IdRes.textViewCode,
                IdRes.textViewLink,
                IdRes.imageViewCopy,
                IdRes.imageViewShare,
                IdRes.switchCrowns,
                IdRes.textViewTitle,
                IdRes.textViewCreatedBy,
                IdRes.timerText,
                IdRes.topPlayersLayout,
                IdRes.topPlayersContainer
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new TopPlayersBinding(root, views);
    }
}
