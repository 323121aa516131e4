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

    /** state under the name the view-all screen (ViewAllT) reads and sets it by. */
    public ProviderHolder getArenaViewAllRepository() {
        return state;
    }

    public void setArenaViewAllRepository(ProviderHolder holder) {
        state = holder;
    }
}
