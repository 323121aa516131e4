package app.session;

import android.os.Parcel;

public final class IntegerParcelHelper {
    /**
     * integer must not be null, since intValue() on null throws. Writes step and then the value,
     * so a reader must read them in that order.
     */
    public static void writeInteger(Parcel parcel, int step, Integer integer) {
        parcel.writeInt(step);
        parcel.writeInt(integer.intValue());
    }
}
