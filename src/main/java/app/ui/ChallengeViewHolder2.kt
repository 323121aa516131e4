/*
 * Binds one ArenaItems entry to a challenge card. The crown count, status text and colour, play
 * button and card opacity follow the enrolled flag, and the image is loaded with Glide using
 * rounded corners, a placeholder and full disk caching. Tapping the image either shows a toast for
 * a completed challenge or opens arena gameplay with the item's fields, replacing each null with a
 * default.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ads.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.util.MiniAppManager
import app.util.Navigator
import com.bumptech.glide.request.RequestOptions

class ChallengeViewHolder2(val binding: ItemChallengeBinding, val context: Context) :
    BindingViewHolder(binding, 0) {
    /**
     * A null list makes mitem null, which shows as not enrolled with target 0 and crowns 0. A
     * position past the list's end throws.
     */
    fun bind(items: List<ArenaItems>?, position: Int) {
        val mitem = items?.get(position)

        binding.crownsText.text = MiniAppManager.utils.formatCompactNumber(mitem?.crowns ?: 0)
        // Only an exact true counts as enrolled; null is treated like false.
        if (mitem?.enrolled == true) {
            binding.statusText.setTextColor(ContextCompat.getColor(context, ColorRes.green))
            binding.statusText.text = "COMPLETED"
            binding.playButton.visibility = View.GONE
            binding.challengeCard.alpha = 1.0f
        } else {
            binding.statusText.text = "TARGET ${mitem?.target ?: 0}"
            binding.playButton.visibility = View.VISIBLE
            binding.statusText.setTextColor(Color.parseColor("#ffffff"))
            binding.challengeCard.alpha = 0.75f
        }

        val loadingRequest =
            ImageLoadUtils.apply(80, RequestOptions(), Glide.with(context).load(mitem?.image))
        // The rounded-corner options with the shimmer placeholder and DiskCacheStrategy.ALL are
        // applied to the request built above before it targets the image view.
        GlideRequestFactory.buildRequest(
            (RoundedCornersHelper.roundedCorners(8, RequestOptions()) as RequestOptions).placeholder(ColorRes.shimmer_color),
            DiskCacheStrategy.ALL,
            loadingRequest
        )
            .into(binding.challengeImage)
        binding.challengeImage.contentDescription = mitem?.gameName
        // The listener captures this bind's mitem, so a later bind replaces it with the new item.
        binding.challengeImage.setOnClickListener {
            onChallengeClick(mitem, this, it)
        }
    }

    fun onChallengeClick(mitem: ArenaItems?, holder: ChallengeViewHolder2, view: View) {
        if (mitem?.enrolled == true) {
            Toast.makeText(context, "Yay!! Challenge Already Completed", Toast.LENGTH_SHORT).show()

        } else {
            // Null fields fall back to defaults: orientation 1, source, bgColor and title "0",
            // target and crowns "0", and the other strings empty.
            Navigator.Instance.toArenaGamePlay(
                holder.context,
                mitem?.id.toString(),
                mitem?.gameId.toString(),
                mitem?.clickUrl ?: "",
                mitem?.orientation ?: 1,
                mitem?.gameName ?: "",
                mitem?.image ?: "",
                true,
                mitem?.source ?: "0",
                mitem?.bgColor ?: "0",
                mitem?.title ?: "0",
                (mitem?.target ?: 0).toString(),
                (mitem?.crowns ?: 0).toString(),
                mitem?.couponSponsorer ?: "",
                mitem?.actionType ?: ""
            )

        }

    }


}
