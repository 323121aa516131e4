/*
 * Back-press handler for the CloudGames screen, enabled on creation, that picks one of three
 * outcomes from the screen's state in a fixed order.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.galsavik.jiogamessdk.activity.cloud.CloudGames;

import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class CloudGamesBackHandler extends OnBackPressedCallback {
    public final CloudGames games;

    public CloudGamesBackHandler(CloudGames cloudGames) {
        super(true);
        this.games = cloudGames;
    }

    @Override
    public void handleOnBackPressed() {
        // The match is case-sensitive; while the URL contains /gameplay, pressing back only asks
        // whether to quit and closes nothing.
        if (StringsKt.contains(this.games.currentUrl, "/gameplay", false)) {
            this.games.showMessageDialog("Do you wish to quit this game session?");
            return;
        }
        CloudGames cloudGames = this.games;
        if (cloudGames.paymentPending) {
            // Observers in SharedItems.items are told of the press before the dialog opens.
            for (BackPressObserver observer : (ArrayList<BackPressObserver>) SharedItems.items) {
                observer.onBackPressed();
            }
            this.games.showMessageDialog("Do you wish to stop payment processing?");
            return;
        }
        // Reached only outside gameplay with no payment pending.
        cloudGames.closeGame();
    }
}
