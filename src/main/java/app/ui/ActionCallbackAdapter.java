package app.ui;

import app.util.VideoPlaybackLayout;

/**
 * Forwards playback events to the view holder: pause to pauseVideo, resume to playVideo.
 */
public final class ActionCallbackAdapter implements VideoPlaybackLayout.PlaybackListener {
    public final GameCardViewHolder delegate;

    public ActionCallbackAdapter(GameCardViewHolder controller) {
        this.delegate = controller;
    }

    @Override
    public void onPause() {
        this.delegate.pauseVideo();
    }

    @Override
    public void onResume() {
        this.delegate.playVideo();
    }
}
