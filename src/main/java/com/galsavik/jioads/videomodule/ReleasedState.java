/*
 * Singleton value for the released video view state; equals holds for any ReleasedState, and
 * toString gives RELEASED.
 */
package com.galsavik.jioads.videomodule;

public final class ReleasedState implements JioVideoViewState {
    public static final ReleasedState INSTANCE = new ReleasedState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReleasedState) {
            return true;
        }
        return false;
    }

    /**
     * A fixed hash keeps the equals contract, since all instances are equal.
     */
    public final int hashCode() {
        return 1381743348;
    }

    public final String toString() {
        return "RELEASED";
    }
}
