package app.ui;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Small helper class to write lists into {@link Parcel}s.
 */
public abstract class ParcelListHelper {

    /**
     * Writes flags, then the list size. The caller must write exactly that many elements, using
     * the returned iterator, for a reader to stay aligned.
     */
    public static Iterator writeListHeader(Parcel destination, int parcelableFlags, ArrayList list) {
        destination.writeInt(parcelableFlags);
        destination.writeInt(list.size());
        return list.iterator();
    }
}
