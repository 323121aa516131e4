/*
 * Builds, at class load, a table indexed by orientation ordinal that maps PORTRAIT to 1 and
 * LANDSCAPE to 2, while any other constant keeps 0.
 */
package com.galsavik.jioads.interstitial;

import com.galsavik.jioads.adinterfaces.JioAdView;

/**
 * Switch index table for {@link JioAdView.ORIENTATION_TYPE} values.
 */
public abstract class InterstitialOrientationMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[JioAdView.ORIENTATION_TYPE.values().length];
        // Each write is guarded by NoSuchFieldError, so a missing constant leaves its slot at 0
        // instead of failing class initialisation.
        try {
            mapping[JioAdView.ORIENTATION_TYPE.PORTRAIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[JioAdView.ORIENTATION_TYPE.LANDSCAPE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
