/*
 * Binds one challenge row. The status text, its colour, the action view and the overlay depend on
 * whether the item is enrolled. Both images load with rounded corners, a gray placeholder and full
 * disk caching, and the sponsor and description text are filled in. Tapping the game image goes
 * through openChallenge, which either shows a toast or opens the play screen with the item's
 * fields. A null item is handled as not enrolled, with target 0.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.util.Navigator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ChallengeViewHolder(val binding: ChallengeItemBinding, val context: Context) : BindingViewHolder(
    binding, 0
) {
    /**
     * When list is non-null, adapterPosition must be within its bounds, because get is called
     * directly. A null list, or a null entry at that position, gives a null item.
     */
    fun bind(list: MutableList<ArenaItems?>?, adapterPosition: Int) {
        val arenaItems = list?.get(adapterPosition)
        if (arenaItems != null && arenaItems.enrolled) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, R.color.yellow))
            binding.statusText.setText("COMPLETED")
            binding.actionView.setVisibility(View.GONE)
            binding.overlayView.setAlpha(0.9f)
        } else {
            // For example, a target of 25 shows "TARGET 25", and a null item shows "TARGET 0".
            binding.statusText.setText("TARGET " + (if ((arenaItems == null) == true) 0 else arenaItems.target))
            binding.actionView.setVisibility(View.VISIBLE)
            binding.statusText.setTextColor(Color.parseColor("#ffffff"))
            binding.overlayView.setAlpha(0.75f)
        }
        val imageRequest = ImageLoadUtils.apply(
            80,
            RequestOptions(),
            Glide.with(context).load(arenaItems?.image)
        )
        // The game image and the coupon image below are both built with the same 8-corner,
        // gray-placeholder options.
        val imageOptions = RoundedCornersHelper.roundedCorners(8, RequestOptions()).placeholder(R.color.gray)
        GlideRequestFactory.buildRequest(
            imageOptions,
            com.bumptech.glide.load.engine.DiskCacheStrategy.ALL,
            imageRequest
        ).into(binding.gameImage)
        // The listener captures the item from this bind, so rebinding the holder replaces it with
        // the new row's item.
        binding.gameImage.setOnClickListener { v: View? -> openChallenge(arenaItems, this, v) }
        binding.sponsorText.setText(arenaItems?.couponSponsorer)
        binding.descriptionText.setText(arenaItems?.couponDescription)
        val couponRequest = Glide.with(context).load(arenaItems?.couponImage)
        GlideRequestFactory.buildRequest(
            RoundedCornersHelper.roundedCorners(8, RequestOptions()).placeholder(R.color.gray),
            com.bumptech.glide.load.engine.DiskCacheStrategy.ALL,
            couponRequest
        ).into(binding.couponImage)
    }

    companion object {
        private fun openChallenge(arenaItems: ArenaItems?, byViewHolder: ChallengeViewHolder, view: View?) {
            // An enrolled challenge stops here after the toast, so the play screen opens only for
            // items that are not enrolled or are null.
            if (arenaItems != null && arenaItems.enrolled) {
                Toast.makeText(
                    byViewHolder.context,
                    "Yay!! Challenge Already Completed",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Each argument gets a fallback. The two ids go through toString. Text fields default
            // to "", orientation defaults to 1, and taskId, slotId and challengeId default to "0".
            // Note the mapping: taskId comes from source, slotId from bgColor and challengeId from
            // title.
            Navigator.helper.toGamePlayArena(
                byViewHolder.context,
                (if ((arenaItems == null) == true) null else arenaItems.id).toString(),
                (if ((arenaItems == null) == true) null else arenaItems.gameId).toString(),
                (if ((arenaItems == null)) null else arenaItems.clickUrl) ?: "",
                (if ((arenaItems == null)) null else arenaItems.orientation) ?: 1,
                gameName = (if ((arenaItems == null)) null else arenaItems.gameName) ?: "",
                gameIcon = (if ((arenaItems == null)) null else arenaItems.image) ?: "",
                isChallengeMode = true,
                taskId = (if ((arenaItems == null)) null else arenaItems.source) ?: "0",
                slotId = (if ((arenaItems == null)) null else arenaItems.bgColor) ?: "0",
                challengeId = (if ((arenaItems == null) == true) null else arenaItems.title) ?: "0",
                target = (if ((arenaItems == null) == true) 0 else arenaItems.target).toString(),
                rewards = (if ((arenaItems == null)) null else arenaItems.couponDescription) ?: "",
                sponsor = (if ((arenaItems == null)) null else arenaItems.couponSponsorer) ?: "",
                challengeType = (if ((arenaItems == null)) null else arenaItems.actionType) ?: ""
            )
        }
    }
}
