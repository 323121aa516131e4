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

    /** The same as appendAndRead, under the name the game screen calls it by. */
    public static String format(Object obj, MiniAppManager.MiniAppUtils utils) {
        return appendAndRead(obj, utils);
    }
}
