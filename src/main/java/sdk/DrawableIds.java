package sdk;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class DrawableIds {
    public static final int alertDark = R.drawable.alert_dark;
    public static final int alertLight = R.drawable.alert_light;
    public static final int exitDark = R.drawable.exit_dark;
    public static final int exitLight = R.drawable.exit_light;
    public static final int fabClosed = R.drawable.fab_closed;
    public static final int fabOpen = R.drawable.fab_open;
    public static final int infoDark = R.drawable.info_dark;
    public static final int infoLight = R.drawable.info_light;
    public static final int inviteDark = R.drawable.invite_dark;
    public static final int inviteLight = R.drawable.invite_light;

    private DrawableIds() {
    }
}
