/*
 * Handles the streak response for EarnCrowns. It works out which streak day to highlight, fills
 * the horizontal day list, and sets the texts and banner for that day. On day 7 it offers a
 * scratch card that claims the reward. A missing or unsuccessful response logs an error, shows a
 * toast and closes the activity.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.ColorRes
import app.ads.StringIds
import com.bumptech.glide.Glide
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns
import app.util.MiniAppManager
import java.util.Calendar

class StreakCallback(private val crowns: EarnCrowns) : (StreakResponse?) -> Unit {
    /**
     * The reward is claimed before the views are swapped, so the card is replaced by the claimed
     * view at once.
     */
    private fun onScratchCardClick(crowns: EarnCrowns, position: Int, view: View) {
        crowns.claimReward(position, "POLICY_REWARD_SCRATCHCARD_DEFAULT")

        crowns.binding.scratchCardView.visibility = View.GONE
        crowns.binding.claimedView.visibility = View.VISIBLE
    }

        override fun invoke(streakResponse: StreakResponse?) {
        if (streakResponse != null && streakResponse.getStatus() == "success") {
            // A missing streak counts as zero days played.
            val currentPlayedDays = streakResponse.getResponseBuffer()?.body?.streak?.currStreakLength ?: 0
            val streakList = streakResponse.getResponseBuffer()?.body?.streak?.currStreak
            var defaultIndex = 0
            // With zero days, defaultIndex stays 0 and the first day is selected.
            if (currentPlayedDays != 0) {
                val sdf = DateFormatHolder().get();
                // Reads the timestamp of the last played day and keeps only its first 19
                // characters for parsing.
                val dateText = streakList?.get(currentPlayedDays-1)?.timestamp?.substring(0, 19);
                val mydate: Long? = if (dateText != null && sdf != null) sdf.parse(dateText)?.time else null
                mydate?.let { timestamp ->
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = timestamp

                    // The day of month is compared with gameCount. For example, with 3 days
                    // played, a match gives index 2 and no match gives index 3.
                    val day = cal[Calendar.DAY_OF_MONTH]
                    if (MiniAppManager.utils.gameCount ==
                        day){
                        defaultIndex = currentPlayedDays-1

                    }else{
                        defaultIndex = currentPlayedDays
                    }
                }
            }
            // Null streak entries are dropped before they reach the adapter.
            val crownsAdapter = EarnCrownsAdapter(crowns, streakList?.filterNotNull(), currentPlayedDays, defaultIndex)
            crowns.binding.streakRecyclerView.setAdapter(crownsAdapter)
            val layoutManager = LinearLayoutManager(crowns)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            crowns.binding.streakRecyclerView.setLayoutManager(layoutManager)
            // Scrolling to the item before the selected one keeps the previous day in view. Index
            // 0 and index 6 are not scrolled.
            if ((defaultIndex != 0 && defaultIndex != 6)){
                crowns.binding.streakRecyclerView.scrollToPosition(defaultIndex - 1)
            }
            // The banner for days 1–5 is the default. Only day 6 and an unclaimed day 7 replace
            // it.
            var db="https://cdn.example/MiniApp/assets/day1_5.webp"
            // days 1 to 5
            if (defaultIndex < 5) {
                crowns.binding.buttonText.text = crowns.getString(StringIds.btntxt)
                crowns.binding.descriptionText.text = crowns.getString(StringIds.streak_desc)
                crowns.binding.detailText.text = crowns.getString(StringIds.terms_cond)
                crowns.binding.footerText.text = crowns.getString(StringIds.streak_rewards)
            } else if (defaultIndex == 5) { // day 6
                crowns.binding.buttonText.text = crowns.getString(StringIds.btntxt)
                crowns.binding.descriptionText.text = crowns.getString(StringIds.last_day_desc)
                crowns.binding.detailText.text = crowns.getString(StringIds.reward_details)
                crowns.binding.footerText.text = crowns.getString(StringIds.rewards_earned)
                db="https://cdn.example/MiniApp/assets/day_6.webp"
            } else { // day 7
                // The seventh entry decides whether the scratch card or the claimed view is shown.
                val currentStreak = streakList?.get(6)
                if (currentStreak?.isClaimed == true) {
                    crowns.binding.claimedView.visibility = View.VISIBLE
                    crowns.binding.scratchCardView.visibility = View.GONE
                } else {
                    crowns.binding.scratchCardView.visibility = View.VISIBLE
                    crowns.binding.claimedView.visibility = View.GONE
                    // The click claims the reward for defaultIndex.
                    crowns.binding.scratchCardView.setOnClickListener { view -> onScratchCardClick(crowns, defaultIndex, view) }


                    // An already claimed day 7 keeps the default banner.
                    db="https://cdn.example/MiniApp/assets/day_7.webp"
                }
                crowns.binding.buttonText.text = crowns.getString(StringIds.btntxt)
                crowns.binding.descriptionText.text = crowns.getString(StringIds.streak_desc)
                crowns.binding.detailText.text = crowns.getString(StringIds.terms_cond)
                crowns.binding.footerText.text = crowns.getString(StringIds.streak_rewards)
            }

            // The placeholder color shows until the banner image loads.
            Glide.with(crowns).load(db).placeholder(ColorRes.banner_placeholder).into(crowns.binding.bannerImage)


            // The content appears and the loader hides only after everything above is set.
            crowns.binding.contentLayout.visibility = View.VISIBLE
            crowns.binding.streakLayout.visibility = View.VISIBLE
            crowns.binding.loadingView.visibility = View.GONE
        } else {
            MiniAppManager.utils.logMessage(
                1,
                crowns.TAG,
                "getStreak failed"
            )
            Toast.makeText(
                crowns,
                "Something went wrong. Try Later!!",
                Toast.LENGTH_SHORT
            ).show()
            // Closing the activity means a failed load never leaves an empty screen.
            crowns.finish()
        }
        }
}
