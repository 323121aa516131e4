package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y_2;

public final class ScreenViewModel extends ViewModel {
    /**
     * All five fields start null, and nothing in this class sets them.
     */
    public y_2 errorData;
    public y_2 loadingData;
    public y_2 resultData;
    public y_2 stateData;
    public AdClientHolder content;
}
