/*
 * Checkout result read from the JSON keys named in SerializedName and passed between Android
 * components as a Parcelable. Every field is nullable and defaults to null, so an absent key
 * leaves the field null. writeToParcel fixes the field order, and CheckOutResponseCreator must
 * read the fields back in exactly that order.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckOutResponse(
	@SerializedName("purchase_type")
	val purchaseType: String? = null,

	@SerializedName("ack_url")
	val ackUrl: String? = null,

	@SerializedName("freetraildays")
	val freetraildays: Int? = null,

	@SerializedName("tnxtoken")
	val tnxtoken: String? = null,

	@SerializedName("device_type")
	val deviceType: String? = null,

	@SerializedName("store")
	val store: Int? = null,

	@SerializedName("is_freetrail")
	val isFreetrail: Boolean? = null,

	@SerializedName("plan_action")
	val planAction: String? = null,

	@SerializedName("checksum")
	val checksum: String? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("code")
	val code: String? = null,

	@SerializedName("id")
	val id: String? = null,

	@SerializedName("validity")
	val validity: Int? = null,

	@SerializedName("sku_code")
	val skuCode: String? = null,

	@SerializedName("subscribable")
	val subscribable: Boolean? = null,

	@SerializedName("plan_id")
	val planId: Int? = null,

	@SerializedName("startDate")
	val startDate: Long? = null,

	@SerializedName("timestamp")
	val timestamp: Long? = null,

	@SerializedName("status")
	val status: String? = null
) : Parcelable {
    /**
     * The parcel holds no file descriptors, so the content flags are 0.
     */
    override fun describeContents() = 0

    // Nullable values are written with a leading presence flag (1 = present, 0 = absent).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null by itself, so string fields get no presence flag.
        dest.writeString(this.purchaseType)
        dest.writeString(this.ackUrl)
        // Example: freetraildays 7 writes 1 then 7, while null writes only 0, so the reader must
        // check the flag before reading a value.
        if (this.freetraildays == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(this.freetraildays) }
        dest.writeString(this.tnxtoken)
        dest.writeString(this.deviceType)
        if (this.store == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(this.store) }
        // Booleans go out as ints after the flag: true gives 1,1, false gives 1,0, and null gives
        // 0.
        if (this.isFreetrail == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(if (this.isFreetrail) 1 else 0) }
        dest.writeString(this.planAction)
        dest.writeString(this.checksum)
        dest.writeString(this.message)
        dest.writeString(this.code)
        dest.writeString(this.id)
        if (this.validity == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(this.validity) }
        dest.writeString(this.skuCode)
        if (this.subscribable == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(if (this.subscribable) 1 else 0) }
        if (this.planId == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(this.planId) }
        // Longs use writeLong after an int flag, so the reader must switch to readLong for the
        // payload.
        if (this.startDate == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(this.startDate) }
        if (this.timestamp == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeLong(this.timestamp) }
        dest.writeString(this.status)
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances, and it delegates to
     * CheckOutResponseCreator.
     */
    companion object CREATOR : Parcelable.Creator<CheckOutResponse> by CheckOutResponseCreator()
}
