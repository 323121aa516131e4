package com.galsavik.jioads.interstitial;

/**
 * Holds the shared InterstitialViewUtility companion instance.
 */
public abstract class InterstitialViewUtilities {

  /**
   * Created once at class initialization and shared by all callers.
   */
  public static final InterstitialViewUtility$Companion companion = new InterstitialViewUtility$Companion(null);

}
