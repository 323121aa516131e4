package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonArray

/**
 * The game part of a game details response (GameDetailsResponse.game, GamesItem.game): what the
 * details screen, the play launch and the share card read about one game. Written in the order
 * ItemParcelCreator reads it back. The slots named extra* are in the parcel layout but no caller
 * reads them, so their JSON keys are not known here.
 */
data class GameDetails2(
    val supportedControllers: List<SupportedControllerItem>,
    val id: Int?,
    val address: String?,
    val ageGroup: String?,
    val category: String?,
    val containInAppPurchases: Boolean?,
    val description: String?,
    val numericId: Int?,
    val developerName: String?,
    val emailAddress: String?,
    val orientation: Int?,
    val extraValue12: Any?,
    val playableId: Int?,
    val gameName: String?,
    val extraList15: List<Any?>?,
    val containsAds: Boolean?,
    val extraInt17: Int?,
    val gameType: String?,
    val extraInt19: Int?,
    val lastUpdate: String?,
    val hasLocalCoop: Boolean?,
    val extraInt22: Int?,
    val longDescription: String?,
    val privacyUrl: String?,
    val isOnlineMultiplayer: Boolean?,
    val extraInt26: Int?,
    val extraBoolean27: Boolean?,
    val publisherName: String?,
    val rating: String?,
    val images: List<AvailableIconSizeItem?>?,
    val releaseDate: String?,
    val controllers: JsonArray?,
    val shortDescription: String?,
    val slug: String?,
    val trailerUrl: String?,
    val version: String?,
    val videoUrl: String?,
    val landscapeImage: String?,
    val squareImage: String?,
    val extraBoolean40: Boolean?,
    val url: String?,
    val extraBoolean42: Boolean?,
    val name: String?,
    val playType: String?,
    val extraString45: String?,
    val extraString46: String?,
    val extraBoolean47: Boolean?,
    val extraInt48: Int?,
    val extraInt49: Int?,
    val extraBoolean50: Boolean?,
    val extraInt51: Int?,
    val extraString52: String?,
    val extraString53: String?,
    val screenshots: List<SsItem?>?,
    val extraBoolean55: Boolean?,
    val extraString56: String?,
    val extraString57: String?,
    val extraBoolean58: Boolean?,
    val extraString59: String?,
    val extraString60: String?,
    val extraString61: String?,
    val extraString62: String?,
    val extraString63: String?,
    val extraString64: String?,
    val extraInt65: Int?,
    val extraString66: String?,
    val extraString67: String?,
    val extraString68: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(supportedControllers.size)
        for (item in supportedControllers) {
            item.writeToParcel(parcel, flags)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(address)
        parcel.writeString(ageGroup)
        parcel.writeString(category)
        if (containInAppPurchases == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (containInAppPurchases) 1 else 0)
        }
        parcel.writeString(description)
        if (numericId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numericId)
        }
        parcel.writeString(developerName)
        parcel.writeString(emailAddress)
        if (orientation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orientation)
        }
        parcel.writeValue(extraValue12)
        if (playableId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(playableId)
        }
        parcel.writeString(gameName)
        if (extraList15 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraList15.size)
            for (item in extraList15) {
                parcel.writeValue(item)
            }
        }
        if (containsAds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (containsAds) 1 else 0)
        }
        if (extraInt17 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraInt17)
        }
        parcel.writeString(gameType)
        if (extraInt19 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraInt19)
        }
        parcel.writeString(lastUpdate)
        if (hasLocalCoop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasLocalCoop) 1 else 0)
        }
        if (extraInt22 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraInt22)
        }
        parcel.writeString(longDescription)
        parcel.writeString(privacyUrl)
        if (isOnlineMultiplayer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOnlineMultiplayer) 1 else 0)
        }
        if (extraInt26 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraInt26)
        }
        if (extraBoolean27 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (extraBoolean27) 1 else 0)
        }
        parcel.writeString(publisherName)
        parcel.writeString(rating)
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (item in images) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(releaseDate)
        parcel.writeString(controllers?.toString())
        parcel.writeString(shortDescription)
        parcel.writeString(slug)
        parcel.writeString(trailerUrl)
        parcel.writeString(version)
        parcel.writeString(videoUrl)
        parcel.writeString(landscapeImage)
        parcel.writeString(squareImage)
        if (extraBoolean40 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (extraBoolean40) 1 else 0)
        }
        parcel.writeString(url)
        if (extraBoolean42 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (extraBoolean42) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(playType)
        parcel.writeString(extraString45)
        parcel.writeString(extraString46)
        if (extraBoolean47 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (extraBoolean47) 1 else 0)
        }
        if (extraInt48 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraInt48)
        }
        if (extraInt49 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraInt49)
        }
        if (extraBoolean50 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (extraBoolean50) 1 else 0)
        }
        if (extraInt51 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraInt51)
        }
        parcel.writeString(extraString52)
        parcel.writeString(extraString53)
        if (screenshots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(screenshots.size)
            for (item in screenshots) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        if (extraBoolean55 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (extraBoolean55) 1 else 0)
        }
        parcel.writeString(extraString56)
        parcel.writeString(extraString57)
        if (extraBoolean58 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (extraBoolean58) 1 else 0)
        }
        parcel.writeString(extraString59)
        parcel.writeString(extraString60)
        parcel.writeString(extraString61)
        parcel.writeString(extraString62)
        parcel.writeString(extraString63)
        parcel.writeString(extraString64)
        if (extraInt65 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraInt65)
        }
        parcel.writeString(extraString66)
        parcel.writeString(extraString67)
        parcel.writeString(extraString68)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameDetails2> = ItemParcelCreator()
    }
}
