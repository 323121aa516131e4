package app.ui;

import androidx.fragment.app.Fragment;

public final class TabSelectionListener implements TabListener {
    public final TabbedSectionViewHolder host;
    public final int index;

    public TabSelectionListener(TabbedSectionViewHolder host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void onTabSelected(int i, GameItem3 optimizedDetailsItem) {
        // 0 is VISIBLE. The progress bar is shown before the hosting fragment is checked.
        this.host.binding.progressBar.setVisibility(0);
        Fragment fragment = this.host.fragment;
        // Only a JioGamesHomeFragment host loads the selected tab. With any other fragment, only
        // the progress bar change happens.
        if (fragment instanceof JioGamesHomeFragment) {
            ((JioGamesHomeFragment) fragment).trackAndLoadTab(this.index, i, optimizedDetailsItem);
        }
    }
}
