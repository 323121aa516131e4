/*
 * Acts as a three-argument callback that writes the given timer text into the leaderboard
 * activity's timer view, picking the last-over or regular color by the flag.
 */
package app.ui

import androidx.core.content.ContextCompat

import app.ads.ColorRes
import app.ads.StringIds

import com.galsavik.jiogamessdk.activity.arena.LeaderBoardA


class TimerTextUpdater(val activity: LeaderBoardA) : Function3<Long?, String?, Boolean?, Unit> {

    /**
     * All three parameters are nullable, matching the Function3 type arguments.
     */
    override fun invoke(millisUntilFinished: Long?, timerText: String?, lastOver: Boolean?) {
        // A null flag counts as false and takes the regular-color branch.
        if(lastOver == true){
            activity.binding.tvTimer.setTextColor(
                ContextCompat.getColor(
                    activity.context,
                    ColorRes.timerLastOver
                )
            )
            // A timer that has run out shows the finished text instead of zeros
            if(timerText == "00h : 00m : 00s"){
                activity.binding.tvTimer.text =
                    activity.getString(StringIds.timerFinished)
            }
            else {
                activity.binding.tvTimer.text = timerText.toString()
            }
        }else{
            activity.binding.tvTimer.setTextColor(
                ContextCompat.getColor(
                    activity.context,
                    ColorRes.timerRegular
                )
            )
            // A null timerText renders as the string "null", since toString is called on it.
            activity.binding.tvTimer.text = timerText.toString()
        }
    }
}
