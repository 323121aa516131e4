/*
 * Binds one leaderboard entry into a row: rank, both names, score, highlighting and a circular
 * avatar. The constructor saves the row's default text colours and background before any bind
 * changes them. A recycled holder once drawn as the self row can then be restored for another
 * entry. Ranks 1 to 3 get their icon pair and badge, and the avatar URL carries the cached region
 * as a query parameter.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.DrawableIds
import app.ads.StringIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.util.MiniAppManager

class LeaderBoardViewHolder2(
    val binding: LeaderBoardRowBinding,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These are captured once, at construction. Restoring from them keeps a recycled row from
     * keeping the self row's black text.
     */
    private val defaultNameColors = binding.textName.textColors
    private val defaultFnameColors = binding.textFname.textColors
    private val defaultScoreColors = binding.textScore.textColors
    /**
     * Keeps the constant state rather than the drawable, so each restore builds a fresh drawable.
     * It is null if the layout sets no background, and the restore then clears it.
     */
    private val defaultRowBackground = binding.rowBackground.background?.constantState

    fun bind(leaderBoardsItem: LeadersItem) {
        val appTracker = AppTracker.getInstance(context)
        binding.textRank.text =
            context.getString(StringIds.rankFormat, leaderBoardsItem.rank)
        // textName shows fname and textFname shows name. A null in either shows the missingName
        // string.
        binding.textName.text = leaderBoardsItem.fname?.toString() ?: context.getString(StringIds.missingName)
        binding.textFname.text = leaderBoardsItem.name?.toString() ?: context.getString(StringIds.missingName)
        // A null or non-numeric score shows as 0. For example "42" shows 42 and "12a" shows 0.
        val score = leaderBoardsItem.score?.toIntOrNull() ?: 0
        binding.textScore.text = context.getString(StringIds.scoreFormat, score)
        // A row whose name equals the last changed gamer name is drawn as the self row: rank icons
        // and badge hidden, black text, selfRow background. The other branch restores the
        // default text colours and background.
        if (MiniAppManager.utils.getLastGamerNameChanged() == leaderBoardsItem.name) {
            binding.rankIconTwo.visibility = View.INVISIBLE
            binding.rankIconOne.visibility = View.INVISIBLE
            binding.rankBadge.visibility = View.INVISIBLE
            binding.selfBadge.visibility = View.VISIBLE
            binding.textName.setTextColor(Color.parseColor("#000000"))
            binding.textFname.setTextColor(Color.parseColor("#000000"))
            binding.textScore.setTextColor(Color.parseColor("#000000"))
            binding.rowBackground.setBackgroundColor(ContextCompat.getColor(context, ColorRes.selfRow))
        } else {
            binding.selfBadge.visibility = View.INVISIBLE
            binding.textName.setTextColor(defaultNameColors)
            binding.textFname.setTextColor(defaultFnameColors)
            binding.textScore.setTextColor(defaultScoreColors)
            binding.rowBackground.background = defaultRowBackground?.newDrawable()
            // Rank decides the icons only for rows that are not the self row. The self row hides
            // them all whatever its rank.
            when (leaderBoardsItem.rank) {
                1 -> {
                    binding.rankIconOne.visibility = View.VISIBLE
                    binding.rankIconTwo.visibility = View.VISIBLE
                    binding.rankBadge.visibility = View.VISIBLE
                    binding.rankIconOne.setImageResource(DrawableIds.rankOne)
                    binding.rankIconTwo.setImageResource(DrawableIds.rankOneSmall)
                    binding.rankBadge.text = "1"
                }

                2 -> {
                    binding.rankIconOne.visibility = View.VISIBLE
                    binding.rankIconTwo.visibility = View.VISIBLE
                    binding.rankBadge.visibility = View.VISIBLE
                    binding.rankIconOne.setImageResource(DrawableIds.rankTwo)
                    binding.rankIconTwo.setImageResource(DrawableIds.rankTwoSmall)
                    binding.rankBadge.text = "2"
                }

                3 -> {
                    binding.rankIconOne.visibility = View.VISIBLE
                    binding.rankIconTwo.visibility = View.VISIBLE
                    binding.rankBadge.visibility = View.VISIBLE
                    binding.rankIconOne.setImageResource(DrawableIds.rankThree)
                    binding.rankIconTwo.setImageResource(DrawableIds.rankThreeSmall)
                    binding.rankBadge.text = "3"
                }

                else -> {
                    // Any rank other than 1 to 3 hides the decorations. The second icon becomes
                    // GONE and gives up its space, while the first icon and the badge stay
                    // INVISIBLE and keep theirs.
                    binding.rankIconOne.visibility = View.INVISIBLE
                    binding.rankBadge.visibility = View.INVISIBLE
                    binding.rankIconTwo.visibility = View.GONE
                }
            }
        }

        val token = MiniAppManager.utils.getCachedRegion()
        // The cached region value is appended as the AkaToken query parameter of the profile image
        // URL.
        val profile = leaderBoardsItem.profileImage + "?AkaToken=" + token
        val defaultProfileUrl =
            "https://media.example/mc/sp/miniapp/default_user.png"
        Glide.with(context)
            .load(profile)
            .error(defaultProfileUrl)
            .centerCrop()
            .run {
                // applyRequestOption gets 80, a fresh RequestOptions and this request. circleCrop
                // is then applied to what it returns before loading into the avatar.
                ImageLoadUtils.applyRequestOption(80, RequestOptions(), this)
                    .apply(RequestOptions().circleCrop())
                    .into(binding.avatar)
            }
    }
}
