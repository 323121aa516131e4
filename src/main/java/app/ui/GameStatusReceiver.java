/*
 * Broadcast receiver that sets the home fragment's pending JGS load flag to true for any intent;
 * it never reads the intent and never clears the flag.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class GameStatusReceiver extends BroadcastReceiver {
    public final JioGamesHomeFragment gameState;

    public GameStatusReceiver(JioGamesHomeFragment gameState) {
        this.gameState = gameState;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        this.gameState.setPendingJgsLoad(true);
    }
}
