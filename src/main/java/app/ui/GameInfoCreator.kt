/*
 * Rebuilds a GameInfo from a Parcel by reading every field in the fixed order its writer used,
 * then passes all the values positionally to the GameInfo constructor. Strings come from
 * readString, and untyped object fields come from readValue with GameInfo's class loader. Nullable
 * primitives, nested parcelables and lists each start with an int presence flag. All reads share
 * one cursor, so any field that is added, removed or moved must be mirrored exactly on the writing
 * side; a single mismatch shifts every later read and corrupts or breaks the rest.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class GameInfoCreator : Parcelable.Creator<GameInfo> {
    override fun createFromParcel(parcel: Parcel): GameInfo {
        // A nullable Boolean is a presence int, then the value only when present. The ints 0 give
        // null, 1 then 0 give false, and 1 then 5 give true, since any nonzero value counts as
        // true.
        val _boolean_1 = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val _string_1 = parcel.readString()
        val _string_2 = parcel.readString()
        val _string_3 = parcel.readString()
        val _string_4 = parcel.readString()
        // A nullable Int uses the same presence flag: 0 gives null, and 1 then 42 gives 42.
        val _int_1 = if (parcel.readInt() == 0) null else parcel.readInt()
        val _string_5 = parcel.readString()
        val _string_6 = parcel.readString()
        val _string_7 = parcel.readString()
        // This Boolean is non-null and has no presence flag, so exactly one int is consumed: 0 is
        // false and anything else is true.
        val _boolean_2 = parcel.readInt() != 0
        val _string_8 = parcel.readString()
        val _boolean_3 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
        val _string_9 = parcel.readString()
        val _string_10 = parcel.readString()
        val _string_11 = parcel.readString()
        val _int_2 = if (parcel.readInt()  == 0) null else parcel.readInt()
        val _string_12 = parcel.readString()
        val _string_13 = parcel.readString()
        val _string_14 = parcel.readString()
        val _string_15 = parcel.readString()
        val _string_16 = parcel.readString()
        val _boolean_4 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
        val _string_17 = parcel.readString()
        val _string_18 = parcel.readString()
        val _int_3 = if (parcel.readInt()  == 0) null else parcel.readInt()
        val _string_19 = parcel.readString()
        val _string_20 = parcel.readString()
        val _string_21 = parcel.readString()
        // readValue reads a type tag before the value, and the class loader lets it resolve app
        // classes such as Parcelable types; the result is an untyped Any?.
        val _object_1 = parcel.readValue(GameInfo::class.java.classLoader)
        val _object_2 = parcel.readValue(GameInfo::class.java.classLoader)
        val _boolean_5 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
        val _string_22 = parcel.readString()
        val _string_23 = parcel.readString()
        val _boolean_6 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
        val _string_24 = parcel.readString()
        val _string_25 = parcel.readString()
        val _string_26 = parcel.readString()
        val _object_3 = parcel.readValue(GameInfo::class.java.classLoader)
        val _string_27 = parcel.readString()
        val _object_4 = parcel.readValue(GameInfo::class.java.classLoader)
        val _string_28 = parcel.readString()
        val _boolean_7 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
        val _object_5 = parcel.readValue(GameInfo::class.java.classLoader)
        val _string_29 = parcel.readString()
        val _string_30 = parcel.readString()
        // For a nested parcelable, flag 0 gives null; otherwise DetailInfo's creator reads its own
        // fields from the same cursor, so its layout must also match its writer.
        val detailInfo = if (parcel.readInt()  == 0) null else DetailInfo.CREATOR.createFromParcel(parcel)
        val _int_4 = if (parcel.readInt()  == 0) null else parcel.readInt()
        val _string_31 = parcel.readString()
        val _string_32 = parcel.readString()
        val _int_5 = if (parcel.readInt()  == 0) null else parcel.readInt()
        // A list is encoded as flag 0 for null; otherwise a count follows, then each element's own
        // presence flag and, when that flag is 1, the entry's fields. For example, 1, 2, 0, 1,
        // <entry> yields [null, entry].
        var _array_1: ArrayList<ListEntry?>?
        if (parcel.readInt()  == 0) {
            _array_1 = null
        } else {
            // add(index, …) with index equal to the current size simply appends, and a negative
            // count makes the ArrayList constructor throw IllegalArgumentException.
            var count: Int = parcel.readInt()
            _array_1 = ArrayList(count)
            for(index in 0 until  count) {
                _array_1!!.add(index, if (parcel.readInt()  == 0) null else ListEntry.CREATOR.createFromParcel(parcel))
            }
        }

         val _string_33 = parcel.readString()
         val _boolean_8 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
         val _string_34 = parcel.readString()
         val _int_6 = if (parcel.readInt()  == 0) null else parcel.readInt()
         val _string_35 = parcel.readString()
         val _int_7 = if (parcel.readInt()  == 0) null else parcel.readInt()
         val _string_36 = parcel.readString()
         val _string_37 = parcel.readString()
        // Uses the same list layout as above, but parcelableCreator from kotlinx.parcelize obtains
        // AvailableIconSizesItem's creator at run time instead of naming CREATOR directly.
        var _array_2:ArrayList<AvailableIconSizesItem?>? =
            if (parcel.readInt()  == 0) null else parcel.readInt().let { count -> ArrayList<AvailableIconSizesItem?>(count).also { list -> for(index in 0 until  count)list.add(index, if (parcel.readInt()  == 0) null else parcelableCreator<AvailableIconSizesItem>().createFromParcel(parcel)) } }
        // Uses the same layout again, here for the AvailableIconSizeItem list, read through its
        // CREATOR field.
        var _array_3:ArrayList<AvailableIconSizeItem?>? =
            if (parcel.readInt()  == 0) null else parcel.readInt().let { count -> ArrayList<AvailableIconSizeItem?>(count).also { list -> for(index in 0 until  count)list.add(index, if (parcel.readInt()  == 0) null else AvailableIconSizeItem.CREATOR.createFromParcel(parcel)) } }
         val _string_38 = parcel.readString()
         val _string_39 = parcel.readString()
         val _string_40 = parcel.readString()
         val _string_41 = parcel.readString()
         val _boolean_9 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
         val _string_42 = parcel.readString()
         val _string_43 = parcel.readString()
         val _boolean_10 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
         val _boolean_11 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
         val _string_44 = parcel.readString()
         val _boolean_12 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
         val _object_6 = parcel.readValue(GameInfo::class.java.classLoader)
         val _boolean_13 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
         val _boolean_14 = if (parcel.readInt()  == 0) null else parcel.readInt()  != 0
         val _string_45 = parcel.readString()
         val _string_46 = parcel.readString()
         val _string_47 = parcel.readString()
        // Uses the same presence-flag pattern as detailInfo.
        var extraDetail: ExtraDetail? =
            if (parcel.readInt()  == 0) null else ExtraDetail.CREATOR.createFromParcel(parcel)
         val _string_48 = parcel.readString()
         // Arguments are positional, so their order must match GameInfo's constructor exactly; if
         // two neighbours of the same type, such as two strings, are swapped, the code still
         // compiles but the values land in the wrong fields.
         val gameInfo = GameInfo(
            _boolean_1,
            _string_1,
            _string_2,
            _string_3,
            _string_4,
            _int_1,
            _string_5,
            _string_6,
            _string_7,
            _boolean_2,
            _string_8,
            _boolean_3,
            _string_9,
            _string_10,
            _string_11,
            _int_2,
            _string_12,
            _string_13,
            _string_14,
            _string_15,
            _string_16,
            _boolean_4,
            _string_17,
            _string_18,
            _int_3,
            _string_19,
            _string_20,
            _string_21,
            _object_1,
            _object_2,
            _boolean_5,
            _string_22,
            _string_23,
            _boolean_6,
            _string_24,
            _string_25,
            _string_26,
            _object_3,
            _string_27,
            _object_4,
            _string_28,
            _boolean_7,
            _object_5,
            _string_29,
            _string_30,
            detailInfo,
            _int_4,
            _string_31,
            _string_32,
            _int_5,
            _array_1,
            _string_33,
            _boolean_8,
            _string_34,
            _int_6,
            _string_35,
            _int_7,
            _string_36,
            _string_37,
            _array_2,
            _array_3,
            _string_38,
            _string_39,
            _string_40,
            _string_41,
            _boolean_9,
            _string_42,
            _string_43,
            _boolean_10,
            _boolean_11,
            _string_44,
            _boolean_12,
            _object_6,
            _boolean_13,
            _boolean_14,
            _string_45,
            _string_46,
            _string_47,
            extraDetail,
            _string_48,
        )
        return gameInfo
    }

    /**
     * Required by Parcelable.Creator for typed arrays; every slot starts as null.
     */
    override fun newArray(size: Int):Array<GameInfo?>{
        return arrayOfNulls(size)
    }
}
