package app.ui

import android.os.Parcel
import android.os.Parcelable

class CheckOutResponseCreator : Parcelable.Creator<CheckOutResponse> {
    /**
     * Read order must match CheckOutResponse's write order. Each nullable number or Boolean has a
     * presence flag before its value.
     */
    override fun createFromParcel(source: Parcel): CheckOutResponse {
        val purchaseType = source.readString()
        val ackUrl = source.readString()
        val freetraildays = if (source.readInt() == 0) null else source.readInt()
        val tnxtoken = source.readString()
        val deviceType = source.readString()
        val store = if (source.readInt() == 0) null else source.readInt()
        val isFreetrail = if (source.readInt() == 0) null else source.readInt() != 0
        val planAction = source.readString()
        val checksum = source.readString()
        val message = source.readString()
        val code = source.readString()
        val id = source.readString()
        val validity = if (source.readInt() == 0) null else source.readInt()
        val skuCode = source.readString()
        val subscribable = if (source.readInt() == 0) null else source.readInt() != 0
        val planId = if (source.readInt() == 0) null else source.readInt()
        val startDate = if (source.readInt() == 0) null else source.readLong()
        val timestamp = if (source.readInt() == 0) null else source.readLong()
        val status = source.readString()
        return CheckOutResponse(
            purchaseType, ackUrl, freetraildays, tnxtoken, deviceType, store, isFreetrail, planAction,
            checksum, message, code, id, validity, skuCode, subscribable, planId, startDate, timestamp, status
        )
    }

    override fun newArray(size: Int): Array<CheckOutResponse?> = arrayOfNulls(size)
}
