/*
 * Holds one challenge as parsed by Gson through the SerializedName keys, and flattens it into a
 * Parcel so it can be passed between Android components. writeToParcel writes the fields in
 * declaration order. Each nullable number or nested object is preceded by an int flag, 0 for null
 * and 1 for present, while strings go straight through writeString. The CREATOR reader has to
 * consume the same sequence in the same order, so adding, removing or reordering a field here
 * needs the matching change there.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Challenge(@SerializedName("prizes_won") val prizesWon: PrizesWon?,
                     @SerializedName("start_time") val startTime: Int?,
                     @SerializedName("challenge_id") val challengeId: Int?,
                     @SerializedName("slot_id") val slotId: Int?,
                     @SerializedName("end_time") val endTime: Int?,
                     @SerializedName("total_tasks") val totalTasks: Int?,
                     @SerializedName("description") val description: String?,
                     @SerializedName("sfid") val sfid: Int?,
                     @SerializedName("title") val title: String?,
                     @SerializedName("prize_pool") val prizePool: PrizePool?,
                     @SerializedName("background_color") val backgroundColor: String?,
                     @SerializedName("icon") val icon: String?,

                     @SerializedName("tasks") val tasks: List<ArenaChallengeEntry?>?) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Challenge> = TournamentInfoCreator()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (prizesWon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            prizesWon.writeToParcel(dest, flags)
        }
        if (startTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(startTime)
        }
        if (challengeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(challengeId)
        }
        if (slotId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(slotId)
        }
        if (endTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(endTime)
        }
        if (totalTasks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalTasks)
        }
        dest.writeString(description)
        if (sfid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sfid)
        }
        dest.writeString(title)
        if (prizePool == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            prizePool.writeToParcel(dest, flags)
        }
        dest.writeString(backgroundColor)
        dest.writeString(icon)
        // The tasks list is written as a flag, then its size, then one presence flag per entry
        // followed by the entry itself. For example, two tasks where the second is null produce 1,
        // 2, 1, the first task's fields, 0.
        if (tasks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tasks.size)
            for (task in tasks) {
                if (task == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    task.writeToParcel(dest, flags)
                }
            }
        }
    }
}
