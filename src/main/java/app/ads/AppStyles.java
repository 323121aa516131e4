package app.ads;

/**
 * Styles and themes the code reads by these names; each is the R id it names.
 */
public final class AppStyles {
    public static final int arenaTheme = R.style.arenaTheme;
    public static final int arenaThemeClassic = R.style.arenaThemeClassic;
    public static final int cloudGamesTheme = R.style.cloudGamesTheme;
    public static final int DARK_STYLE_ID = R.style.DARK_STYLE_ID;
    public static final int dark_theme = R.style.dark_theme;
    public static final int DARK_THEME = R.style.DARK_THEME;
    public static final int darkTheme = R.style.darkTheme;
    public static final int DarkTheme = R.style.DarkTheme;
    public static final int DATE_PICKER_THEME = R.style.DATE_PICKER_THEME;
    public static final int defaultTheme = R.style.defaultTheme;
    public static final int DialogStyleSlideInOut = R.style.DialogStyleSlideInOut;
    public static final int dialogTheme = R.style.dialogTheme;
    public static final int DialogTheme = R.style.DialogTheme;
    public static final int firstRunTheme = R.style.firstRunTheme;
    public static final int FULLSCREEN_THEME = R.style.FULLSCREEN_THEME;
    public static final int LIGHT_STYLE_ID = R.style.LIGHT_STYLE_ID;
    public static final int light_theme = R.style.light_theme;
    public static final int LIGHT_THEME = R.style.LIGHT_THEME;
    public static final int lightTheme = R.style.lightTheme;
    public static final int LightTheme = R.style.LightTheme;
    public static final int marketPlaceTheme = R.style.marketPlaceTheme;
    public static final int Theme_JioGamesSdk = R.style.Theme_JioGamesSdk;
    public static final int Theme_JioGamesSdk4444 = R.style.Theme_JioGamesSdk4444;
    public static final int toolbarTitle = R.style.toolbarTitle;
    public static final int toolbarTitleText = R.style.toolbarTitleText;
    public static final int viewAllTheme = R.style.viewAllTheme;
    public static final int webViewDarkTheme = R.style.webViewDarkTheme;
    public static final int webViewLightTheme = R.style.webViewLightTheme;

    private AppStyles() {
    }
}
