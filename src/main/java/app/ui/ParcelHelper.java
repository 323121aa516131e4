package app.ui;

import android.os.Parcel;

public abstract class ParcelHelper {

    /**
     * Writes the given int followed by the boolean as 1 or 0.
     *
     * @param destination Parcel to write to.
     * @param value Boolean to write; must not be null.
     */
    public static void writeNullableBoolean(Parcel destination, int flags, Boolean value) {
        // Writes two ints, flags first and then the value as 1 or 0. A reader must consume them in
        // the same order.
        destination.writeInt(flags);
        // Unboxing a null value throws NullPointerException before anything is written for it.
        destination.writeInt(value ? 1 : 0);
    }
}
