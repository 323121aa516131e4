/*
 * Rebuilds a GameDetails2 from a Parcel by reading its fields one after another in a fixed
 * sequence and passing them by position to the constructor. Nullable numbers and booleans arrive
 * as a presence int followed by the value. Lists arrive as a presence int, a size and then their
 * elements, and one JsonArray arrives as JSON text. A parcel carries no field names, so the read
 * order must match the order in which the fields were written; one misplaced read shifts every
 * later value.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonParser

/**
 * Reads one GameDetails2's data in sequence, so the parcel's position ends just after it, which
 * matters when several are read back to back.
 */
public class ItemParcelCreator : Parcelable.Creator<GameDetails2> {
    public override fun createFromParcel(parcel: Parcel): GameDetails2 {
        // The controller list has no presence flag. Its size is read directly and each element is
        // read inline by SupportedControllerItem.CREATOR, so a size of 0 gives an empty list,
        // never null.
        val sciListSize = parcel.readInt()
        val sciList = ArrayList<SupportedControllerItem>(sciListSize)
        repeat(sciListSize) {
            sciList.add(SupportedControllerItem.CREATOR.createFromParcel(parcel))
        }
        // Nullable Int layout: a flag of 0 means null and nothing more is read; any other flag is
        // followed by the value. For example, the ints 1, 42 give 42, while a single 0 gives null.
        val readInt: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        // Strings need no flag, because readString returns null for a string written as null, so
        // each String? field costs one read.
        val readString: String? = parcel.readString()
        val readString2: String? = parcel.readString()
        val readString3: String? = parcel.readString()
        // Nullable Boolean uses the same flag, then an int where any nonzero value is true: 1, 0
        // gives false; 1, 5 gives true; 0 alone gives null.
        val valueOf: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0

        val readString4: String? = parcel.readString()
        val readInt2: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val readString5: String? = parcel.readString()
        val readString6: String? = parcel.readString()
        val readInt3: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        // readValue reads a type tag before the value, so the runtime type comes from the parcel.
        // GameDetails2's class loader is passed so that app classes named in the data can be
        // resolved.
        val readValue: Any? = parcel.readValue(GameDetails2::class.java.getClassLoader())
        val readInt4: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val readString7: String? = parcel.readString()
        // A nullable list of untyped values: a flag of 0 gives null; otherwise a size follows and
        // each element is read with readValue, which may itself return null.
        val arrayList: ArrayList<Any?>? =
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Any?>(size).apply {
                    repeat(size) {
                        add(
                            parcel.readValue(
                                GameDetails2::class.java.getClassLoader()
                            )
                        )
                    }
                }
            }
        val valueOf2: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0

        val readInt6: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val readString8: String? = parcel.readString()
        val readInt7: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val readString9: String? = parcel.readString()
        val valueOf3: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0

        val readInt8: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val readString10: String? = parcel.readString()
        val readString11: String? = parcel.readString()
        val valueOf4: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val readInt9: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val valueOf5: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val readString12: String? = parcel.readString()
        val readString13: String? = parcel.readString()
        // Unlike the list above, each icon-size element carries its own presence flag. For
        // example, the sequence 1, 2, then 1 with an item, then 0, reads as a two-element list of
        // that item followed by null.
        val arrayList2: ArrayList<AvailableIconSizeItem?>? =
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<AvailableIconSizeItem?>(size).apply {
                    repeat(size) {
                        add(
                            if (parcel.readInt() == 0) null else AvailableIconSizeItem.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
            }
        val readString14: String? = parcel.readString()
        // The controllers array travels as its JSON text, since a parcel cannot hold a JsonArray.
        val jsonArray: JsonArray? = parcel.readString()?.let { JsonParser.parseString(it).asJsonArray }
        val readString15: String? = parcel.readString()
        val readString16: String? = parcel.readString()
        val readString17: String? = parcel.readString()
        val readString18: String? = parcel.readString()
        val readString19: String? = parcel.readString()
        val readString20: String? = parcel.readString()
        val readString21: String? = parcel.readString()
        val valueOf6: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val readString22: String? = parcel.readString()
        val valueOf7: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val readString23: String? = parcel.readString()
        val readString24: String? = parcel.readString()
        val readString25: String? = parcel.readString()
        val readString26: String? = parcel.readString()
        val valueOf8: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val readInt10: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val readInt11: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val valueOf9: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val readInt12: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val readString27: String? = parcel.readString()
        val readString28: String? = parcel.readString()
        // SsItem elements use the same per-element flag layout as the icon-size list, so a null
        // entry costs one int.
        val arrayList3: ArrayList<SsItem?>? =
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<SsItem?>(size).apply {
                    repeat(size) {
                        add(
                            if (parcel.readInt() == 0) null else SsItem.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                }
            }
        val valueOf10: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val readString29: String? = parcel.readString()
        val readString30: String? = parcel.readString()
        val valueOf11: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val readString31: String? = parcel.readString()
        val readString32: String? = parcel.readString()
        val readString33: String? = parcel.readString()
        val readString34: String? = parcel.readString()
        val readString35: String? = parcel.readString()
        val readString36: String? = parcel.readString()
        val readInt13: Int? = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
        val readString37: String? = parcel.readString()
        val readString38: String? = parcel.readString()
        val readString39: String? = parcel.readString()
        // Arguments are positional, so this order must match both the constructor's parameters and
        // the reads above. Swapping two values of the same nullable type would still compile but
        // would put each value into the other's field.
        return GameDetails2(
            sciList,
            readInt,
            readString,
            readString2,
            readString3,
            valueOf,
            readString4,
            readInt2,
            readString5,
            readString6,
            readInt3,
            readValue,
            readInt4,
            readString7,
            arrayList,
            valueOf2,
            readInt6,
            readString8,
            readInt7,
            readString9,
            valueOf3,
            readInt8,
            readString10,
            readString11,
            valueOf4,
            readInt9,
            valueOf5,
            readString12,
            readString13,
            arrayList2,
            readString14,
            jsonArray,
            readString15,
            readString16,
            readString17,
            readString18,
            readString19,
            readString20,
            readString21,
            valueOf6,
            readString22,
            valueOf7,
            readString23,
            readString24,
            readString25,
            readString26,
            valueOf8,
            readInt10,
            readInt11,
            valueOf9,
            readInt12,
            readString27,
            readString28,
            arrayList3,
            valueOf10,
            readString29,
            readString30,
            valueOf11,
            readString31,
            readString32,
            readString33,
            readString34,
            readString35,
            readString36,
            readInt13,
            readString37,
            readString38,
            readString39,
        )
    }

    /**
     * The framework uses this to allocate typed arrays when reading Parcelable arrays; every slot
     * starts as null.
     */
    public override fun newArray(i: Int): Array<GameDetails2?>? = arrayOfNulls(i)
}
