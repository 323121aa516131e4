package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Only ever sets the sheet's startPending to true, whatever the intent. Nothing here sets it back to false.
 */
public final class NetworkStateReceiver extends BroadcastReceiver {
    public final ArenaTournamentSheet _connectionState;

    public NetworkStateReceiver(ArenaTournamentSheet connectionState) {
        this._connectionState = connectionState;
    }

    @Override 
    public final void onReceive(Context context, Intent intent) {
        this._connectionState.setStartPending(true);
    }
}
