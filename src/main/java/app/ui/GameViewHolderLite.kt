/*
 * Binds an arena challenge entry to the same card layout in a lighter form: the crown is shown,
 * the coupon icon is hidden and gets no listener, and the winnings text carries the prize value.
 * bindItem fills the views and installs the button listener, which passes the bound entry to
 * onButtonClick to open the game in challenge mode.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ads.ColorRes
import app.ads.R
import app.ads.StringIds
import app.util.MiniAppManager
import app.util.Navigator
import com.bumptech.glide.request.RequestOptions

class GameViewHolderLite(val binding: PageViewCardBinding, val context: Context) : BindingViewHolder3(
    binding,
    0
) {
    val gameNameText = binding.textViewGameName
    val targetScoreText = binding.textViewTargetScore
    val winningsText = binding.textViewWinnings
    val crownIcon = binding.imageViewCrown
    val couponIcon = binding.imageViewCoupon


    private fun onButtonClick(
        viewHolder: GameViewHolderLite,
        playerId: Int?,
        levelId: Int?,
        view: View,
        currentGame: ArenaChallengeEntry?
    ) {
        // Only an entry whose completed is exactly false starts play; null or true leaves the tap
        // with no effect. Missing ids, target and reward become "0", missing texts become empty,
        // and a missing orientation becomes 1.
        if (currentGame != null && currentGame.completed == false) {
            Navigator.Instance.toGamePlayArena(
                viewHolder.context,
                (playerId ?: 0).toString(),
                currentGame.game?.gameId.toString(),
                currentGame.game?.playUrl ?: "",
                currentGame.game?.orientation ?: 1,
                gameName = currentGame.game?.gameName ?: "",
                gameIcon = currentGame.game?.squareThumbnail ?: "",
                isChallengeMode = true,
                taskId = (currentGame.taskId ?: "0").toString(),
                slotId = (levelId ?: "0").toString(),
                challengeId = (playerId ?: 0).toString(),
                target = (currentGame.targetScore ?: 0).toString(),
                rewards = (currentGame.prize?.value ?: 0).toString(),
                challengeType = currentGame.prize?.currencyType ?: "",
            )
        }
    }

    fun bindItem(
        entries: List<ArenaChallengeEntry?>?,
        position: Int,
        playerId: Int?,
        levelId: Int?
    ) {
        // position must lie inside entries when the list is non-null, or get throws.
        val currentGame = entries?.get(position)
       binding.textViewWinnings.text = MiniAppManager.utils.formatCompactNumber(currentGame?.prize?.value ?: 0)
        // A prize value of 500 gives "Win 500", and a missing value is appended as the text null.
        winningsText.text = buildString {
            append("Win")
            append(" ")
            append(currentGame?.prize?.value)
        }
        couponIcon.visibility = View.GONE
        crownIcon.visibility = View.VISIBLE
        // Completed is checked first, so a completed entry with a coupon still shows gray
        // COMPLETED.
        if (currentGame?.completed == true) {
            binding.retryButton.setBackgroundResource(R.drawable.round_gray_background)
            binding.retryButton.text = "COMPLETED"
        } else if (currentGame?.coupon  != null) {
            binding.retryButton.setBackgroundResource(R.drawable.round_gradient_background_yellow)
            binding.retryButton.text = context.getString(StringIds.couponButtonLabel)
        } else {
            binding.retryButton.setBackgroundResource(R.drawable.round_gradient_background)
            binding.retryButton.text = context.getString(StringIds.playButtonLabel)
        }
        // Calling toString on the nullable score yields the text null when the score or the entry
        // is missing.
        this.targetScoreText.text = currentGame?.targetScore.toString()
        gameNameText.text = currentGame?.game?.gameName
        // Shows a rounded thumbnail with the placeholder color while it loads;
        // DiskCacheStrategy.ALL keeps both the source and the transformed image.
        Glide.with(context).load(currentGame?.game?.squareThumbnail)
            .apply(
                RoundedCornersHelper.roundedCorners(
                    8,
                    RequestOptions()
                ).placeholder(ColorRes.placeholder)
                )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imageViewChallengeIcon)
        // Reset on each bind so a recycled holder navigates with the entry it currently shows.
        binding.retryButton.setOnClickListener { view: View ->
            this@GameViewHolderLite.onButtonClick(
                this,
                playerId,
                levelId,
                view,
                currentGame
            )
        }
    }
}
