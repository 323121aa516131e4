/*
 * Binds one challenge summary card. When the item has details, it lists them vertically through
 * ArenaListAdapter, picks the currency icon, loads the challenge icon, fills title and subtitle,
 * shows the days left and wires a see-all button. With no details the section views are hidden and
 * nothing else is set. Any exception while binding is logged and not rethrown, so the card can
 * stay partly bound.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.util.MiniAppManager
import app.util.Navigator

class ResultCardHolder(val binding: ChallengeCardBinding, context: Context) : BaseItemViewHolder(binding, context, 0) {
    fun bind(item: MainResponseItem, index: Int) {
        try {

            val arenaListAdapter = ArenaListAdapter(
                context,
                item.details,
                item.limit,
                item.arenaChallengeCurrencyType,
                item.arenaCategoryId
            )
            // The adapter is built before this check but is attached only when details exist.
            if (item.details.isEmpty()) {
                binding.textFour.visibility = View.GONE
                binding.dividerTwo.visibility = View.GONE
                binding.cardView.visibility = View.GONE
            } else {
                binding.textFour.visibility = View.VISIBLE
                binding.dividerTwo.visibility = View.VISIBLE
                binding.cardView.visibility = View.VISIBLE
                binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                binding.recyclerView.adapter = arenaListAdapter
                // Only the exact value "Crowns" shows imageThree; any other currency type shows
                // imageTwo. Both branches set the same won text, for example "You won 5/10".
                if (item.arenaChallengeCurrencyType == "Crowns") {
                    binding.imageThree.visibility = View.VISIBLE
                    binding.imageTwo.visibility = View.GONE
                    binding.textFive.text =
                        String.format("You won " + item.arenaChallengeTotalWon + "/" + item.arenaChallengeTotalWinning)
                } else {
                    binding.imageThree.visibility = View.GONE
                    binding.imageTwo.visibility = View.VISIBLE
                    binding.textFive.text =
                        String.format("You won " + item.arenaChallengeTotalWon + "/" + item.arenaChallengeTotalWinning)
                }
                // An empty icon URL skips loading, so a recycled card keeps whatever image
                // imageOne showed before.
                if (item.arenaChallengeIcon.isNotEmpty()) {
                    Glide.with(context)
                        .load(item.arenaChallengeIcon)
                        .apply(
                            RequestOptions().transform(RoundedCorners(4)).error(ColorRes.imageBackground)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .centerCrop()
                        .into(binding.imageOne)
                }

                binding.textOne.text = item.arenaChallengeTitle
                binding.textOne.contentDescription = item.arenaChallengeTitle

                binding.textTwo.text = item.arenaChallengeSubTitle
                binding.textTwo.contentDescription = item.arenaChallengeSubTitle

                // The last date is in seconds; times 1000 gives milliseconds.
                val endTime = (Date(item.arenaChallengeLastDate * 1000L).time)
                val currentTime = System.currentTimeMillis()
                val remainingInMillis = endTime - currentTime
                // toDays truncates toward zero, then 1 is added. So 36 hours left gives 1 + 1 = 2
                // and 5 hours gives 1. Up to a day past the end also gives 1, while 25 hours past
                // gives 0.
                val daysRemaining = TimeUnit.MILLISECONDS.toDays(remainingInMillis).toInt() + 1
                // Shared with the ticker callback, which may update the label on the last day
                val date = Ref.ObjectRef<String>()
                date.element = ""
                // On the last day the label starts empty. LastDayLabelSetter gets the shared ref
                // and textThree, and is handed to the ticker with the remaining milliseconds.
                if (daysRemaining == 1) {
                    MiniAppManager.utils.startTicker(remainingInMillis, LastDayLabelSetter(date, binding.textThree))
                } else {
                    date.element = "$daysRemaining Days Left"
                }
                // textThree is set from date.element here, and on the last day by each tick.
                binding.textThree.text = date.element
                // The content description names the challenge for accessibility services.
                binding.actionButton.contentDescription = "See all in " + item.arenaChallengeTitle
                binding.actionButton.setOnClickListener {
                    // The view-all screen gets its data from this item. The totals are passed as
                    // strings and the last argument is true.
                    Navigator.Instance.toArenaChallengeViewAll(
                        context,
                        item.arenaCategoryId,
                        item.arenaChallengeTitle,
                        item.arenaChallengeSubTitle,
                        item.arenaChallengeLastDate,
                        item.arenaChallengeCurrencyType,
                        item.arenaChallengeIcon,
                        item.arenaChallengeTotalWinning.toString(),
                        item.arenaChallengeTotalWon.toString(),
                        true
                    )
                }
            }
        } catch (exception: Exception) {
            // Only the exception message is logged, at level 0; the stack trace is not kept.
            MiniAppManager.utils.logMessage(0, TAG, "exception bind: ${exception.message}")
        }
    }

}
