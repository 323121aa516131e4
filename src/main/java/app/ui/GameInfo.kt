package app.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * A game's info as GameInfoCreator reads it from a parcel. The fields stand in parcel order; writeToParcel
 * writes them in that order, with the marker ints the creator expects.
 */
class GameInfo(
    val boolean1: Boolean?,
    val string1: String?,
    val string2: String?,
    val string3: String?,
    val string4: String?,
    val int1: Int?,
    val string5: String?,
    val string6: String?,
    val string7: String?,
    val boolean2: Boolean,
    val string8: String?,
    val boolean3: Boolean?,
    val string9: String?,
    val string10: String?,
    val string11: String?,
    val int2: Int?,
    val string12: String?,
    val string13: String?,
    val string14: String?,
    val string15: String?,
    val string16: String?,
    val boolean4: Boolean?,
    val string17: String?,
    val string18: String?,
    val int3: Int?,
    val string19: String?,
    val string20: String?,
    val string21: String?,
    val object1: Any?,
    val object2: Any?,
    val boolean5: Boolean?,
    val string22: String?,
    val string23: String?,
    val boolean6: Boolean?,
    val string24: String?,
    val string25: String?,
    val string26: String?,
    val object3: Any?,
    val string27: String?,
    val object4: Any?,
    val string28: String?,
    val boolean7: Boolean?,
    val object5: Any?,
    val string29: String?,
    val string30: String?,
    val detailInfo: DetailInfo?,
    val int4: Int?,
    val string31: String?,
    val string32: String?,
    val int5: Int?,
    val array1: List<ListEntry?>?,
    val string33: String?,
    val boolean8: Boolean?,
    val string34: String?,
    val int6: Int?,
    val string35: String?,
    val int7: Int?,
    val string36: String?,
    val string37: String?,
    val array2: List<AvailableIconSizesItem?>?,
    val array3: List<AvailableIconSizeItem?>?,
    val string38: String?,
    val string39: String?,
    val string40: String?,
    val string41: String?,
    val boolean9: Boolean?,
    val string42: String?,
    val string43: String?,
    val boolean10: Boolean?,
    val boolean11: Boolean?,
    val string44: String?,
    val boolean12: Boolean?,
    val object6: Any?,
    val boolean13: Boolean?,
    val boolean14: Boolean?,
    val string45: String?,
    val string46: String?,
    val string47: String?,
    val extraDetail: ExtraDetail?,
    val string48: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (boolean1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean1) 1 else 0)
        }
        parcel.writeString(string1)
        parcel.writeString(string2)
        parcel.writeString(string3)
        parcel.writeString(string4)
        if (int1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(int1)
        }
        parcel.writeString(string5)
        parcel.writeString(string6)
        parcel.writeString(string7)
        parcel.writeInt(if (boolean2) 1 else 0)
        parcel.writeString(string8)
        if (boolean3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean3) 1 else 0)
        }
        parcel.writeString(string9)
        parcel.writeString(string10)
        parcel.writeString(string11)
        if (int2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(int2)
        }
        parcel.writeString(string12)
        parcel.writeString(string13)
        parcel.writeString(string14)
        parcel.writeString(string15)
        parcel.writeString(string16)
        if (boolean4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean4) 1 else 0)
        }
        parcel.writeString(string17)
        parcel.writeString(string18)
        if (int3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(int3)
        }
        parcel.writeString(string19)
        parcel.writeString(string20)
        parcel.writeString(string21)
        parcel.writeValue(object1)
        parcel.writeValue(object2)
        if (boolean5 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean5) 1 else 0)
        }
        parcel.writeString(string22)
        parcel.writeString(string23)
        if (boolean6 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean6) 1 else 0)
        }
        parcel.writeString(string24)
        parcel.writeString(string25)
        parcel.writeString(string26)
        parcel.writeValue(object3)
        parcel.writeString(string27)
        parcel.writeValue(object4)
        parcel.writeString(string28)
        if (boolean7 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean7) 1 else 0)
        }
        parcel.writeValue(object5)
        parcel.writeString(string29)
        parcel.writeString(string30)
        if (detailInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detailInfo.writeToParcel(parcel, flags)
        }
        if (int4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(int4)
        }
        parcel.writeString(string31)
        parcel.writeString(string32)
        if (int5 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(int5)
        }
        if (array1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(array1.size)
            for (item in array1) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(string33)
        if (boolean8 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean8) 1 else 0)
        }
        parcel.writeString(string34)
        if (int6 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(int6)
        }
        parcel.writeString(string35)
        if (int7 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(int7)
        }
        parcel.writeString(string36)
        parcel.writeString(string37)
        if (array2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(array2.size)
            for (item in array2) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (array3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(array3.size)
            for (item in array3) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(string38)
        parcel.writeString(string39)
        parcel.writeString(string40)
        parcel.writeString(string41)
        if (boolean9 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean9) 1 else 0)
        }
        parcel.writeString(string42)
        parcel.writeString(string43)
        if (boolean10 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean10) 1 else 0)
        }
        if (boolean11 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean11) 1 else 0)
        }
        parcel.writeString(string44)
        if (boolean12 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean12) 1 else 0)
        }
        parcel.writeValue(object6)
        if (boolean13 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean13) 1 else 0)
        }
        if (boolean14 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (boolean14) 1 else 0)
        }
        parcel.writeString(string45)
        parcel.writeString(string46)
        parcel.writeString(string47)
        if (extraDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(string48)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfo> = GameInfoCreator()
    }
}
