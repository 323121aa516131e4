/*
 * Singleton value for the starting video view state; equals holds for any StartingState, and
 * toString gives STARTING.
 */
package com.galsavik.jioads.videomodule;

public final class StartingState implements JioVideoViewState {
    public static final StartingState INSTANCE = new StartingState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StartingState) {
            return true;
        }
        return false;
    }

    /**
     * A fixed hash keeps the equals contract, since all instances are equal.
     */
    public final int hashCode() {
        return -1045118473;
    }

    public final String toString() {
        return "STARTING";
    }
}
