package app.ui

import androidx.core.content.ContextCompat

import app.ads.ColorRes
import app.ads.StringIds

import com.galsavik.jiogamessdk.activity.arena.LeaderBoardA


/**
 * Applies each tick of the leaderboard timer to tvTimer, choosing colour and text.
 */
class TimerTextUpdater(val activity: LeaderBoardA) : Function3<Long?, String?, Boolean?, Unit> {

    /**
     * Only lastOver == true gets the last-over colour; false and null both use the regular colour.
     */
    override fun invoke(millisUntilFinished: Long?, timerText: String?, lastOver: Boolean?) {
        if(lastOver == true){
            LeaderBoardA.getBinding(activity).tvTimer.setTextColor(
                ContextCompat.getColor(
                    activity.mContext,
                    ColorRes.timerLastOver
                )
            )
            // A timer that has run out shows the finished text instead of zeros
            if(timerText == "00h : 00m : 00s"){
                LeaderBoardA.getBinding(activity).tvTimer.text =
                    activity.getString(StringIds.timerFinished)
            }
            else {
                LeaderBoardA.getBinding(activity).tvTimer.text = timerText.toString()
            }
        }else{
            LeaderBoardA.getBinding(activity).tvTimer.setTextColor(
                ContextCompat.getColor(
                    activity.mContext,
                    ColorRes.timerRegular
                )
            )
            LeaderBoardA.getBinding(activity).tvTimer.text = timerText.toString()
        }
    }
}
