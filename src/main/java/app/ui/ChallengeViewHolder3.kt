/*
 * Binds one challenge card in a list. It fills a nested vertical list with the entry's arena
 * items, loads a fixed header image and the entry's icon with Glide, and shows won/target progress
 * and a time-left label. A button press opens the challenge's full view. bind reads the entry at
 * index from the list it is given. The whole body is wrapped so that any exception, an index out
 * of range included, is logged instead of thrown.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.util.MiniAppManager
import app.util.Navigator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.Date
import java.util.concurrent.TimeUnit
import com.bumptech.glide.request.RequestOptions

internal class ChallengeViewHolder3(
    internal val binding: ChallengeCardBinding,
    internal val context: Context
) : BaseBindingViewHolder(binding, 0) {
    /**
     * There is one adapter per holder, and it is reused across binds: each bind hands it the new
     * entry's items through setData.
     */
    private val adapter = ChallengeAdapter()
    internal fun bind(arenaMainResponseItem: ArrayList<ArenaMainResponseItem>, index: Int) {
        val s = arenaMainResponseItem[index]
        try {
            binding.recyclerView.layoutManager=
                LinearLayoutManager(
                    context, RecyclerView.VERTICAL,
                    false
                )
            adapter.setData(context, s.arenaItems, s.bgColor)
            Glide.with(context).load("https://media.example/mc/sp/miniapp/challenge_header.png")
                .placeholder(ColorRes.n)
                .into(binding.imageFour)
            binding.recyclerView.adapter = adapter

            // bgColor also serves as a type marker. The value "Crowns" shows imageThree and a
            // plain won/target count. Any other value shows imageTwo and a count with a "
            // Challenges" suffix, for example "You won 3/5 Challenges".
            if (s.bgColor == "Crowns") {
                binding.imageThree.visibility = View.VISIBLE
                binding.imageTwo.visibility = View.GONE
                val prize = s.prize_won.toString() + "/" + s.target_prize
                binding.textFour.text = String.format("You won " + prize)
            } else {
                binding.imageThree.visibility = View.GONE
                binding.imageTwo.visibility = View.VISIBLE
                val prize = s.prize_won.toString() + "/" + s.target_prize + " Challenges"
                binding.textFour.text = String.format("You won " + prize)
            }
            // With an empty icon no load is started, so imageOne keeps whatever it showed before.
            if (s.icon.isNotEmpty()) {
                Glide.with(context).load(s.icon).apply(
                    RequestOptions().transform(
                        RoundedCorners(
                            4
                        )
                    ).error(ColorRes.n).diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    )
                ).centerCrop().into(binding.imageOne)
            }
            binding.textThree.text = s.name
            binding.textThree.contentDescription = s.name
            binding.textOne.text = s.description
            binding.textOne.contentDescription = s.description
            // end_time is in seconds; multiplying by 1000 gives epoch milliseconds, so diff is the
            // time left in milliseconds.
            val t =
                Date(s.end_time * 1000).time
            val nowTime = System.currentTimeMillis()
            val diff = t - nowTime

            val diffDays = TimeUnit.MILLISECONDS.toDays(diff).toInt()

            // toDays truncates, so the label rounds up. 36 hours left gives 1 whole day and "2
            // Days Left". 5 hours left gives day 1, which is handled by the ticker.
            val day = diffDays + 1
            var dayString = ""
            if (diff <= 0) {
                dayString = "Ended"
            } else if (day == 1) {
                // With less than one day left, the ticker callback rewrites textTwo with its tick
                // string plus " Left" each time daysLeft is true. The assignment below still
                // writes the current dayString first.
                MiniAppManager.utils.startTicker(diff) { _, tickString, daysLeft ->
                        if (daysLeft) {
                            dayString = tickString.plus(" Left")
                            binding.textTwo.text = dayString
                        }
                }

            } else
                dayString = "$day Days Left"

            binding.textTwo.text = dayString


            // The click handler captures this entry and passes its id and counts to the navigator
            // as strings.
            binding.actionButton.setOnClickListener{
                Navigator.Instance.toArenaChallengeViewAllC8(
                    context,
                    s.id.toString(),
                    s.name,
                    s.description,
                    s.end_time,
                    s.bgColor,
                    s.icon,
                    s.target_prize.toString(),
                    s.prize_won.toString()
                )
            }

        } catch (ex: java.lang.Exception) {
            MiniAppManager.utils.logMessage(
                0,
                ChallengeViewHolder3::class.java.simpleName,
                "Exception bind: " + ex.message
            )
        }
    }


}
