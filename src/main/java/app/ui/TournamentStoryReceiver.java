package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsavik.jiogamessdk.activity.arena.TournamentStory;

/**
 * Every broadcast delivered here sets reloadStories. The intent's action and extras are never
 * read.
 */
public final class TournamentStoryReceiver extends BroadcastReceiver {
    public final TournamentStory _tournamentStory;

    public TournamentStoryReceiver(TournamentStory tournamentStory) {
        this._tournamentStory = tournamentStory;
    }

    @Override 
    public final void onReceive(Context context, Intent intent) {
        this._tournamentStory.reloadStories = true;
    }
}
