/*
 * Rebuilds a CategoryListResponse from a parcel: an id, then an optional count and an optional
 * list, each with its own leading flag.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class NullableListParcelCreator : Parcelable.Creator<CategoryListResponse> {
  override fun createFromParcel(source: Parcel): CategoryListResponse {
    val id = source.readString()
    val count = if (source.readInt() != 0) source.readInt() else null
    var list: ArrayList<CategoryItem?>? = null
    // A zero flag leaves the list null; otherwise a size follows and each entry reads its own
    // flag, so null entries stay in the list as null.
    if (source.readInt() != 0) {
      val size = source.readInt()
      list = ArrayList(size)
      repeat(size) {
        list.add(
                if (source.readInt() != 0) {
                  CategoryItem.CREATOR.createFromParcel(source)
                } else {
                  null
                }
        )
      }
    }
    return CategoryListResponse(id, count, list as ArrayList<CategoryItem>?)
  }

  override fun newArray(size: Int): Array<CategoryListResponse?> {
    return arrayOfNulls(size)
  }
}
