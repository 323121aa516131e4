package app.ui;

import android.view.View;

/**
 * Shows the host's progress bar and forwards the event to the hosting
 * {@link JioGamesHomeFragment}, if that is the host's fragment.
 */
public final class VisibilityListener implements StateChangeListener {

    public final FragmentItemHolder host;
    public final int slot;

    public VisibilityListener(FragmentItemHolder host, int slot) {
        this.host = host;
        this.slot = slot;
    }

    @Override
    public final void onStateChanged(int cardIndex, OptimizedDetailsItem card) {
        // The progress bar is shown for every event, even when the host fragment is not a
        // GamesHomeFragment.
        host.getBinding().progressBar.setVisibility(View.VISIBLE);

        if (host.getFragment() instanceof JioGamesHomeFragment) {
            ((JioGamesHomeFragment) host.getFragment()).trackAndLoadTab(slot, cardIndex, card);
        }
    }
}
