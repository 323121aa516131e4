package com.galsavik.jioads.interstitial;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Window helpers of the interstitial screen.
 */
public final class InterstitialViewUtility$Companion {

    public InterstitialViewUtility$Companion(Object marker) {
    }

    /**
     * Keeps the screen on and hides the system bars while the interstitial shows.
     */
    public void enterFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
