package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.galsavik.jiogamessdk.activity.arena.TournamentStory;

/**
 * ViewPager2 page callback for {@link TournamentStory}.
 */
public final class StoryPageCallback extends ViewPager2.OnPageChangeCallback {

    public final TournamentStory story;

    /**
     * The story is kept as given; a null story makes every page selection throw
     * NullPointerException.
     */
    public StoryPageCallback(TournamentStory story) {
        this.story = story;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // null check on the story
        story.getClass();
    }
}
