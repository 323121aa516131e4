package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of a finished tournament row: the rank button, the share card, the owner
 * controls, the prize layouts (coupon or crowns, twice), the texts and the tournament image.
 * TournamentAdapter2 looks them up and checks them before it builds this binding.
 */
public final class FinishedTournamentItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button rankButton;

    public final CardView shareButton;

    public final ConstraintLayout ownerControls;

    public final ImageView noPrizeLayout;

    public final ImageView imageViewDisplayInfo;

    public final ImageView crownInfoButton;

    public final LinearLayout couponPrizeLayout2;

    public final LinearLayout crownPrizeLayout2;

    public final LinearLayout couponPrizeLayout;

    public final LinearLayout crownPrizeLayout;

    public final TextView titleText;

    public final TextView rankText;

    public final TextView scoreText;

    public final TextView crownCountText;

    public final TextView participantsText;

    public final TextView prizeText;

    public final ImageView tournamentImage;

    /**
     * Stores the arguments as given, without checks.
     */
    public FinishedTournamentItemBinding(ConstraintLayout root, Button rankButton, CardView shareCard,
            ConstraintLayout ownerControls, ImageView noPrizeImage, ImageView imageViewDisplayInfo,
            ImageView imageViewInfo, LinearLayout couponPrizeLayout2, LinearLayout crownPrizeLayout2,
            LinearLayout couponPrizeLayout, LinearLayout crownPrizeLayout, TextView titleText, TextView rankText,
            TextView scoreText, TextView crownCountText, TextView participantsText, TextView prizeText,
            ImageView tournamentImage) {
        this.root = root;
        this.rankButton = rankButton;
        this.shareButton = shareCard;
        this.ownerControls = ownerControls;
        this.noPrizeLayout = noPrizeImage;
        this.imageViewDisplayInfo = imageViewDisplayInfo;
        this.crownInfoButton = imageViewInfo;
        this.couponPrizeLayout2 = couponPrizeLayout2;
        this.crownPrizeLayout2 = crownPrizeLayout2;
        this.couponPrizeLayout = couponPrizeLayout;
        this.crownPrizeLayout = crownPrizeLayout;
        this.titleText = titleText;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.crownCountText = crownCountText;
        this.participantsText = participantsText;
        this.prizeText = prizeText;
        this.tournamentImage = tournamentImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
