/*
 * Describes one purchasable plan that Gson fills from a JSON object: price and offer price, trial
 * settings, level and group ids, an image set and a map of feature texts. equals, hashCode and
 * toString all cover the same 26 fields, so instances behave as values in sets and maps.
 * writeToParcel flattens the fields in declaration order, and the PaymentInfoCreator object must
 * read them back in exactly that order, including every presence flag. Twelve of the fields are
 * private to this class.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PlanItem(
    @SerializedName("level_id")
    private val levelId: Int?,
    @SerializedName("source")
    private val source: String?,
    @SerializedName("frequency")
    val frequency: String?,
    @SerializedName("level_rank")
    private val levelRank: Int?,
    @SerializedName("features")
    val features: HashMap<String, String>?,
    @SerializedName("plan_action")
    val planAction: String?,
    @SerializedName("price")
    val price: Float?,
    @SerializedName("rank")
    private val rank: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image")
    private val image: ImageSet?,
    @SerializedName("freetrailmode")
    val freetrailmode: String?,
    @SerializedName("freetraildays")
    val freetraildays: Int?,
    @SerializedName("sku_id")
    private val skuId: String?,
    @SerializedName("source_type")
    private val sourceType: Int?,
    @SerializedName("offer_name")
    val offerName: String?,
    @SerializedName("is_freetrail")
    val isFreetrail: Boolean?,
    @SerializedName("offer_price")
    val offerPrice: Float?,
    @SerializedName("hex_code")
    private val hexCode: String?,
    @SerializedName("ads_free")
    private val adsFree: Boolean?,
    @SerializedName("offer_flag")
    val offerFlag: Boolean?,
    @SerializedName("level_name")
    val levelName: String?,
    @SerializedName("group_id")
    private val groupId: Int?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("validity")
    val validity: Int?,
    @SerializedName("source_id")
    private val sourceId: Int?
) :
    Parcelable {


    // Fields are compared one by one in declaration order. The features map is equal when it holds
    // the same key-value pairs, whatever its iteration order, and image is compared through
    // ImageSet's own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanItem) return false
        if (levelId != other.levelId) return false
        if (source != other.source) return false
        if (frequency != other.frequency) return false
        if (levelRank != other.levelRank) return false
        if (features != other.features) return false
        if (planAction != other.planAction) return false
        if (price != other.price) return false
        if (rank != other.rank) return false
        if (id != other.id) return false
        if (image != other.image) return false
        if (freetrailmode != other.freetrailmode) return false
        if (freetraildays != other.freetraildays) return false
        if (skuId != other.skuId) return false
        if (sourceType != other.sourceType) return false
        if (offerName != other.offerName) return false
        if (isFreetrail != other.isFreetrail) return false
        if (offerPrice != other.offerPrice) return false
        if (hexCode != other.hexCode) return false
        if (adsFree != other.adsFree) return false
        if (offerFlag != other.offerFlag) return false
        if (levelName != other.levelName) return false
        if (groupId != other.groupId) return false
        if (subtitle != other.subtitle) return false
        if (name != other.name) return false
        if (validity != other.validity) return false
        if (sourceId != other.sourceId) return false

        return true
    }

    // Uses the same multiply-by-31 fold over all 26 fields, with nulls counting as 0, and the Int
    // result may wrap on overflow, which does no harm for a hash. A field's contribution is
    // multiplied by 31 once for each later field, so id, with 17 fields after it, is scaled by
    // 31^17 before wrapping.
    override fun hashCode(): Int {
        var result = levelId?.hashCode() ?: 0
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (levelRank?.hashCode() ?: 0)
        result = 31 * result + (features?.hashCode() ?: 0)
        result = 31 * result + (planAction?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (freetrailmode?.hashCode() ?: 0)
        result = 31 * result + (freetraildays?.hashCode() ?: 0)
        result = 31 * result + (skuId?.hashCode() ?: 0)
        result = 31 * result + (sourceType?.hashCode() ?: 0)
        result = 31 * result + (offerName?.hashCode() ?: 0)
        result = 31 * result + (isFreetrail?.hashCode() ?: 0)
        result = 31 * result + (offerPrice?.hashCode() ?: 0)
        result = 31 * result + (hexCode?.hashCode() ?: 0)
        result = 31 * result + (adsFree?.hashCode() ?: 0)
        result = 31 * result + (offerFlag?.hashCode() ?: 0)
        result = 31 * result + (levelName?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (validity?.hashCode() ?: 0)
        result = 31 * result + (sourceId?.hashCode() ?: 0)
        return result
    }

    // Every field is printed, including the private ones, so a logged plan also shows its sku id,
    // hex code and source ids.
    override fun toString(): String {
        return "PlanItem(" +
                "levelId=$levelId, " +
                "source=$source, " +
                "frequency=$frequency, " +
                "levelRank=$levelRank, " +
                "features=$features, " +
                "planAction=$planAction, " +
                "price=$price, " +
                "rank=$rank, " +
                "id=$id, " +
                "image=$image, " +
                "freetrailmode=$freetrailmode, " +
                "freetraildays=$freetraildays, " +
                "skuId=$skuId, " +
                "sourceType=$sourceType, " +
                "offerName=$offerName, " +
                "isFreetrail=$isFreetrail, " +
                "offerPrice=$offerPrice, " +
                "hexCode=$hexCode, " +
                "adsFree=$adsFree, " +
                "offerFlag=$offerFlag, " +
                "levelName=$levelName, " +
                "groupId=$groupId, " +
                "subtitle=$subtitle, " +
                "name=$name, " +
                "validity=$validity, " +
                "sourceId=$sourceId)"
    }

    // Strings are written with writeString, and every other nullable value sits behind a 0/1
    // presence flag. The reader must take each flag before deciding whether a value follows, or
    // every later field shifts.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (levelId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(levelId)
        }
        out.writeString(source)
        out.writeString(frequency)
        if (levelRank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(levelRank)
        }
        // The map goes out as a flag, the entry count, then key and value strings in pairs; a map
        // {a=x, b=y} writes 1, 2, a, x, b, y, with the pair order taken from HashMap iteration,
        // which does not matter when the map is rebuilt.
        if (features == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(features.size)
            val entries: Set<Map.Entry<String, String>> = features.entries
            for ((key, value) in entries) {
                out.writeString(key)
                out.writeString(value)
            }
        }
        out.writeString(planAction)
        // price and offerPrice are written with writeFloat, so the reader must use readFloat for
        // them; reading them as ints would misalign everything after.
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(price)
        }
        if (rank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rank)
        }
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        // After its flag, image writes its own nested fields through ImageSet.writeToParcel,
        // passing the same flags.
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        // The two trial fields use different encodings: freetrailmode is a string with no flag,
        // while freetraildays next to it is an Int behind a flag.
        out.writeString(freetrailmode)
        if (freetraildays == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(freetraildays)
        }
        out.writeString(skuId)
        if (sourceType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sourceType)
        }
        out.writeString(offerName)
        // A present Boolean takes two ints: true writes 1, 1, false writes 1, 0, and null writes a
        // single 0. adsFree and offerFlag below use the same form.
        if (isFreetrail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFreetrail) 1 else 0)
        }
        if (offerPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(offerPrice)
        }
        out.writeString(hexCode)
        if (adsFree == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (adsFree) 1 else 0)
        }
        if (offerFlag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (offerFlag) 1 else 0)
        }
        out.writeString(levelName)
        if (groupId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(groupId)
        }
        out.writeString(subtitle)
        out.writeString(name)
        if (validity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(validity)
        }
        // sourceId is the last value written, so the creator's read sequence must also end with
        // this flag and value.
        if (sourceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sourceId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android finds the Parcelable CREATOR by this static field name when unparcelling, which
    // @JvmField exposes; PaymentInfoCreator has to mirror writeToParcel field for field.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanItem> = PaymentInfoCreator()
    }
}
