package app.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class DetailsItemCreator:Parcelable.Creator<DetailsItem>{
    /**
     * Reads must follow the writer's exact field order; any shift corrupts every later field.
     */
    override fun createFromParcel(parcel:Parcel):DetailsItem{
        val gameIconUrl:String?=parcel.readString()
        val gameId:String?=parcel.readString()
        val description:String?=parcel.readString()
        // endDate and gameType are plain Ints with no presence flag.
        val endDate:Int=parcel.readInt()
        val gameType:Int=parcel.readInt()
        val startDate:String?=parcel.readString()
        // A nullable Int is a flag, 0 meaning null, followed by the value only when the flag is
        // nonzero.
        val salesLimit:Int?=if(parcel.readInt()==0)null else parcel.readInt()
        val gameDisplayName:String?=parcel.readString()
        val playMode:String?=parcel.readString()
        val orientation:String?=parcel.readString()
        val company:String?=parcel.readString()
        val minSdkVersionAndroid:Int?=if(parcel.readInt()==0)null else parcel.readInt()
        val infoText:String?=parcel.readString()
        val noteText:String?=parcel.readString()
        val extraText:String?=parcel.readString()
        val detailText:String?=parcel.readString()
        // Lists are a flag, a size, then a null flag per element; two items with the second null
        // give 1, 2, 1, body, 0.
        val items:ArrayList<GamesItem?>?=if(parcel.readInt()==0)null else{
            val size=parcel.readInt()
            ArrayList<GamesItem?>(size).apply{
                for(i in 0 until size){
                    add(if(parcel.readInt()==0)null else GamesItem.CREATOR.createFromParcel(parcel))
                }
            }
        }
        val decodeString:String?=parcel.readString()
        val promoTags:ArrayList<PromoImage?>?=if(parcel.readInt()==0)null else{
            val size=parcel.readInt()
            ArrayList<PromoImage?>(size).apply{
                for(i in 0 until size){
                    add(if(parcel.readInt()==0)null else PromoImage.CREATOR.createFromParcel(parcel))
                }
            }
        }
        // A nested object is a null flag followed by its own CREATOR fields.
        val currentGame:GameDetails2?=if(parcel.readInt()==0)null else GameDetails2.CREATOR.createFromParcel(parcel)
        val gameThumbnailsCdn:String?=parcel.readString()
        val availableIconSizes:ArrayList<AvailableIconSizesItem?>?=if(parcel.readInt()==0)null else{
            val size=parcel.readInt()
            ArrayList<AvailableIconSizesItem?>(size).apply{
                for(i in 0 until size){
                    add(if(parcel.readInt()==0)null else parcelableCreator<AvailableIconSizesItem>().createFromParcel(parcel))
                }
            }
        }
        val squareIcon:String?=parcel.readString()
        val clientLabels:String?=parcel.readString()
        val currentGameId:String?=parcel.readString()
        val platforms:String?=parcel.readString()
        val rewardLabels:String?=parcel.readString()
        val category:Category?=if(parcel.readInt()==0)null else Category.CREATOR.createFromParcel(parcel)
        val sdkMinVersion:String?=parcel.readString()
        val sdkLatestVersion:String?=parcel.readString()
        // The last field is read with readValue, using DetailsItem's class loader to resolve its
        // type.
        val valid:Any?=parcel.readValue(DetailsItem::class.java.classLoader)
        return DetailsItem(gameIconUrl?:"",gameId?:"",description?:"",endDate,gameType,startDate,salesLimit,gameDisplayName,playMode,orientation,company?:"",minSdkVersionAndroid,infoText,noteText,extraText,detailText,items?.filterNotNull(),decodeString,promoTags?.filterNotNull(),currentGame,gameThumbnailsCdn,availableIconSizes?.filterNotNull(),squareIcon,clientLabels,currentGameId,platforms,rewardLabels,category,sdkMinVersion,sdkLatestVersion,valid as Any)
    }

    override fun newArray(size:Int):Array<DetailsItem?> = arrayOfNulls(size)
}
