/*
 * Writes the step, then the Boolean as int 1 or 0; a null value throws on unboxing.
 */
package app.session;

import android.os.Parcel;

public final class BooleanParcelHelper {

    public static void writeBoolean(Parcel parcel, int step, Boolean value) {
        parcel.writeInt(step);
        int flag = value.booleanValue() ? 1 : 0;
        parcel.writeInt(flag);
    }
}
