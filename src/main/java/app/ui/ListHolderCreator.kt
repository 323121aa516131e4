package app.ui

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class ListHolderCreator : Parcelable.Creator<ViewAllResponse> {
    /**
     * Fields are read in the order tournaments, four strings, then the view type. Any
     * change to the writer's order must be mirrored here.
     */
    override fun createFromParcel(parcel: Parcel): ViewAllResponse =
        ViewAllResponse(
            tournaments = if (parcel.readInt() != 0) {
                // The size read from the parcel presizes the list. A 0 flag on an element adds a
                // null entry rather than skipping it.
                parcel.readInt().let { count ->
                    ArrayList<TournamentsItem?>(count).apply {
                        repeat(count) { add(if (parcel.readInt() == 0) null else TournamentsItem.CREATOR.createFromParcel(parcel)) }
                    }
                }
            } else {
                null
            },
            title = parcel.readString(),
                subTitle = parcel.readString(),
                description = parcel.readString(),
                image = parcel.readString(),
                viewType = if (parcel.readInt() != 0) parcel.readInt() else null,
        )

    override fun newArray(size: Int): Array<ViewAllResponse?> {
        return arrayOfNulls<ViewAllResponse>(size)
    }


}
