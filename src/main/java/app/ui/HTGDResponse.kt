/*
 * Holds one tournament's settings, filled by Gson from the JSON names and passed around as an
 * Android Parcel. The secondary constructor reads fields in exactly the order writeToParcel writes
 * them, so a field added or moved must change in both places. Nullable ints and lists start with a
 * 0 or 1 presence flag, written by the two private Parcel helpers.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HTGDResponse(
    @SerializedName("winners") val winners: ArrayList<Int>?,
    @SerializedName("duration") val duration: ArrayList<String?>?,
    @SerializedName("hosting_fee") val hostingFee: Int?,
    @SerializedName("updated_at") val updatedAt: Int?,
    @SerializedName("joining_fee") val joiningFee: ArrayList<Int?>?,
    @SerializedName("created_at") val createdAt: Int?,
    @SerializedName("currency") val currency: String,
    @SerializedName("tournament_title") val tournamentTitle: String?,
    @SerializedName("max_players") val maxPlayers: ArrayList<Int?>?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            // The winners elements are non-null, so they carry no per-element flag, unlike
            // joiningFee and maxPlayers.
            ArrayList<Int>().apply {
                repeat(parcel.readInt()) { add(parcel.readInt()) }
            }
        },
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let {
            // Each nullable list is read as flag, size, then elements; for example joiningFee [5,
            // null] is written as 1, 2, 1, 5, 0 and rebuilds here to [5, null].
            ArrayList<Int?>().apply {
                repeat(parcel.readInt()) { add(parcel.readInt().takeIf { flag -> flag != 0 }?.let { parcel.readInt() }) }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString() ?: "", parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            ArrayList<Int?>().apply {
                repeat(parcel.readInt()) { add(parcel.readInt().takeIf { flag -> flag != 0 }?.let { parcel.readInt() }) }
            }
        }
    )

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (winners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(winners.size)
            for (winner in winners) {
                parcel.writeInt(winner)
            }
        }
        // duration uses Parcel's own string-list framing, which createStringArrayList reads back,
        // a null list included.
        parcel.writeStringList(duration)
        parcel.writeOptionalInt(hostingFee)
        parcel.writeOptionalInt(updatedAt)
        parcel.writeOptionalIntList(joiningFee)
        parcel.writeOptionalInt(createdAt)
        parcel.writeString(currency)
        parcel.writeString(tournamentTitle)
        parcel.writeOptionalIntList(maxPlayers)
    }

    // Writes a presence flag followed by the value when it is set.
    private fun Parcel.writeOptionalInt(value: Int?) {
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    // Writes a presence flag, the size and every element with its own presence flag.
    private fun Parcel.writeOptionalIntList(values: List<Int?>?) {
        if (values == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(values.size)
            for (value in values) {
                writeOptionalInt(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HTGDResponse> {
            override fun createFromParcel(parcel: Parcel): HTGDResponse {
                return HTGDResponse(parcel)
            }

            override fun newArray(size: Int): Array<HTGDResponse?> {
                // Builds the array the Parcelable contract asks for, with every slot null.
                return arrayOfNulls(size)
            }
        }
    }
}
