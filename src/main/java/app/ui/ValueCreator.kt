/*
 * Rebuilds CommunityGuidelines from a Parcel by reading one value with readValue, using
 * CommunityGuidelines' class loader to resolve its type.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class ValueCreator : Parcelable.Creator<CommunityGuidelines> {
    override fun createFromParcel(source: Parcel): CommunityGuidelines =
        CommunityGuidelines(
            source.readValue(CommunityGuidelines::class.java.classLoader),
        )

    override fun newArray(size: Int): Array<CommunityGuidelines?> = arrayOfNulls(size)
}
