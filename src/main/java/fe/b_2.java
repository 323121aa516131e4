package fe;

import app.R;

/**
 * The drawable the interstitial's skip button shows behind its countdown.
 */
public final class b_2 {
    public static final int b = R.drawable.b;

    private b_2() {
    }
}
