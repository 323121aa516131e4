package app.ui;

public interface ResultCallback2 {
    /**
     * Receives a position and an ActionItem; implementers decide what to do with them.
     */
    void onResult(int position, ActionItem actionItem);
}
