package app.ui;

import app.util.VideoPlaybackLayout;

/**
 * Forwards playback events to the view holder: pause to pauseVideo2, play to playVideo.
 */
public final class ActionCallbackAdapter implements VideoPlaybackLayout.PlaybackListener {
    public final GameCardViewHolder delegate;

    public ActionCallbackAdapter(GameCardViewHolder controller) {
        this.delegate = controller;
    }

    @Override
    public void onPause() {
        this.delegate.pauseVideo2();
    }

    @Override
    public void onPlay() {
        this.delegate.playVideo();
    }
}
