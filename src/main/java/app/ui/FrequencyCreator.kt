package app.ui

import android.os.Parcel
import android.os.Parcelable

class FrequencyCreator : Parcelable.Creator<Frequency?> {
    // Read order must match Frequency's write order: end time, frequency, start time, then type.
    override fun createFromParcel(source: Parcel): Frequency {
        val intervalCustomEndTime = source.readString()
        val frequencyPerInterval = if (source.readInt() == 0) null else source.readInt()
        val intervalCustomStartTime = source.readString()
        val intervalType = source.readString()
        return Frequency(intervalCustomEndTime, frequencyPerInterval, intervalCustomStartTime, intervalType)
    }

    override fun newArray(size: Int): Array<Frequency?> = arrayOfNulls(size)
}
