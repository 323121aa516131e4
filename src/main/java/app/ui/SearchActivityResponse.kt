/*
 * Gson-mapped page of search results with next and previous values, a count and a result list. It
 * is parcelled with presence flags so that nulls survive the round trip.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchActivityResponse(
    @SerializedName("next") val next: Any?,
    @SerializedName("previous") val previous: Any?,
    @SerializedName("count") val count: Int?,
    @SerializedName("results") val results: List<CategoryItem?>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(next)
        out.writeValue(previous)
        // A nullable value is written as a 1 flag followed by the value, or as a lone 0.
        count?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        // The list is written as a flag, its size, then a flag per entry. A list [a, null] writes
        // 1, 2, 1, a's fields, 0.
        results?.let { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            for (entry in list) {
                if (entry == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    entry.writeToParcel(out, flags)
                }
            }
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<SearchActivityResponse> by ResultItemCreator()
}
