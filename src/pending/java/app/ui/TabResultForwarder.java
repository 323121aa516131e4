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
    public final void onTabSelected(int result, GameItem3 item) {
        // 0 is View.VISIBLE. The loading view is shown even when the fragment is not a
        // GamesHomeFragment and nothing is loaded.
        this.host.binding.loadingView.setVisibility(0);

        Fragment fragment = this.host.fragment;
        if (fragment instanceof GamesHomeFragment) {
            ((GamesHomeFragment) fragment).trackAndLoadTab(this.position, result, item);
        }
    }
}
