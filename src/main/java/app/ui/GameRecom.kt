/*
 * Parcelable holder for a nullable list of nullable node items, filled by Gson through its
 * serialized name and compared by list contents.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GameRecom(
    @SerializedName(value = "<JGSNODE>")
    val nodes: List<JgsNodeItem?>?,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameRecom) return false

        if (nodes != other.nodes) return false

        return true
    }

    override fun hashCode(): Int = nodes?.hashCode() ?: 0

    override fun toString(): String {
        return "GameRecom(jGSNODE=$nodes)"
    }

    override fun describeContents(): Int = 0

    /**
     * Writes 0 for a null list; otherwise 1, the size, then per element 0 for null or 1 followed
     * by the node's own parcel, so [A, null] gives 1, 2, 1, A's fields, 0. GameRecomCreator must
     * read back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (nodes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nodes.size)
            for (node in nodes) {
                if (node == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    node.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = GameRecomCreator()
    }
}
