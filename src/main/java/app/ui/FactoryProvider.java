package app.ui;

import app.ads.JioAdManager;

/**
 * Factory for {@link JioAdManager} instances.
 */
public abstract class FactoryProvider {

    /**
     * Returns a new JioAdManager on every call; no instance is cached or shared.
     */
    public static JioAdManager create() {
        return new JioAdManager();
    }
}
