package app.ads;

/**
 * Menus the code reads by these names; each is the R id it names.
 */
public final class MenuRes {
    public static final int arenaMenu = R.menu.arena_menu;

    private MenuRes() {
    }
}
