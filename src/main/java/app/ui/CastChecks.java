/*
 * Throws ClassCastException for any non-null argument; null returns normally.
 */
package app.ui;

public abstract class CastChecks {
    public static void ensureNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }
}
