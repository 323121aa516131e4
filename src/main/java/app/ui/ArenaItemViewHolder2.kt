/*
 * Binds one arena entry into a card. Its games go to a nested list adapter, and the card colour
 * and prize texts depend on whether the entry is the Crowns kind. The icon loads through Glide,
 * and a days-left label is computed from the end time. The texts computed while binding are
 * captured by the click listener and passed on when the card opens the detail screen. Any
 * exception while binding is logged, not thrown.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.ads.ColorRes
import app.util.MiniAppManager
import app.util.Navigator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.Date
import java.util.concurrent.TimeUnit

class ArenaItemViewHolder2(
    private val binding: ArenaItemBinding,
    private val context: Context
) : BindingViewHolder(binding, 0) {

    /**
     * One nested adapter per holder, refilled with the new entry's games on each bind.
     */
    private val adapter = MultiTypeGameAdapter()

    /**
     * Captured once at construction, so a card recycled after showing the last-day colour can be
     * reset to the layout's original text colours.
     */
    private val defaultDaysLeftColors = binding.daysLeftText.textColors

    fun bind(arenaMainResponseItem: ArrayList<ArenaMainResponseItem>, position: Int) {
        val item = arenaMainResponseItem[position]

        // Color.parseColor throws IllegalArgumentException on an unrecognised string; that or any
        // other exception skips the remaining steps, leaving later views with whatever a previous
        // bind set.
        try {
            // Set adapter for the items list
            adapter.setData(context, item.arenaItems)
            binding.recyclerView.adapter = adapter

            val leftDays: String
            val rewards: String

            // Card background
            if (item.bgColor == "Crowns") {
                if (item.backgroundColor.isNotEmpty()) {
                    binding.cardView.setCardBackgroundColor(Color.parseColor(item.backgroundColor))
                    binding.background.setBackgroundColor(Color.parseColor(item.backgroundColor))
                } else {
                    binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, ColorRes.arenaCrownsBackground)
                    )
                    binding.background.setBackgroundColor(
                        ContextCompat.getColor(context, ColorRes.arenaCrownsBackground)
                    )
                }

                binding.crownIcon.visibility = View.VISIBLE
                binding.prizeText.visibility = View.VISIBLE

                binding.statusText.text = "You won"
                binding.statusText.alpha = 0.9F
                rewards = "${item.prize_won}/${item.target_prize}"
                binding.prizeText.text = rewards

            } else {
                if (item.backgroundColor.isNotEmpty()) {
                    binding.cardView.setCardBackgroundColor(Color.parseColor(item.backgroundColor))
                    binding.background.setBackgroundColor(Color.parseColor(item.backgroundColor))
                } else {
                    binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(context, ColorRes.arenaDefaultBackground)
                    )
                    binding.background.setBackgroundColor(
                        ContextCompat.getColor(context, ColorRes.arenaDefaultBackground)
                    )
                }

                binding.crownIcon.visibility = View.GONE

                // With nothing won the prize text is hidden, yet rewards still becomes, for
                // example, "0/5 Challenges" and is passed to the detail screen.
                if (item.prize_won == 0) {
                    binding.statusText.text = "Win challenges to win prizes"
                    rewards = "0/${item.target_prize} Challenges"
                    binding.prizeText.visibility = View.GONE
                } else {
                    binding.statusText.text = "You won"
                    rewards = "${item.prize_won}/${item.target_prize} Challenges"
                    binding.prizeText.text = rewards
                    binding.prizeText.visibility = View.VISIBLE
                }
            }

            // Image
            if (item.icon.isNotEmpty()) {
                Glide.with(context)
                    .load(item.icon)
                    .apply(
                        RequestOptions()
                            .transform(RoundedCorners(4))
                            .error(ColorRes.arenaIconColor)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .centerCrop()
                    .into(binding.imageView)
            } else {
                // Clearing cancels any pending load and drops an image left over from the recycled
                // row.
                Glide.with(context).clear(binding.imageView)
            }

            // Title
            binding.titleText.text = item.name
            binding.titleText.contentDescription = item.name

            // Days left
            val endDate = Date(item.end_time.toLong() * 1000).time
            val currentDate = System.currentTimeMillis()
            val daysDiff = (endDate - currentDate)
            // toDays truncates toward zero, then 1 is added. With 36 hours left this gives 1+1 =
            // "2 Days Left". With 10 hours left it gives "Last Day", and so it does 10 hours past
            // the end. At 30 hours past the end it gives "0 Days Left".
            val remainDays = TimeUnit.MILLISECONDS.toDays(daysDiff).toInt() + 1

            val text = if (remainDays == 1) {
                // The last-day color is set on this branch; other branches restore the default.
                binding.daysLeftText.setTextColor(ContextCompat.getColor(context, ColorRes.lastDayText))
                "Last Day"
            } else {
                binding.daysLeftText.setTextColor(defaultDaysLeftColors)
                "$remainDays Days Left"
            }
            leftDays = text
            binding.daysLeftText.text = leftDays

            // Click action
            binding.container.setOnClickListener {
                // leftDays and rewards are the values from this bind, fixed when the listener is
                // created.
                openArenaDetail(item, leftDays, rewards, it)
            }

        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                ArenaItemViewHolder2::class.java.simpleName,
                "Exception bind: ${e.message}"
            )
        }
    }

    private fun openArenaDetail(
        item: ArenaMainResponseItem,
        leftDays: String,
        rewards: String,
        view: View
    ) {
        // The id is sent as a string, along with the raw bgColor and backgroundColor strings
        // rather than resolved colours.
        Navigator.toArenaChallengeViewAllC7(
            context,
            item.id.toString(),
            item.name,
            leftDays,
            rewards,
            item.bgColor,
            item.backgroundColor
        )
    }
}
