package app.ui;

import androidx.fragment.app.Fragment;

public final class TabResultForwarder implements TabListener {
    public final TabRowViewHolder host;
    public final int position;

    public TabResultForwarder(TabRowViewHolder host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onTabSelected(int result, OptimizedDetailsItem item) {
        // 0 is View.VISIBLE. The progress bar is shown even when the fragment is not a
        // JioGamesHomeFragment (the games home, GamesHomeFragment) and nothing is loaded.
        this.host.getBinding().progressBar.setVisibility(0);

        Fragment fragment = this.host.getFragment();
        if (fragment instanceof JioGamesHomeFragment) {
            ((JioGamesHomeFragment) fragment).trackAndLoadTab(this.position, result, item);
        }
    }
}
