package app.ui;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of the bet amount sheet that BetAmountSheet uses, in the order it passes
 * them after checking each one.
 */
public final class BetAmountSheetBinding implements ViewBinding {
    public final CardView root;

    public final LinearLayout layout;

    public final SeekBar bar;

    public final TextView progressText;

    public final TextView selectedText;

    /** The selected prize pool text under the name PrizeBreakupCallback uses: the same view as selectedText. */
    public final TextView prizePoolText;

    /** The prize breakup rows under the name PrizeBreakupCallback uses: the same view as layout. */
    public final LinearLayout prizeBreakupContainer;

    public BetAmountSheetBinding(CardView root, LinearLayout layout, SeekBar bar, TextView progressText, TextView selectedText) {
        this.root = root;
        this.layout = layout;
        this.bar = bar;
        this.progressText = progressText;
        this.selectedText = selectedText;
        this.prizePoolText = selectedText;
        this.prizeBreakupContainer = layout;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
