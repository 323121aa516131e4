/*
 * Callbacks for playback completion, for dismissal, and for changes in playing and loading state.
 */
package app.ui;

public interface PlaybackCallbacks {
    void onComplete();

    void onDismiss();

    void onStateChanged(boolean isPlaying, boolean isLoading);
}
