package app.ui;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel that holds a {@link StoreFrontRepository}.
 */
public final class StateViewModel extends ViewModel {
    /**
     * Public and mutable, and null until a caller assigns it.
     */
    public StoreFrontRepository state;
}
