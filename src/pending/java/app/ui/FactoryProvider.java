package app.ui;

import app.ads.AdManager;

/**
 * Factory for {@link AdManager} instances.
 */
public abstract class FactoryProvider {

    /**
     * Returns a new AdManager on every call; no instance is cached or shared.
     */
    public static AdManager create() {
        return new AdManager();
    }
}
