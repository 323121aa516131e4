/*
 * Interface with a single no-argument callback that returns nothing.
 */
package com.galsavik.jioads.adinterfaces;

public interface AdActionCallback {

    public abstract void onAdAction();

}
