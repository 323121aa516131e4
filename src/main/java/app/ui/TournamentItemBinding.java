package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.IdRes;
import app.ads.LayoutIds;

/**
 * Holds the children of the tournament card layout (a_tournament_item): image and icon, title,
 * subtitle, date and time, entry fee, prize, status, and the inner card with its own image and
 * texts. ViewAllAdapter builds it with the same lookups that inflate makes.
 */
public final class TournamentItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView tournamentImage;

    public final ImageView tournamentIcon;

    public final LinearLayout tournamentInfoLayout;

    public final TextView tournamentTitle;

    public final TextView tournamentSubtitle;

    public final TextView tournamentDate;

    public final TextView tournamentTime;

    public final ImageView entryFeeIcon;

    public final LinearLayout entryFeeLayout;

    public final LinearLayout prizeLayout;

    public final TextView prizeText;

    public final TextView statusText;

    public final CardView tournamentCard;

    public final LinearLayout tournamentCardLayout;

    public final CardView tournamentInnerCard;

    public final ImageView tournamentInnerImage;

    public final TextView tournamentInnerTitle;

    public final TextView tournamentInnerSubtitle;

    public final TextView tournamentInnerDate;

    public final TextView tournamentInnerTime;

    /**
     * Stores the arguments as given, without checks.
     */
    public TournamentItemBinding(ConstraintLayout root, ImageView tournamentImage, ImageView tournamentIcon, LinearLayout tournamentInfoLayout, TextView tournamentTitle, TextView tournamentSubtitle, TextView tournamentDate, TextView tournamentTime, ImageView entryFeeIcon, LinearLayout entryFeeLayout, LinearLayout prizeLayout, TextView prizeText, TextView statusText, CardView tournamentCard, LinearLayout tournamentCardLayout, CardView tournamentInnerCard, ImageView tournamentInnerImage, TextView tournamentInnerTitle, TextView tournamentInnerSubtitle, TextView tournamentInnerDate, TextView tournamentInnerTime) {
        this.root = root;
        this.tournamentImage = tournamentImage;
        this.tournamentIcon = tournamentIcon;
        this.tournamentInfoLayout = tournamentInfoLayout;
        this.tournamentTitle = tournamentTitle;
        this.tournamentSubtitle = tournamentSubtitle;
        this.tournamentDate = tournamentDate;
        this.tournamentTime = tournamentTime;
        this.entryFeeIcon = entryFeeIcon;
        this.entryFeeLayout = entryFeeLayout;
        this.prizeLayout = prizeLayout;
        this.prizeText = prizeText;
        this.statusText = statusText;
        this.tournamentCard = tournamentCard;
        this.tournamentCardLayout = tournamentCardLayout;
        this.tournamentInnerCard = tournamentInnerCard;
        this.tournamentInnerImage = tournamentInnerImage;
        this.tournamentInnerTitle = tournamentInnerTitle;
        this.tournamentInnerSubtitle = tournamentInnerSubtitle;
        this.tournamentInnerDate = tournamentInnerDate;
        this.tournamentInnerTime = tournamentInnerTime;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the tournament card layout into parent's layout parameters, without attaching it,
     * and looks up every required child; a missing one throws a NullPointerException that names
     * it. The status label, inner icon and divider must be present but are not kept.
     */
    public static TournamentItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutIds.a_tournament_item, parent, false);
        ImageView tournamentImage = ViewBindings.findChildViewById(view, IdRes.tournament_image);
        if (tournamentImage == null) throw missing(view, IdRes.tournament_image);
        ImageView tournamentIcon = ViewBindings.findChildViewById(view, IdRes.tournament_icon);
        if (tournamentIcon == null) throw missing(view, IdRes.tournament_icon);
        LinearLayout tournamentInfoLayout = ViewBindings.findChildViewById(view, IdRes.tournament_info_layout);
        if (tournamentInfoLayout == null) throw missing(view, IdRes.tournament_info_layout);
        TextView tournamentTitle = ViewBindings.findChildViewById(view, IdRes.tournament_title);
        if (tournamentTitle == null) throw missing(view, IdRes.tournament_title);
        TextView tournamentSubtitle = ViewBindings.findChildViewById(view, IdRes.tournament_subtitle);
        if (tournamentSubtitle == null) throw missing(view, IdRes.tournament_subtitle);
        TextView tournamentDate = ViewBindings.findChildViewById(view, IdRes.tournament_date);
        if (tournamentDate == null) throw missing(view, IdRes.tournament_date);
        TextView tournamentTime = ViewBindings.findChildViewById(view, IdRes.tournament_time);
        if (tournamentTime == null) throw missing(view, IdRes.tournament_time);
        ImageView entryFeeIcon = ViewBindings.findChildViewById(view, IdRes.entry_fee_icon);
        if (entryFeeIcon == null) throw missing(view, IdRes.entry_fee_icon);
        LinearLayout entryFeeLayout = ViewBindings.findChildViewById(view, IdRes.entry_fee_layout);
        if (entryFeeLayout == null) throw missing(view, IdRes.entry_fee_layout);
        LinearLayout prizeLayout = ViewBindings.findChildViewById(view, IdRes.prize_layout);
        if (prizeLayout == null) throw missing(view, IdRes.prize_layout);
        TextView prizeText = ViewBindings.findChildViewById(view, IdRes.prize_text);
        if (prizeText == null) throw missing(view, IdRes.prize_text);
        if (ViewBindings.findChildViewById(view, IdRes.status_label) == null) throw missing(view, IdRes.status_label);
        TextView statusText = ViewBindings.findChildViewById(view, IdRes.status_text);
        if (statusText == null) throw missing(view, IdRes.status_text);
        CardView tournamentCard = ViewBindings.findChildViewById(view, IdRes.tournament_card);
        if (tournamentCard == null) throw missing(view, IdRes.tournament_card);
        LinearLayout tournamentCardLayout = ViewBindings.findChildViewById(view, IdRes.tournament_card_layout);
        if (tournamentCardLayout == null) throw missing(view, IdRes.tournament_card_layout);
        CardView tournamentInnerCard = ViewBindings.findChildViewById(view, IdRes.tournament_inner_card);
        if (tournamentInnerCard == null) throw missing(view, IdRes.tournament_inner_card);
        ImageView tournamentInnerImage = ViewBindings.findChildViewById(view, IdRes.tournament_inner_image);
        if (tournamentInnerImage == null) throw missing(view, IdRes.tournament_inner_image);
        if (ViewBindings.findChildViewById(view, IdRes.tournament_inner_icon) == null) throw missing(view, IdRes.tournament_inner_icon);
        TextView tournamentInnerTitle = ViewBindings.findChildViewById(view, IdRes.tournament_inner_title);
        if (tournamentInnerTitle == null) throw missing(view, IdRes.tournament_inner_title);
        TextView tournamentInnerSubtitle = ViewBindings.findChildViewById(view, IdRes.tournament_inner_subtitle);
        if (tournamentInnerSubtitle == null) throw missing(view, IdRes.tournament_inner_subtitle);
        TextView tournamentInnerDate = ViewBindings.findChildViewById(view, IdRes.tournament_inner_date);
        if (tournamentInnerDate == null) throw missing(view, IdRes.tournament_inner_date);
        TextView tournamentInnerTime = ViewBindings.findChildViewById(view, IdRes.tournament_inner_time);
        if (tournamentInnerTime == null) throw missing(view, IdRes.tournament_inner_time);
        if (ViewBindings.findChildViewById(view, IdRes.tournament_divider) == null) throw missing(view, IdRes.tournament_divider);
        return new TournamentItemBinding((ConstraintLayout) view, tournamentImage, tournamentIcon, tournamentInfoLayout, tournamentTitle, tournamentSubtitle, tournamentDate, tournamentTime, entryFeeIcon, entryFeeLayout, prizeLayout, prizeText, statusText, tournamentCard, tournamentCardLayout, tournamentInnerCard, tournamentInnerImage, tournamentInnerTitle, tournamentInnerSubtitle, tournamentInnerDate, tournamentInnerTime);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
