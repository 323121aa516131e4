/*
 * Carries a transaction history reply, parsed by Gson, that can also be passed as a Parcelable.
 * The nested responseBuffer is written as a flag, 0 for null or 1 before its own parcel data,
 * followed by the status string.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransactionHistoryResponse(
    @SerializedName("responseBuffer") val responseBuffer: ResponseBuffer?,
    @SerializedName("status") val status: String?

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        if (responseBuffer == null) out.writeInt(0) else {
            out.writeInt(1)
            responseBuffer.writeToParcel(out, flags)
        }
        out.writeString(status)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionHistoryResponse> {

            override fun createFromParcel(source: Parcel): TransactionHistoryResponse {
                return TransactionHistoryResponse(
                    if (source.readInt() == 1) ResponseBuffer.CREATOR.createFromParcel(source) else null,
                    source.readString(),

                    )
            }

            override fun newArray(size: Int): Array<out TransactionHistoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
