package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;

/**
 * Holds the countdown text and the join controls of the tournament card (a_tournament_item), which
 * TournamentViewHolder2 and CountdownUpdater2 update. bind looks them up in an inflated card.
 */
public final class TournamentTimerBinding implements ViewBinding {
    public final View root;

    public final TextView timerText;

    public final LinearLayout actionLayout;

    public final Button actionButton;

    /**
     * Stores the arguments as given, without checks.
     */
    public TournamentTimerBinding(View root, TextView timerText, LinearLayout actionLayout, Button actionButton) {
        this.root = root;
        this.timerText = timerText;
        this.actionLayout = actionLayout;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Looks up every required child of an inflated card; a missing one throws a
     * NullPointerException that names it.
     */
    public static TournamentTimerBinding bind(View view) {
        TextView timerText = ViewBindings.findChildViewById(view, IdRes.timerText);
        if (timerText == null) throw missing(view, IdRes.timerText);
        LinearLayout actionLayout = ViewBindings.findChildViewById(view, IdRes.actionLayout);
        if (actionLayout == null) throw missing(view, IdRes.actionLayout);
        Button actionButton = ViewBindings.findChildViewById(view, IdRes.actionButton);
        if (actionButton == null) throw missing(view, IdRes.actionButton);
        return new TournamentTimerBinding(view, timerText, actionLayout, actionButton);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
