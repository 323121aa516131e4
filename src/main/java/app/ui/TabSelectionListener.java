/*
 * Tab listener for a section that shows the screen's progress bar and hands the chosen tab, with
 * the section index fixed at construction, to a JioGamesHomeFragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class TabSelectionListener implements TabListener {
    public final PlayerScreenBinding binding;
    public final Fragment fragment;
    public final int index;

    /**
     * Captures the host's binding and fragment once, so later changes on the host are not seen by
     * this listener.
     */
    public TabSelectionListener(TabbedSectionViewHolder host, int index) {
        this(host.getBinding(), host.getFragment(), index);
    }

    /** The same for the two-row grid sections, which bind their tab strip the same way. */
    public TabSelectionListener(FragmentItemHolder host, int index) {
        this(host.getBinding(), host.getFragment(), index);
    }

    private TabSelectionListener(PlayerScreenBinding binding, Fragment fragment, int index) {
        this.binding = binding;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onTabSelected(int i, OptimizedDetailsItem optimizedDetailsItem) {
        // The bar is made VISIBLE (0) whatever the fragment type; only a JioGamesHomeFragment
        // receives the section index, the tab position i and the item.
        this.binding.progressBar.setVisibility(0);
        Fragment fragment = this.fragment;
        if (fragment instanceof JioGamesHomeFragment) {
            ((JioGamesHomeFragment) fragment).trackAndLoadTab(this.index, i, optimizedDetailsItem);
        }
    }
}
