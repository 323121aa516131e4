/*
 * Gson-parsed streak summary plus a streak card list; the list itself and each of its entries may
 * be null.
 */
package app.account

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DayStreaksResponse(
    @SerializedName("streak_summary")
    var streakSummary: StreakSummaryResponse ?= null,
    @SerializedName("streak_card_details")
    var streakCardDetails : List<StreakCardDetails?> ?= null
) :Parcelable
