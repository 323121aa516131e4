/*
 * Binds one arena challenge entry into a list row, showing the prize value, a COMPLETED or TARGET
 * label and the game's square thumbnail. Tapping the thumbnail starts arena play through
 * Navigator, but only for entries not yet completed.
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
import com.bumptech.glide.request.RequestOptions

class GameItemHolder(private val binding: ListItemBinding2,private val context:Context) : BindingViewHolder3(binding, 0) {
    private fun onTargetClick(task: ArenaChallengeEntry?, gameHolder: GameItemHolder, arenaIndex: Int?, routeName: Int?, it: View?){
        // Runs only when completed is exactly false, so a null task or a null completed flag does
        // nothing. Missing values fall back to defaults, for example orientation 1 and "0" for
        // taskId, target and prize value.
        if(task?.completed==false)
        Navigator.helper.toGamePlayArena(gameHolder.context,((arenaIndex ?: 0)).toString(),task?.game?.gameId.toString(),((task?.game?.playUrl ?: "")),(task?.game?.orientation) ?: 1,false,(task?.game?.gameName) ?: "",task?.game?.squareThumbnail ?: "",true,(task?.taskId ?: "0").toString(),(routeName ?: "0").toString(),((arenaIndex ?:0)).toString(),(task?.target ?: 0).toString(),(task?.prize?.value ?: 0).toString(),challengeType = task?.prize?.currencyType ?: "")
    }

    fun bind(list: List<ArenaChallengeEntry>?, position: Int, arenaIndex: Int?, routeName: Int?) {
        val task=list?.get(position)
        binding.titleText.text= MiniAppManager.utils.formatCompactNumber(task?.prize?.value ?: 0)

        // Both branches set the text, color, icon visibility and alpha because recycled holders
        // keep the previous row's state. For example, an incomplete entry with a null target shows
        // "TARGET 0" dimmed to 0.75.
        if(task?.completed== true){
            binding.valueText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.completedText
                )
            )
            binding.valueText.text="COMPLETED"
            binding.iconTrailing.visibility=View.GONE
            binding.detailsLayout.alpha=1f
        }else{
            binding.valueText.text="TARGET ${task?.target ?: 0}"
            binding.iconTrailing.visibility=View.VISIBLE
            binding.valueText.setTextColor(Color.parseColor("#ffffff"))
            binding.detailsLayout.alpha=0.75f
        }

        val request = Glide.with(context)
            .load(task?.game?.squareThumbnail)
        // The request goes to GlideRequestFactory with the rounded-corner options, the placeholder
        // error color and full disk caching before loading into the leading icon.
        GlideRequestFactory.buildRequest(
                RoundedCornersHelper.roundedCorners(8, RequestOptions()).error(ColorRes.imagePlaceholder),
                DiskCacheStrategy.ALL,
                request,
            )
            .into(binding.iconLeading)

        binding.iconLeading.setOnClickListener {
            onTargetClick(task,this,arenaIndex,routeName,it)
        }
    }
}
