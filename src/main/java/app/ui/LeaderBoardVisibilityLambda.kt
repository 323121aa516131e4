package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.GamePlay

// Hides the leaderboard section of GamePlay when the response has no leaders
class LeaderBoardVisibilityLambda(private val gamePlay: GamePlay) : Function1<LeaderBoardResponse?, Unit> {

    override fun invoke(response: LeaderBoardResponse?) {
        // A null response, null leaders or an empty list hides the layout; a non-empty list leaves
        // visibility unchanged and never sets VISIBLE.
        if (response?.leaders != null) {
            if (response.leaders.isEmpty())
                GamePlay.getBindingOf(gamePlay).playerListLayout.visibility = View.GONE
        } else {
            GamePlay.getBindingOf(gamePlay).playerListLayout.visibility = View.GONE
        }
    }
}
