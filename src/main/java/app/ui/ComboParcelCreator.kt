/*
 * Rebuilds a TotalPrizePoolItem by reading its currency type, an optional CurrencyMetadata and an
 * untyped value, in that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ComboParcelCreator : Parcelable.Creator<TotalPrizePoolItem> {
  override fun createFromParcel(source: Parcel): TotalPrizePoolItem {
    val currencyType = source.readString()
    // A nonzero int flag means a CurrencyMetadata follows; zero leaves metadata null.
    val metadata =
            if (source.readInt() != 0) {
              CurrencyMetadata.CREATOR.createFromParcel(source)
            } else {
              null
            }
    val currencyValue = source.readValue(TotalPrizePoolItem::class.java.classLoader)
    return TotalPrizePoolItem(currencyType, metadata, currencyValue)
  }

  override fun newArray(size: Int): Array<TotalPrizePoolItem?> {
    return arrayOfNulls(size)
  }
}
