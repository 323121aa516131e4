package app.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One task of an arena challenge: its id, whether it is completed, the progress made, the prize,
 * the game it is played in, its order among the tasks, its target score and its coupon (null
 * when the task has none). Each field is nullable and carries a
 * presence flag in the parcel; EiParcelCreator reads them back in the order writeToParcel writes
 * them.
 */
data class ArenaChallengeEntry(
    @SerializedName("task_id")
    val taskId: Int?,
    @SerializedName("completed")
    val completed: Boolean?,
    @SerializedName("progress")
    val progress: Int?,
    @SerializedName("prize")
    val prize: Prize?,
    @SerializedName("game")
    val game: TaskGame?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("target")
    val target: Int? = null,
    @SerializedName("coupon")
    val coupon: String? = null
) : Parcelable {

    /** The target under the name the challenge cards read it by. */
    val targetScore: Int? get() = target

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (taskId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(taskId) }
        if (completed == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (completed) 1 else 0) }
        if (progress == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(progress) }
        if (prize == null) dest.writeInt(0) else { dest.writeInt(1); prize.writeToParcel(dest, flags) }
        if (game == null) dest.writeInt(0) else { dest.writeInt(1); game.writeToParcel(dest, flags) }
        if (order == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(order) }
        if (target == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(target) }
        dest.writeString(coupon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArenaChallengeEntry?> = EiParcelCreator()
    }
}
