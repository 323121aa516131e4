package com.galsavik.jioads.videomodule.player.state;

import op.a_2;
import op.b_2;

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
     * Entry list built once from values(), so it keeps declaration order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
}
