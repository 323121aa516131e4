/*
 * Back-press callback, enabled from construction by super(true), that sends each back press to the
 * Fantasy activity's goBackOrFinish.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.galsavik.jiogamessdk.activity.Fantasy;

public final class FantasyBackCallback extends OnBackPressedCallback {
   public final Fantasy activity;

   public FantasyBackCallback(Fantasy activity) {
      super(true);
      this.activity = activity;
   }

   @Override
   public final void handleOnBackPressed() {
      this.activity.goBackOrFinish();
   }
}
