/*
 * Wraps a single InstreamVideo reference in a final field set once at construction.
 */
package com.galsavik.jioads.instream.video;

public final class InstreamVideoHolder {
    public final InstreamVideo video;

    public InstreamVideoHolder(InstreamVideo instreamVideo) {
        this.video = instreamVideo;
    }
}
