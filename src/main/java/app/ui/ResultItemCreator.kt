/*
 * Rebuilds a SearchResponse from a Parcel by reading two generic values, an optional count and an
 * optional list of CategoryItem entries, in that fixed order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ResultItemCreator : Parcelable.Creator<SearchResponse> {
    override fun createFromParcel(parcel: Parcel): SearchResponse {
        val firstValue = parcel.readValue(SearchResponse::class.java.classLoader)
        val secondValue = parcel.readValue(SearchResponse::class.java.classLoader)
        // The count is a presence flag followed by the value, so the stream 1, 7 yields 7 and a
        // lone 0 yields null.
        val count = if (parcel.readInt() == 0) null else parcel.readInt()
        var items: ArrayList<CategoryItem?>? = null
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            items = ArrayList(size)
            for (i in 0 until size) {
                items.add(if (parcel.readInt() == 0) null else CategoryItem.CREATOR.createFromParcel(parcel))
            }
        }
        return SearchResponse(firstValue, secondValue, count, items)
    }

    override fun newArray(size: Int): Array<SearchResponse?> {
        return arrayOfNulls(size)
    }
}
