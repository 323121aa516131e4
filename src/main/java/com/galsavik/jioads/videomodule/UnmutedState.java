/*
 * Singleton value for the unmuted audio state; equals holds for any UnmutedState, and toString
 * gives UN_MUTED with an underscore.
 */
package com.galsavik.jioads.videomodule;

public final class UnmutedState implements VideoViewAudioState {
    public static final UnmutedState INSTANCE = new UnmutedState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UnmutedState) {
            return true;
        }
        return false;
    }

    /**
     * A fixed hash keeps the equals contract, since all instances are equal.
     */
    public final int hashCode() {
        return -35054014;
    }

    public final String toString() {
        return "UN_MUTED";
    }
}
