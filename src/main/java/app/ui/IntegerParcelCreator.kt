package app.ui

import android.os.Parcel
import android.os.Parcelable

class IntegerParcelCreator :
    Parcelable.Creator<TotalBalanceItem> {
    /**
     * Expects a 0 marker for a null currencyValue, otherwise 1 followed by the value. Other fields
     * keep their defaults.
     */
    override fun createFromParcel(parcel: Parcel): TotalBalanceItem =
        TotalBalanceItem(
            currencyValue =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
        )

    override fun newArray(size: Int): Array<out TotalBalanceItem?> = arrayOfNulls(
        size,
    )
}
