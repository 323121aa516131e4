/*
 * The eight states a player reports through getState, from IDEAL to COMPLETED.
 */
package com.galsavik.jioads.videomodule.player.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JioPlayerState {
    IDEAL,
    PREPARING,
    PREPARED,
    PLAYING,
    PAUSED,
    RELEASED,
    ERROR,
    COMPLETED;

    /**
     * Kotlin entries list, built from values() in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
