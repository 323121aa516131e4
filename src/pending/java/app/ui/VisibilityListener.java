package app.ui;

import android.view.View;

/**
 * Shows the host's loading view and forwards the event to the hosting
 * {@link GamesHomeFragment}, if that is the host's fragment.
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
        // The loading view is shown for every event, even when the host fragment is not a
        // GamesHomeFragment.
        host.binding.loadingView.setVisibility(View.VISIBLE);

        if (host.fragment instanceof GamesHomeFragment) {
            ((GamesHomeFragment) host.fragment).trackAndLoadTab(slot, cardIndex, card);
        }
    }
}
