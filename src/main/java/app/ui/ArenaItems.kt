/*
 * Holds one arena entry read from JSON by Gson, each property bound to its JSON key by
 * @SerializedName, and flattens it into a Parcel so it can be passed wherever a Parcelable is
 * accepted. writeToParcel writes every property in declaration order, storing the Boolean as an
 * int and the nullable score behind a presence flag. Android rebuilds instances through the static
 * CREATOR field, so that reader must consume the values in exactly the same order and types.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * equals, hashCode and copy cover all constructor properties. gameName is the only var. The
 * defaults of 0, "" and an empty list apply only when a caller omits those arguments.
 */
data class ArenaItems(
    @SerializedName("source")
    val source: String,

    @SerializedName("actionType")
    val actionType: String,

    @SerializedName("gameName")
    var gameName: String,

    @SerializedName("bgColor")
    val bgColor: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("orientation")
    val orientation: Int,

    @SerializedName("id")
    val id: Int,

    @SerializedName("gameId")
    val gameId: Int,

    @SerializedName("target")
    val target: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("clickUrl")
    val clickUrl: String,

    @SerializedName("start_time")
    val start_time: Long = 0,

    @SerializedName("end_time")
    val end_time: Long = 0,

    @SerializedName("crowns")
    val crowns: Int,

    @SerializedName("playersCnt")
    val playersCnt: Int = 0,

    @SerializedName("timeStamp")
    val timeStamp: Long = 0,

    @SerializedName("enrolled")
    val enrolled: Boolean,

    @SerializedName("genres")
    val genres: MutableList<String> = mutableListOf(),

    @SerializedName("coupon_description")
    val couponDescription: String = "",

    @SerializedName("coupon_sponsorer")
    val couponSponsorer: String = "",

    @SerializedName("coupon_planId")
    val couponPlanId: String = "",

    @SerializedName("coupon_image")
    val couponImage: String = "",

    @SerializedName("rewards")
    val tournamentRewards: String = "",

    @SerializedName("joiningFee")
    val joiningFee: Int = 0,

    @SerializedName("bestScore")
    val bestScore: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    // Adding, removing or reordering a property needs the same change at the same position in the
    // creator's read sequence, or every later value is read shifted.
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(source)
        out.writeString(actionType)
        out.writeString(gameName)
        out.writeString(bgColor)
        out.writeString(image)
        out.writeInt(orientation)
        out.writeInt(id)
        out.writeInt(gameId)
        out.writeInt(target)
        out.writeString(title)
        out.writeString(clickUrl)
        // Times are written as 64-bit longs, so the reader must use readLong here, not readInt.
        out.writeLong(start_time)
        out.writeLong(end_time)
        out.writeInt(crowns)
        out.writeInt(playersCnt)
        out.writeLong(timeStamp)
        // Stored as 1 for true and 0 for false.
        out.writeInt(if (enrolled) 1 else 0)
        // Writes the list size followed by each string, so the reader must read a string list at
        // this position.
        out.writeStringList(genres)

        out.writeString(couponDescription)
        out.writeString(couponSponsorer)
        out.writeString(couponPlanId)
        out.writeString(couponImage)
        out.writeString(tournamentRewards)
        out.writeInt(joiningFee)

        // presence flag, then the value when present
        if (bestScore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, null writes only 0, while a score of 42 writes 1 then 42, so the reader
            // reads the second int only after seeing a flag of 1.
            out.writeInt(bestScore)
        }
    }

    companion object {
        /**
         * Makes CREATOR a plain static field on ArenaItems, which is where Parcelable
         * unmarshalling looks for it. Without this annotation it would sit only on the Companion
         * object.
         */
        @JvmField
        val CREATOR = ArenaItemsCreator()
    }
}
