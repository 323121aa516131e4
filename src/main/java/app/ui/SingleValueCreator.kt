/*
 * Parcelable creator for CloudWhitelist. createFromParcel reads its single untyped value with
 * readValue and CloudWhitelist's class loader, and newArray returns a null-filled array.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class SingleValueCreator : Parcelable.Creator<CloudWhitelist> {
    override fun createFromParcel(parcel: Parcel): CloudWhitelist? {
        return CloudWhitelist(parcel.readValue(CloudWhitelist::class.java.classLoader) as? Any?)
    }

    override fun newArray(i: Int): Array<CloudWhitelist?> {
        return arrayOfNulls<CloudWhitelist>(i)
    }
}
