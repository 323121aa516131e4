package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsavik.jiogamessdk.activity.arena.ViewAllT;

/**
 * Registered by ViewAllT for the arena game-play event: every broadcast delivered here sets
 * shouldReload, so the list loads again on the next start. The intent is never read.
 */
public final class GamePlayReceiver extends BroadcastReceiver {
    public final ViewAllT _viewAll;

    public GamePlayReceiver(ViewAllT viewAll) {
        this._viewAll = viewAll;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this._viewAll.setShouldReload(true);
    }
}
