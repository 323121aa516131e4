/*
 * Rebuilds a ParcelableValue from a single readValue call, which uses that class's class loader
 * for nested parcelable contents.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ValueParcelCreator : Parcelable.Creator<ParcelableValue> {
  override fun createFromParcel(source: Parcel): ParcelableValue {
    val readValue = source.readValue(ParcelableValue::class.java.classLoader)
    return ParcelableValue(readValue)
  }

  override fun newArray(size: Int): Array<ParcelableValue?> {
    return arrayOfNulls(size)
  }
}
