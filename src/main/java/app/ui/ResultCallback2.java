package app.ui;

public interface ResultCallback2 {
    /**
     * Receives a position and a DetailsItem (the ActionItem of its callers); implementers decide what to do with them.
     */
    void onResult(int position, DetailsItem actionItem);
}
