/*
 * Inflates the leaderboard activity layout without a parent, checks that every expected child view
 * exists, and wraps the root and the looked-up views in a LeaderBoardBinding. The id variable
 * always holds the id being checked at that moment. When a lookup fails, the labeled run block
 * exits early, and the code after it turns that id into a resource name for the exception. Some
 * views, such as the labels, the cards and the divider, are only checked for presence and are not
 * passed to the binding.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.arena.LeaderBoardA

class LeaderBoardBindingFactory(private val activity: LeaderBoardA) :
    Function0<LeaderBoardBinding?> {
    /**
     * Returns a binding or throws. Despite the nullable Function0 type, it never returns null.
     */
    override fun invoke(): LeaderBoardBinding {
        // The view is inflated with a null parent and attachToRoot false, so the caller must set
        // it as content or attach it.
        val view = activity.layoutInflater.inflate(R.layout.activity_leader_board, null, false)
        // Set before the first check so that a failure on the very first lookup still reports the
        // right id.
        var id = R.id.content_layout
        // Every required child must be present; the id of the first missing one is reported below.
        run missing@{
            // return@missing leaves only the run block, not invoke, so control falls through to
            // the throw after the block.
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) return@missing
            id = R.id.header_image
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@missing
            id = R.id.game_image
            val gameImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = R.id.game_name_text
            val gameNameText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = R.id.game_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) return@missing
            id = R.id.game_card
            if (ViewBindings.findChildViewById<CardView>(view, id) == null) return@missing
            id = R.id.game_banner_image
            val gameBannerImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missing
            id = R.id.first_rank_layout
            val firstRankLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missing
            id = R.id.second_rank_layout
            val secondRankLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missing
            id = R.id.third_rank_layout
            val thirdRankLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missing
            id = R.id.top_ranks_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) return@missing
            id = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@missing
            id = R.id.list_progress_bar
            val listProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@missing
            id = R.id.leaderboard_recycler
            val leaderboardRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missing
            id = R.id.no_data_text
            val noDataText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = R.id.my_rank_text
            val myRankText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = R.id.rank_label
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missing
            id = R.id.name_label
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missing
            id = R.id.score_label
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missing
            id = R.id.title_text
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missing
            id = R.id.first_rank_name
            val firstRankName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = R.id.second_rank_name
            val secondRankName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = R.id.third_rank_name
            val thirdRankName = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = R.id.my_score_text
            val myScoreText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id) ?: return@missing
            id = R.id.my_rank_card
            if (ViewBindings.findChildViewById<CardView>(view, id) == null) return@missing
            id = R.id.divider
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@missing
            // The root is cast to LinearLayout, so the layout's top-level element must be one, or
            // a ClassCastException is thrown. The arguments are positional and must follow the
            // order of LeaderBoardBinding's constructor.
            return LeaderBoardBinding(
                view as LinearLayout, gameImage,
                gameNameText, gameBannerImage, firstRankLayout, secondRankLayout, thirdRankLayout,
                progressBar, listProgressBar, leaderboardRecycler, noDataText, myRankText, firstRankName,
                secondRankName, thirdRankName, myScoreText, toolbar
            )
        }
        // Example: if game_card is missing, id was set to R.id.game_card just before the failed
        // check, so the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
