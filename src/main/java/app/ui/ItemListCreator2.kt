/*
 * Rebuilds DisplayData from a Parcel by reading a nullable list of GameIdDataItem, where a
 * presence flag comes before each value.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ItemListCreator2:Parcelable.Creator<DisplayData>{
    override fun createFromParcel(parcel:Parcel):DisplayData{
        val gameIDList:java.util.ArrayList<GameIdDataItem?>?=parcel.run{
            val presenceFlag=readInt()
            // A flag of 0 means null; otherwise a size follows, then a flag per entry. For
            // example, 1, 2, 1, item, 0 yields [item, null].
            if(presenceFlag==0)null else{
                val sparseSize=readInt()
                ArrayList<GameIdDataItem?>(sparseSize).apply{
                    for(index in 0 until sparseSize){
                        add(if(parcel.readInt()==0)null else GameIdDataItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
        return DisplayData(gameIDList)
    }

    override fun newArray(size:Int):Array<DisplayData?> = arrayOfNulls(size)
}
