/*
 * Rebuilds a PlanItem from a Parcel by reading 26 values in a fixed order, then passes them by
 * position to the PlanItem constructor. The read order must match the order used when writing, or
 * every later value is misread. Strings are read directly. Each nullable number, boolean, map or
 * image is preceded by an int presence flag, where 0 means null. Booleans are stored as ints, with
 * any nonzero value meaning true.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

internal class PaymentInfoCreator : Parcelable.Creator<PlanItem> {
    override fun createFromParcel(parcel: Parcel): PlanItem {
        val androidBilling = if (parcel.readInt() == 0) null else parcel.readInt()
        val levelId = parcel.readString()
        val method = parcel.readString()
        val iosBilling = if (parcel.readInt() == 0) null else parcel.readInt()
        val attributes = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // The map holds size pairs read as alternating key and value strings. A repeated key
            // keeps the later value.
            val map = HashMap<String?, String?>(size)
            for (i in 0 until size) {
                map[parcel.readString()] = parcel.readString()
            }
            map
        }
        val currency = parcel.readString()
        // Flag 1 followed by a float gives the price; flag 0 gives null and reads no float.
        val price = if (parcel.readInt() == 0) null else parcel.readFloat()
        val planId = if (parcel.readInt() == 0) null else parcel.readInt()
        val trialDays = if (parcel.readInt() == 0) null else parcel.readInt()
        val imageSet = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
        val versionName = parcel.readString()
        val versionCode = if (parcel.readInt() == 0) null else parcel.readInt()
        val packageName = parcel.readString()
        val extra1 = if (parcel.readInt() == 0) null else parcel.readInt()
        val buildNumber = parcel.readString()
        // Each boolean takes two ints: 1 then 0 gives false, 1 then 5 gives true, and 0 alone
        // gives null.
        val extra3 = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val extra4 = if (parcel.readInt() == 0) null else parcel.readFloat()
        val description = parcel.readString()
        val autoRenew = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val renewing = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val launchUrl = parcel.readString()
        val expiryMonths = if (parcel.readInt() == 0) null else parcel.readInt()
        val name = parcel.readString()
        val description2 = parcel.readString()
        val order = if (parcel.readInt() == 0) null else parcel.readInt()
        val originalFeeStatus = if (parcel.readInt() == 0) null else parcel.readInt()

        // Arguments follow the constructor's parameter order. Swapping two values of the same type
        // would compile but put data in the wrong fields.
        return PlanItem(
            androidBilling,
            levelId,
            method,
            iosBilling,
            attributes as HashMap<String, String>?,
            currency,
            price,
            planId,
            trialDays,
            imageSet,
            versionName,
            versionCode,
            packageName,
            extra1,
            buildNumber,
            extra3,
            extra4,
            description,
            autoRenew,
            renewing,
            launchUrl,
            expiryMonths,
            name,
            description2,
            order,
            originalFeeStatus
        )
    }

    /**
     * Returns an all-null array of the requested size for Parcelable array creation.
     */
    override fun newArray(size: Int): Array<PlanItem?> {
        return arrayOfNulls(size)
    }
}
