package app.ui

import android.os.Parcel
import android.os.Parcelable

class CurrencyMetadataCreator : Parcelable.Creator<CurrencyMetadata> {
    /**
     * Read order must match CurrencyMetadata's write order: the untyped value, then image,
     * sponsorer, description and plan id.
     */
    override fun createFromParcel(source: Parcel): CurrencyMetadata {
        val any = source.readValue(CurrencyMetadata::class.java.classLoader)
        val image = source.readString() ?: ""
        val sponsorer = source.readString() ?: ""
        val description = source.readString() ?: ""
        val planId = source.readString() ?: ""
        return CurrencyMetadata(any, image, sponsorer, description, planId)
    }

    override fun newArray(size: Int): Array<CurrencyMetadata?> = arrayOfNulls(size)
}
