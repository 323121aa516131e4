/*
 * Handles a leaderboard response for the LeaderBoard activity and can be called directly as a
 * function. A non-null response shows the content and list, hides the loader and is passed to
 * onLeaderboardLoaded. The leaders are then scanned: the entry named gamerName fills the user's
 * rank card, and other entries ranked above 3 are appended to rankItems, which then backs a new
 * vertical RecyclerView adapter. A null response, or an empty leader list, shows a toast and
 * finishes the activity.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galsavik.jiogamessdk.activity.LeaderBoard
import com.bumptech.glide.request.RequestOptions

class LeaderBoardResultHandler(val leaderBoard: LeaderBoard) :
    (LeaderBoardResponse?) -> Unit {
    override fun invoke(fb: LeaderBoardResponse?) {
        handleResult(fb)
    }

    fun handleResult(fb: LeaderBoardResponse?) {
        if (fb != null) {
            leaderBoard.markHeaderCollapsed()
            leaderBoard.binding.contentLayout.setVisibility(View.VISIBLE)
            leaderBoard.binding.leadersRecycler.setVisibility(View.VISIBLE)
            leaderBoard.binding.loader.setVisibility(View.GONE)
            val items: List<LeaderBoardData?>? = fb.leaders
            leaderBoard.onLeaderboardLoaded(leaderBoard, fb)

            if (items != null && !items.isEmpty()) {
                for (item in items) {
                    if (item != null) {
                        if (item.name == leaderBoard.gamerName) {
                            leaderBoard.binding.userRankLayout.setVisibility(View.VISIBLE)
                            leaderBoard.binding.userRankText.setText(item.rank.toString())
                            leaderBoard.binding.userScoreText.setText(item.score.toString())
                            leaderBoard.binding.userNameText.setText(item.name)
                            // The image URL gets the activity's cdnToken as an AkaToken query
                            // parameter. The memory cache is skipped, the disk cache keeps all
                            // variants, and the image is cropped to a circle.
                            Glide.with(leaderBoard).load(item.profileImage + "?AkaToken=" + leaderBoard.cdnToken).centerCrop()
                                .apply((RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL) as RequestOptions).circleCrop())
                                .into(leaderBoard.binding.userImage);
                        }

                        // The top three and the user's own entry are left out. For example, rank 3
                        // is skipped and rank 4 is kept. A null rank is also skipped.
                        if (item.rank != null && item.rank > 3 && item.name != leaderBoard.gamerName) {
                            leaderBoard.rankItems?.add(item)
                        }
                    }
                }
            } else if (items != null && items.isEmpty()) {
                android.widget.Toast.makeText(
                    leaderBoard,
                    "Play, Score & be the leader",
                    android.widget.Toast.LENGTH_LONG
                ).show()
                // finish() does not return from this method, so the adapter below is still built
                // and attached.
                leaderBoard.finish()
            }

            // Runs for both populated and empty lists and uses whatever rankItems holds at this
            // point.
            val adapter = LeaderBoardAdapter(leaderBoard, leaderBoard.rankItems)
            val manager = LinearLayoutManager(leaderBoard)
            manager.setOrientation(RecyclerView.VERTICAL)
            leaderBoard.binding.leadersRecycler.setLayoutManager(manager)
            leaderBoard.binding.leadersRecycler.setAdapter(adapter)
        } else {
            android.widget.Toast.makeText(
                leaderBoard,
                "Something went wrong!! Try Later",
                android.widget.Toast.LENGTH_LONG
            )
                .show()
            leaderBoard.finish()
        }
    }
}
