package resources;

/**
 * Drawables the code reads by these names; each is the R id it names.
 */
public final class ActionIconKeys {
    public static final int actionIcon = R.drawable.action_icon;

    private ActionIconKeys() {
    }
}
