/*
 * Defines a final class with no members, so it carries no state or behaviour.
 */
package com.galsavik.jioads.interstitial;

public final class InterstitialPlaceholder {
}
