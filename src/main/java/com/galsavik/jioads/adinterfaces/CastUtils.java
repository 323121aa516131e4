/*
 * Throws ClassCastException for any non-null argument; null passes without effect.
 */
package com.galsavik.jioads.adinterfaces;

public abstract class CastUtils {
    public static void failIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
