/*
 * Runs the interstitial skip countdown in one-second ticks, writing the remaining seconds into the
 * activity and the skip button while hiding the close view. Ticks keep the button unfocusable and
 * back navigation restricted. Finishing clears the button background, makes it focusable, and then
 * either enables skip and back navigation or shows a skip label. All state it reads and writes
 * belongs to the activity.
 */
package com.galsavik.jioads.interstitial;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galsavik.jioads.util.Utility;

import fe.b_2;

import kotlin.text.StringsKt;

public final class SkipCountdownTimer extends CountDownTimer {
    public final InterstitialActivity activity;

    /**
     * The interval is fixed at 1000 ms, so onTick fires about once a second until millisInFuture
     * runs out.
     */
    public SkipCountdownTimer(InterstitialActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        TextView textView = this.activity.skipButton;
        if (textView != null) {
            textView.setBackground(null);
        }
        this.activity.skipSecondsRemaining = 0L;
        if (textView != null) {
            textView.setFocusable(true);
        }
        // In UI mode type 4, a skipOffset of -1 enables skip and back navigation. Any other value,
        // null included, shows skipLabel and keeps back navigation restricted if a label is set,
        // and otherwise changes nothing more. Every other mode enables skip and back navigation.
        if (Utility.INSTANCE.getCurrentUIModeType(this.activity) == 4) {
            Integer num = this.activity.skipOffset;
            if (num == null || num.intValue() != -1) {
                if (!TextUtils.isEmpty(this.activity.skipLabel)) {
                    if (textView != null) {
                        textView.setText(this.activity.skipLabel);
                    }
                    this.activity.restrictBackPress();
                    return;
                }
                return;
            }
            this.activity.enableSkip();
            this.activity.allowBackPress();
            return;
        }
        this.activity.enableSkip();
        this.activity.allowBackPress();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms shows as 2s and anything under 1000 ms shows as
        // 0s.
        this.activity.skipSecondsRemaining = millisUntilFinished / 1000;
        String skipText = null;
        // With 5 seconds left, "Skip in SKIP_COUNTER" becomes "Skip in 5s", "Skip" becomes "Skip
        // 5s", and an empty label gives "5s".
        if (!TextUtils.isEmpty(this.activity.skipCounterLabel)) {
            String label = this.activity.skipCounterLabel;
            // Replace the SKIP_COUNTER placeholder when present, otherwise append the seconds
            if (label != null && StringsKt.contains(label, "SKIP_COUNTER", false)) {
                String template = this.activity.skipCounterLabel;
                if (template != null) {
                    skipText = StringsKt.replace(template, "SKIP_COUNTER", this.activity.skipSecondsRemaining + "s", false);
                }
            } else {
                skipText = this.activity.skipCounterLabel + " " + this.activity.skipSecondsRemaining + "s";
            }
        } else {
            skipText = this.activity.skipSecondsRemaining + "s";
        }
        TextView skipView = this.activity.skipButton;
        // Only the bare-seconds style gets the drawable background, black text (-16777216 is
        // Color.BLACK) and centred gravity (17 is Gravity.CENTER).
        if (TextUtils.isEmpty(this.activity.skipCounterLabel)) {
            if (skipView != null) {
                skipView.setBackground(ContextCompat.getDrawable(this.activity, b_2.b));
            }
            if (skipView != null) {
                skipView.setTextColor(-16777216);
            }
            if (skipView != null) {
                skipView.setGravity(17);
            }
        }
        if (skipView != null) {
            skipView.setText(skipText);
        }
        if (skipView != null) {
            skipView.setVisibility(0);
        }
        View view = this.activity.closeView;
        if (view != null) {
            view.setVisibility(8);
        }
        // When the truncated seconds reach 0, onFinish runs from here, and the two steps below
        // still run after it, leaving the button unfocusable and back press restricted.
        if (this.activity.skipSecondsRemaining == 0) {
            onFinish();
        }
        if (skipView != null) {
            skipView.setFocusable(false);
        }
        this.activity.restrictBackPress();
    }
}
