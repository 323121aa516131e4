/*
 * Handles the result of loading tournament stories for a TournamentStory screen. A 200 response
 * with a body fills the pager and progress view, starting at the story whose id matches the
 * screen's tournamentId. An empty list, other failure codes or a null response show the
 * no-tournament state. A 401 clears the saved arena token and retries once when pageStep is 1, and
 * otherwise shows the error layout. The shimmer is stopped and hidden at the end on every path.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.arena.TournamentStory
import app.util.MiniAppManager
import retrofit2.Response

class StoryResponseHandler(val story: TournamentStory) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val response = value as Response<List<Tournament>>?
        if (response != null) {
            if (response.code() == 200 && response.body() != null) {
                val storiesList: List<Tournament> = response.body()!!
                story.storyCount = storiesList.size
                if (storiesList.isNotEmpty()) {
                    story.binding.shimmerLayout.stopShimmer()
                    story.binding.shimmerLayout.visibility = View.GONE
                    for ((i, story1) in storiesList.withIndex()) {
                        // For example, tournamentId 42 with list ids [10, 42, 7] sets position 1.
                        // If ids repeat, the last match wins.
                        if ((story.tournamentId != -1 || story.position == -1) && story1.tournamentId != null) {
                            if (story1.tournamentId == story.tournamentId) {
                                story.position = i
                            }
                        }
                    }
                    // With no match, playback falls back to the first story.
                    if (story.position == -1) {
                        story.position = 0
                    }
                    story.binding.pullDismissLayout.setmTouchCallbacks(story)
                    story.binding.viewPager.adapter =
                        TournamentStoryAdapter(story, story.binding.storiesProgressView, storiesList)
                    story.binding.viewPager.currentItem = story.position
                    story.currentStory = story.position
                    story.binding.storiesProgressView.setStoriesListener(story)
                    story.binding.storiesProgressView.setStoriesCount(story.storyCount)
                    story.binding.storiesProgressView.setStoryDuration(story.storyDurationMs)
                    story.binding.storiesProgressView.startFrom(story.position)
                    // A single story hides the progress bar but keeps its space, since INVISIBLE
                    // still takes part in layout.
                    if (storiesList.size < 2) {
                        story.binding.storiesProgressView.visibility = View.INVISIBLE
                    }
                } else {
                    story.showNoTournamentState()
                }
            } else if (response.code() == 401) {
                MiniAppManager.saveDataToSP(story, MiniAppManager.getArenaTokenKey(), "", MiniAppManager.PrefType.STRING)
                if (story.pageStep == 1) {
                    // Raising pageStep to 2 before retrying means a second 401 shows the error
                    // layout instead of retrying again.
                    story.pageStep = story.pageStep + 1
                    story.loadStories()
                } else {
                    story.binding.layoutError.visibility = View.VISIBLE
                }
            } else {
                story.showNoTournamentState()
            }
        } else {
            story.showNoTournamentState()
        }
        story.binding.shimmerLayout.stopShimmer()
        story.binding.shimmerLayout.visibility = View.GONE
    }

}
