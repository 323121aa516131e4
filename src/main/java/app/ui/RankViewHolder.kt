/*
 * View holder for one leaderboard row. bind writes rank, name and score, loads the profile image
 * through Glide with a token suffix as a circle, and sets accessibility descriptions. Memory
 * caching is skipped while all disk caching stays on, so images come back from disk. A null item
 * leaves the row as it was, so a recycled row keeps its old content.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.util.MiniAppManager

class RankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rankText: TextView = itemView.findViewById(R.id.rank_text)
    val nameText: TextView = itemView.findViewById(R.id.name_text)
    val scoreText: TextView = itemView.findViewById(R.id.score_text)
    val avatarImage: ImageView = itemView.findViewById(R.id.avatar_image)
    val container: LinearLayout = itemView.findViewById(R.id.rank_container)
    fun bind(v: LeadersItem?) {
        v?.let {
            rankText.text = v.rank.toString()
            nameText.text = v.name
            scoreText.text = v.score.toString()
            // A profileImage of p loads as p?AkaToken= followed by the current game name.
            Glide.with(avatarImage.context)
                .load(v.profileImage + "?AkaToken=" + MiniAppManager.getCurrentGameName())
                .centerCrop()
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        )
                        .circleCrop()
                )
                .into(avatarImage)
            //accessiblity setting contentdescription for leaderboard cells so accessibility service understands the ui.
            avatarImage.contentDescription ="Profile image of ${v.name}"
            rankText.contentDescription = v.rank.toString()
            nameText.contentDescription = v.name
            scoreText.contentDescription = v.score.toString()
            // Name P, rank 3 and score 120 read as "P on rank 3 with 120 points".
            container.contentDescription ="${v.name} on rank ${v.rank} with ${v.score} points"
        }
    }

}
