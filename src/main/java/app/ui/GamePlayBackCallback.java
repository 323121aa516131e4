/*
 * Back-press handler, enabled from construction, that asks the game-play screen to show its exit
 * dialog each time back is pressed.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.galsavik.jiogamessdk.activity.GamePlay;

public final class GamePlayBackCallback extends OnBackPressedCallback {
    public final GamePlay _gamePlay;

    public GamePlayBackCallback(GamePlay gamePlay) {
        super(true);
        this._gamePlay = gamePlay;
    }

    @Override
    public final void handleOnBackPressed() {
        this._gamePlay.showExitDialog();
    }
}
