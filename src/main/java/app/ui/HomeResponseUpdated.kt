/*
 * Carries one response object that Gson fills from JSON: timestamps, id, state, titles, version
 * and a list of showcase items. Equality, hashing and the string form cover all ten fields, so two
 * separately parsed copies with the same content are equal. writeToParcel flattens the fields in
 * declaration order, and the UserProfileCreator object rebuilds an instance by reading that same
 * sequence. Only showcaseContent is public; the other nine fields are private to this class.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HomeResponseUpdated(
    @SerializedName("start_time")
    private val startTime: Int?,
    @SerializedName("sub_title")
    private val subTitle: String?,
    @SerializedName("updated_at")
    private val updatedAt: Int?,
    @SerializedName("end_time")
    private val endTime: Int?,
    @SerializedName("created_at")
    private val createdAt: Int?,
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("state")
    private val state: String?,
    @SerializedName("title")
    private val title: String?,
    @SerializedName("showcase_content")
    val showcaseContent: ArrayList<ShowcaseContentItem>?,
    @SerializedName("version")
    private val version: Double?
) :
    Parcelable {
    /**
     * Fields are compared by value, so two instances whose showcase lists hold equal items in the
     * same order are equal even when they are different objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeResponseUpdated) return false
        if (startTime != other.startTime) return false
        if (subTitle != other.subTitle) return false
        if (updatedAt != other.updatedAt) return false
        if (endTime != other.endTime) return false
        if (createdAt != other.createdAt) return false
        if (id != other.id) return false
        if (state != other.state) return false
        if (title != other.title) return false
        if (showcaseContent != other.showcaseContent) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Folds the ten field hashes from left to right as result = 31 * result + next, with nulls
     * counting as 0, so objects that are equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = startTime?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (showcaseContent?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeResponseUpdated(" +
                "startTime=$startTime, " +
                "subTitle=$subTitle, " +
                "updatedAt=$updatedAt, " +
                "endTime=$endTime, " +
                "createdAt=$createdAt, " +
                "id=$id, " +
                "state=$state, " +
                "title=$title, " +
                "showcaseContent=$showcaseContent, " +
                "version=$version)"
    }

    /**
     * Each nullable number is written as a presence flag, 0 for null or 1 followed by the value;
     * for example, startTime 5 writes the ints 1 and 5, and a null startTime writes only 0.
     * Strings go through writeString, which carries null itself, so they have no flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (startTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(startTime)
        }
        out.writeString(subTitle)
        if (updatedAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(updatedAt)
        }
        if (endTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(endTime)
        }
        if (createdAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(createdAt)
        }
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(state)
        out.writeString(title)
        // The list is written as a flag, then its size, then each item behind its own 0/1 flag
        // followed by the item's fields; two items give 1, 2, 1, item, 1, item.
        if (showcaseContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(showcaseContent.size)
            val iterator = showcaseContent.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        // version is a Double, so after its flag it is written with writeDouble and must be read
        // back with readDouble, or the reader loses its place.
        if (version == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(version)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeResponseUpdated> = UserProfileCreator()
    }
}
