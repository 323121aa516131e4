package app.ui;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.y_2;

/**
 * Holds two public fields that stay null until a caller assigns them.
 */
public final class StateHolderViewModel extends q0_2 {
    public AnalyticsHolder repository;
    public y_2 observer;
}
