package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of a leaderboard row (leader_board_row) that LeaderBoardViewHolder2 fills: the rank icons, the avatar, the row background, the self badge and the rank, name and score texts. LeaderBoardsAdapter looks them up and builds it.
 */
public final class LeaderBoardRowBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ImageView rankIconOne;

    public final ImageView rankIconTwo;

    public final ImageView avatar;

    public final LinearLayout rowBackground;

    public final CardView selfBadge;

    public final TextView textName;

    public final TextView textFname;

    public final TextView textScore;

    public final TextView textRank;

    public final TextView rankBadge;

    /**
     * Stores the arguments as given, without checks.
     */
    public LeaderBoardRowBinding(ConstraintLayout root, ImageView rankIconOne, ImageView rankIconTwo, ImageView avatar, LinearLayout rowBackground, CardView selfBadge, TextView textName, TextView textFname, TextView textScore, TextView textRank, TextView rankBadge) {
        this.root = root;
        this.rankIconOne = rankIconOne;
        this.rankIconTwo = rankIconTwo;
        this.avatar = avatar;
        this.rowBackground = rowBackground;
        this.selfBadge = selfBadge;
        this.textName = textName;
        this.textFname = textFname;
        this.textScore = textScore;
        this.textRank = textRank;
        this.rankBadge = rankBadge;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
