/*
 * Handles the reply to a reward claim on the EarnCrowns screen. A null reply or a status other
 * than success only logs and shows a retry toast. Otherwise the crown balance is refreshed first.
 * The branch is then picked by rewardSuccess and policy: a claimed scratch-card day, a claimed
 * video reward, a refused advert claim, or a generic retry message.
 */
package app.ui

import android.widget.Toast
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns
import app.util.MiniAppManager

/**
 * policy selects the message and the video-button handling; day is zero-based, so day 2 shows as
 * Day 3.
 */
class ClaimRewardsCallback(val crowns:EarnCrowns,val policy:String,val day:Int):Function1<ClaimRewardsResponse?,Unit>{
    override fun invoke(response:ClaimRewardsResponse?){
        if(response!=null&&response.status=="success"){
            val buffer=response.responseBuffer
            val rewards=buffer?.body?.rewardSuccess
            crowns.onClaimResponse()
            with(MiniAppManager.utils){
                // The balance comes from the first totalBalance entry's currencyValue; if any link
                // in that chain is null, the previous statusCode is kept.
                statusCode=response.responseBuffer?.body?.totalBalance?.get(0)?.currencyValue?:statusCode
                crowns.updateCrownBalance(statusCode.toString())
            }
            when{
                // Only an explicit true counts as success; a null rewardSuccess falls to the later
                // branches.
                rewards==true->{
                    when(policy){
                        "POLICY_REWARD_SCRATCHCARD_DEFAULT"->{Toast.makeText(crowns,"Day ${day+1} reward claimed.",Toast.LENGTH_SHORT).show()}
                        else->{
                            Toast.makeText(crowns,"Video reward claimed.",Toast.LENGTH_SHORT).show()
                            // A missing count key reads as -1, and count is lowered only while
                            // above zero, so 1 becomes 0 but 0 stays 0.
                            val count=crowns.preferences?.getInt("count",-1)?:-1
                            if(count>0){
                                val updatedCount=count-1
                                crowns.editor?.putInt("count",updatedCount)
                                crowns.editor?.commit()
                            }
                            MiniAppManager.utils.statusCode=response.responseBuffer?.body?.totalBalance?.get(0)?.currencyValue?:MiniAppManager.utils.statusCode
                            crowns.updateCrownBalance(MiniAppManager.utils.statusCode.toString())
                            crowns.binding.videoRewardButton.isEnabled=true
                            // 8 is GONE and 0 is VISIBLE, so the spinner hides and the label
                            // returns before refreshVideoReward redraws the section.
                            crowns.binding.videoRewardProgress.visibility=8
                            crowns.binding.videoRewardLabel.visibility=0
                            crowns.refreshVideoReward()
                        }
                    }
                }
                policy=="POLICY_REWARD_ADVERT_DEFAULT"->{
                    val failureReason=response.responseBuffer?.body?.failureReason
                    // Either reason ends video rewards for the day, so the layout is dimmed, the
                    // button is disabled and count is stored as 0.
                    if(failureReason=="MAX_LIMIT_REACHED_FOR_EVENT"||failureReason=="Task completed and reward claimed"){
                        crowns.binding.videoRewardLayout.alpha=0.6f
                        crowns.binding.videoRewardButton.isEnabled=false
                        crowns.editor?.putInt("count",0)
                        crowns.editor?.commit()
                        crowns.refreshVideoReward()
                        Toast.makeText(crowns,"Maximum limit reached. Try Again Tomorrow!",Toast.LENGTH_SHORT).show()
                    }else{
                        Toast.makeText(crowns,"Try Again Later!",Toast.LENGTH_SHORT).show()
                    }
                    crowns.binding.videoRewardProgress.visibility=8
                    crowns.binding.videoRewardLabel.visibility=0
                }
                else->{
                    Toast.makeText(crowns,"Try Again Tomorrow!",Toast.LENGTH_SHORT).show()
                }
            }
        }else{
            MiniAppManager.utils.logMessage(1,crowns.TAG,"getClaimRewards failed")
            Toast.makeText(crowns,"Please try later",Toast.LENGTH_SHORT).show()
        }
    }
}
