/*
 * Singleton value for the muted audio state; any two MutedState objects compare equal, so INSTANCE
 * serves every use.
 */
package com.galsavik.jioads.videomodule;

public final class MutedState implements VideoViewAudioState {
    public static final MutedState INSTANCE = new MutedState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MutedState) {
            return true;
        }
        return false;
    }

    /**
     * A fixed hash keeps the equals contract, since all instances are equal.
     */
    public final int hashCode() {
        return 715532366;
    }

    public final String toString() {
        return "MUTED";
    }
}
