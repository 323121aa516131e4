package app.ui;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel that holds a {@link ProviderHolder}.
 */
public final class ActivityViewModel extends ViewModel {
    /**
     * Public and mutable, and null until a caller assigns it.
     */
    public ProviderHolder state;
}
