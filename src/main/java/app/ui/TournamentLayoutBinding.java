package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the my-tournaments screen's tab layout, toolbar and view pager. TournamentBinder looks
 * them up and checks them before it builds this binding.
 */
public final class TournamentLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public final TabLayout tabLayout;

    public final MaterialToolbar toolbarMyTournament;

    public final ViewPager2 viewPager;

    /**
     * Stores the arguments as given, without checks.
     */
    public TournamentLayoutBinding(LinearLayout root, TabLayout tabLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbarMyTournament = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
