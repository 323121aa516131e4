/*
 * Adapts VideoPlaybackLayout's playback listener to one VideoPlayerViewHolder fixed at
 * construction, turning each onPause into pausePlayback and each onResume into resumePlayback on
 * that target.
 */
package app.ui;

import app.util.VideoPlaybackLayout;

public final class CallbackForwarder implements VideoPlaybackLayout.PlaybackListener {
    public final VideoPlayerViewHolder target;

    public CallbackForwarder(VideoPlayerViewHolder target) {
        this.target = target;
    }

    @Override // app.util.VideoPlaybackLayout.PlaybackListener
    public final void onPause() {
        this.target.pausePlayback();
    }

    @Override // app.util.VideoPlaybackLayout.PlaybackListener
    public final void onResume() {
        this.target.resumePlayback();
    }
}
