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

    public BetAmountSheetBinding(CardView root, LinearLayout layout, SeekBar bar, TextView progressText, TextView selectedText) {
        this.root = root;
        this.layout = layout;
        this.bar = bar;
        this.progressText = progressText;
        this.selectedText = selectedText;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
