/*
 * Binds one arena challenge entry to a card, showing the prize, target score, game name, thumbnail
 * and a retry button whose look follows the entry's state. bindItem fills the views and installs
 * two click listeners that close over the bound entry. The button listener hands the entry to
 * onButtonClick, which opens the game in challenge mode. The coupon icon listener hands it to
 * onCouponClick, which shows a sponsor tooltip. The context passed in is used for strings, image
 * loading, navigation and tooltips.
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

class GameViewHolder5(val binding: PageViewCardBinding, val context: Context) : BindingViewHolder3(
    binding,
    0
) {
    val gameNameText = binding.textViewGameName
    val targetScoreText = binding.textViewTargetScore
    val winningsText = binding.textViewWinnings
    val crownIcon = binding.imageViewCrown
    val couponIcon = binding.imageViewCoupon



    private fun onCouponClick(
        viewHolder: GameViewHolder5,
        currentGame: ArenaChallengeEntry?,
        view: View
    ) {
        val miniAppManager = MiniAppManager()
        val context = viewHolder.context
        val couponIcon = viewHolder.couponIcon
        val template =
            currentGame?.prize?.currencyMetadata?.description
        miniAppManager.setTooltipMessage(
            context,
            anchorView = couponIcon,
            message = "$template @${currentGame?.prize?.currencyMetadata?.sponsorer}"
        )
    }

    private fun onButtonClick(
        viewHolder: GameViewHolder5,
        playerId: Int?,
        levelId: Int?,
        view: View,
        currentGame: ArenaChallengeEntry?
    ) {
        // Navigates only when the entry exists and completed is exactly false, so a null completed
        // flag does nothing, just as a true one does. Missing numeric fields are passed as "0",
        // missing texts as empty, and a missing orientation as 1.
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
        // Throws if position is outside a non-null entries list; when entries is null, every field
        // below falls back to its null handling.
        val currentGame = entries?.get(position)
        binding.textViewWinnings.text = MiniAppManager.utils.formatCompactNumber(currentGame?.prize?.value ?: 0)
        winningsText.text = "Win"
        crownIcon.visibility = View.GONE
        couponIcon.visibility = View.VISIBLE
        // Completed is checked before the coupon, so a finished entry shows gray COMPLETED even
        // when it has a coupon. An entry whose completed is null is styled as playable.
        if (currentGame?.completed == true) {
            binding.retryButton.setBackgroundResource(R.drawable.round_gray_background)
            binding.retryButton.text = "COMPLETED"
        } else {
            if (currentGame?.coupon != null) {
                binding.retryButton.setBackgroundResource(R.drawable.round_gradient_background_yellow)
                binding.retryButton.text = context.getString(StringIds.couponButtonLabel)
            } else {
                binding.retryButton.setBackgroundResource(R.drawable.round_gradient_background)
                binding.retryButton.text = context.getString(StringIds.playButtonLabel)
            }
        }
        this.targetScoreText.text = currentGame?.targetScore.toString()
        gameNameText.text = currentGame?.game?.gameName
        // Loads the square thumbnail through the helper with the argument 8 for rounded corners,
        // showing the placeholder color until the image arrives and caching both the source and
        // the transformed image on disk.
        Glide.with(context).load(currentGame?.game?.squareThumbnail)
            .apply(
                RoundedCornersHelper.roundedCorners(
                    8,
                    RequestOptions()
                ).placeholder(ColorRes.placeholder)
             )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imageViewChallengeIcon)
        // Listeners are set again on every bind, so a recycled holder acts on the entry it now
        // shows rather than one from an earlier bind.
        binding.retryButton.setOnClickListener { view: View ->
            this@GameViewHolder5.onButtonClick(
                this,
                playerId,
                levelId,
                view,
                currentGame
            )
        }
        couponIcon.setOnClickListener { view: View ->
            this@GameViewHolder5.onCouponClick(
                this,
                currentGame,
                view
            )
        }
    }
}
