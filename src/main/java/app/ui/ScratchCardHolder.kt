/*
 * Binds one day card of a reward streak by comparing its position i with the current day index:
 * equal means today, lower means a past won day and higher means an upcoming day. The reward
 * amount, maximum and currency are read from the first entries of the streak item, with defaults.
 * Today's unclaimed card wires a claim button that calls back into the EarnCrowns screen.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ads.R

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns

class ScratchCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindScratchCard(streakItem: CurrStreakItem?, context: Context, i: Int, index: Int) {
        val parentLayout: ConstraintLayout = itemView.findViewById(R.id.scratch)
        val descriptionText: TextView = itemView.findViewById(R.id.day)
        val titleText: TextView = itemView.findViewById(R.id.win_upto)
        val button: Button = itemView.findViewById(R.id.claim)
        val buttonDisabled: Button = itemView.findViewById(R.id.claim_disabled)
        val imgTick: ImageView = itemView.findViewById(R.id.img_tick)
        val imgCrown: ImageView = itemView.findViewById(R.id.img_crown)
        val titleTextFloatingActionButton: FloatingActionButton =
            itemView.findViewById(R.id.day_number)
        val crownTextLayout: View = itemView.findViewById(R.id.crown_text_layout)
        val imgDone : ImageView = itemView.findViewById(R.id.img_done)
        // Uses the first reward entry's value, or 0 when the item, the list or that value is null.
        // A present but empty list still throws on get(0).
        val valueOfRewards =  streakItem?.let {
        if (it.value?.get(0)?.value != null){
            it.value?.get(0)?.value
        } else {
            0
        }
        } ?: 0
        // Same pattern for the maximum reward amount: the first maxRewardValue entry's
        // currencyValue, or 0.
        val maxRewardsEearnings =  streakItem?.let {
        if (it.maxRewardValue?.get(0)?.currencyValue != null){
            it.maxRewardValue?.get(0)?.currencyValue
        } else {
            0
        }
        } ?: 0
        // The currency label defaults to "Crowns", so a card with no reward data reads "Win upto
        // 0\nCrowns".
        val maxRewardsCurrency = streakItem?.let {
            if (it.maxRewardValue?.get(0)?.currencyType != null){
                it.maxRewardValue?.get(0)?.currencyType
            } else {
                "Crowns"
            }
        } ?: "Crowns"
        if (index == i) {
            // today's card
            imgTick.visibility = View.VISIBLE
            titleTextFloatingActionButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#ffffff"))
            parentLayout.setBackgroundResource(R.drawable.crown_new_bg)
            descriptionText.text = context.getString(R.string.today)

            // A claimed card for today shows the won amount with the disabled button. Otherwise it
            // shows the maximum: a maximum of 50 with currency "Crowns" gives "Win upto
            // 50\nCrowns".
            if (streakItem != null && streakItem.isClaimed == true) {
                crownTextLayout.visibility = View.VISIBLE
                imgDone.visibility = View.VISIBLE
                buttonDisabled.visibility = View.VISIBLE
                titleText.text = "You won ${valueOfRewards}\n${maxRewardsCurrency}!"
            } else {
                button.visibility = View.VISIBLE
                titleText.text = "Win upto ${maxRewardsEearnings}\n${maxRewardsCurrency}"
                button.setOnClickListener {
                    onClaimClicked(button,buttonDisabled,context,index)
                }
            }
        } else if (i < index) {
            // a past day that has already been won
            button.visibility = View.GONE
            // i is zero-based, so the card at i = 2 is labelled "Day 3".
            val day = "Day ${(i + 1)}"
            crownTextLayout.visibility = View.VISIBLE
            imgDone.visibility = View.VISIBLE
            imgCrown.visibility = View.VISIBLE
            // The placeholder colour shows in imgCrown until Glide finishes loading the won-crown
            // image.
            Glide.with(context)
                .load("https://assets.example/MiniApp/assets/won_crown.webp")
                .placeholder(R.color.crown_placeholder).into(imgCrown)

            descriptionText.text = day
            titleText.text =  "You won $valueOfRewards\n${maxRewardsCurrency} !"
            buttonDisabled.visibility = View.VISIBLE
            titleTextFloatingActionButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#000000"))
        } else {
            // an upcoming day
            button.visibility = View.GONE
            val day = "Day ${(i + 1)}"
            titleText.text = "Win upto $maxRewardsEearnings\n${maxRewardsCurrency}"
            descriptionText.text = day
            imgTick.visibility = View.VISIBLE
            titleTextFloatingActionButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#ffffff"))
        }
    }

    /**
     * Swaps the enabled button for the disabled one before calling claimReward, so the hidden
     * button can't be tapped again. The context must be an EarnCrowns, or the cast throws
     * ClassCastException.
     */
    private fun onClaimClicked(button: Button, buttonDisabled: Button, context: Context, index: Int) {
        button.visibility = View.GONE
        buttonDisabled.visibility = View.VISIBLE
        (context as EarnCrowns).claimReward(index, "POLICY_REWARD_SCRATCHCARD_DEFAULT")
    }
}
