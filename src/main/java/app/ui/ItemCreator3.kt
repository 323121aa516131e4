/*
 * Rebuilds a TransactionHistoryResponse from a Parcel in this order: a 0/1 flag, then a
 * ResponseBuffer only when the flag is nonzero, then a string.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ItemCreator3 : Parcelable.Creator<TransactionHistoryResponse> {
    public override fun createFromParcel(parcel: Parcel): TransactionHistoryResponse {
        return TransactionHistoryResponse(
            (if ((parcel.readInt() == 0)) null else ResponseBuffer.CREATOR.createFromParcel(parcel)),
            parcel.readString()
        )
    }

    public override fun newArray(size: Int): Array<TransactionHistoryResponse?> {
        return arrayOfNulls<TransactionHistoryResponse?>(size)
    }
}
