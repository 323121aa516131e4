package app.ui;

import app.util.MiniAppManager;

public abstract class ObjectFormatter {
    /**
     * obj must be non-null; its toString is stored before getCurrencyValueKey is read and
     * returned.
     */
    public static String appendAndRead(Object obj, MiniAppManager.MiniAppUtils utils) {
        utils.setLastPlayedGame(obj.toString());
        return utils.getCurrencyValueKey();
    }
}
