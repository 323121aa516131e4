/*
 * Holds a category's optional name and id, read from JSON fields of the same names, and carries
 * them through Parcels, where CREATOR rebuilds them.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("name")
    private val name: String?,
    @SerializedName("id")
    private val id: String
) : Parcelable {
    fun getName(): String? = name


    override fun writeToParcel(out: Parcel, flags: Int) {
        // Name goes first, then id, and a reader must use the same order.
        out.writeString(name)
        out.writeString(id)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Category> = CategoriesCreator()
    }
}
