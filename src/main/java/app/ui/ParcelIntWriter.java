/*
 * Writes two ints to a parcel in order; a null second value throws NullPointerException on
 * unboxing.
 */
package app.ui;

import android.os.Parcel;

public abstract class ParcelIntWriter {
    public static void writeIntPair(Parcel parcel, int first, Integer second) {
        parcel.writeInt(first);
        parcel.writeInt(second.intValue());
    }
}
