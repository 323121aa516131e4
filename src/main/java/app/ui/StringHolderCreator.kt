/*
 * Rebuilds an EmailVerificationPending from a single string read from the parcel, which may be
 * null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class StringHolderCreator: Parcelable.Creator<EmailVerificationPending>{
    override fun createFromParcel(parcel: Parcel): EmailVerificationPending =
        EmailVerificationPending(parcel.readString())

    override fun newArray(size: Int): Array<EmailVerificationPending?> {
        return arrayOfNulls(size)
    }
}
