/*
 * Holds one parsed response item, filled by Gson through the SerializedName keys, and makes it
 * Parcelable by writing each field in declaration order. Reading back is done by GameItemCreator
 * through CREATOR, so that reader must consume the values in exactly the order writeToParcel emits
 * them; adding, removing or reordering a field means changing both sides together.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MainResponseItem(
    @SerializedName("adSPot")
    val adSpot: String = "",
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("viewType")
    val viewType: Any,
    @SerializedName("seeAll")
    val seeAll: Boolean,
    @SerializedName("details")
    val details: ArrayList<OptimizedDetailsItem>,
    @SerializedName("header")
    val tabs: ArrayList<OptimizedDetailsItem>?=null,
    @SerializedName("activeTab")
    val activeTab: Int = 0,
    @SerializedName("String")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("elementId")
    val elementId: String,
@SerializedName("eRefId")
    val eRefId:Int,
    @SerializedName("currencyType")
    val arenaChallengeCurrencyType: String="",
    @SerializedName("arenaChallengeIcon")
    val arenaChallengeIcon: String="",
    @SerializedName("arenaCategoryId")
    val arenaCategoryId: String="",
    @SerializedName("arenaChallengeTitle")
    val arenaChallengeTitle: String="",
    @SerializedName("arenaChallengeSubTitle")
    val arenaChallengeSubTitle: String="",
    @SerializedName("arenaChallengeLastDate")
    val arenaChallengeLastDate: Long=0,
    @SerializedName("arenaChallengeTotalWinning")
    val arenaChallengeTotalWinning: Int=0,
    @SerializedName("arenaChallengeTotalWon")
    val arenaChallengeTotalWon: Int=0,
    @SerializedName("limit")
    val limit: Int=0,
    @SerializedName("gId")
    val gId: String="",
    @SerializedName("fData")
    val fData: String="",
    @SerializedName("recomm")
    val recomm: String=""
):Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(adSpot)
        writeString(bgColor)
        writeString(image)
        writeString(subTitle)
        // writeValue stores a type tag before the value, since viewType is declared as Any and its
        // concrete type is only known at runtime.
        writeValue(viewType)
        // The Boolean is stored as an Int, 1 for true and 0 for false.
        writeInt((if (seeAll) 1 else 0))
        // The count goes first so the reader knows how many records follow; two details give 2
        // followed by both records.
        writeInt(details.size)
        for (item in details) {
            item.writeToParcel(out, flags)
        }
        // A leading 0/1 marks whether the tabs list is present
        if (tabs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // After the 1 flag come the count and each tab, written like details; a null list
            // writes only the 0.
            writeInt(tabs.size)
            for (tab in tabs) {
                tab.writeToParcel(out, flags)
            }
        }
        writeInt(activeTab)
        writeString(title)
        writeString(type)
        writeString(elementId)
        writeInt(eRefId)
        writeString(arenaChallengeCurrencyType)
        writeString(arenaChallengeIcon)
        writeString(arenaCategoryId)
        writeString(arenaChallengeTitle)
        writeString(arenaChallengeSubTitle)
        // This is the only Long field and must be read back with readLong to keep the rest
        // aligned.
        writeLong(arenaChallengeLastDate)
        writeInt(arenaChallengeTotalWinning)
        writeInt(arenaChallengeTotalWon)
        writeInt(limit)
        writeString(gId)
        writeString(fData)
        writeString(recomm)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainResponseItem> = GameItemCreator()
    }
}
