/*
 * Picks Compose colors as packed long values from ColorKt.Color. Text, icon and subtitle colors
 * are chosen by the dark-theme flag in MiniAppManager.utils, and a theme color is chosen by the
 * current game id. The flag and the id are read again on every call, so results follow the current
 * settings.
 */
package app.ui;

import androidx.compose.ui.graphics.ColorKt;
import app.util.MiniAppManager;

public abstract class ThemeColors {
    public static long getPrimaryTextColor() {
        if (MiniAppManager.utils.isDarkTheme()) {
            return ColorKt.Color(4294967295L); // White for dark mode
        }
        return ColorKt.Color(4279505940L); // Dark text for light mode
    }

    public static long getIconColor() {
        if (MiniAppManager.utils.isDarkTheme()) {
            return ColorKt.Color(4281019179L);
        }
        return ColorKt.Color(4291611852L);
    }

    public static long getSubtitleColor() {
        if (MiniAppManager.utils.isDarkTheme()) {
            return ColorKt.Color(4291546059L);
        }
        return ColorKt.Color(4284045657L);
    }

    /**
     * The switch branches on the id's hash and then confirms with equals. Any id other than the jc
     * and jt ids, including a hash collision, gets the same color getFallbackColor returns. A null
     * game id would throw on hashCode.
     */
    public static long getMiniappThemeColor() {
        String gameId = MiniAppManager.utils.getGameId();
        switch (gameId.hashCode()) {
            case 1331100942:
                return gameId.equals("miniapp_jc_sp") ? ColorKt.Color(4281953012L) : ColorKt.Color(4278235737L);
            case 1331607389:
                return gameId.equals("miniapp_jt_sp") ? ColorKt.Color(4284874772L) : ColorKt.Color(4278235737L);
            case 1334080042:
                return gameId.equals("miniapp_mj_sp") ? ColorKt.Color(4278235737L) : ColorKt.Color(4278235737L);
            default:
                return ColorKt.Color(4278235737L);
        }
    }

    public static long getDefaultColor() {
        return ColorKt.Color(4293675851L);
    }

    public static long getFallbackColor() {
        return ColorKt.Color(4278235737L);
    }
}
