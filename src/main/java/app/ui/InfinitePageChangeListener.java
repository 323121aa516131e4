/*
 * Page listener that makes the detail section's ViewPager loop, using the pager reached through
 * the holder's binding; only scroll-state changes do anything.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class InfinitePageChangeListener implements ViewPager.OnPageChangeListener {
    public final DetailSectionHolder holder;

    public InfinitePageChangeListener(DetailSectionHolder holder) {
        this.holder = holder;
    }

    // Once scrolling settles on the first or last page, jump without animation to the
    // matching inner page so the pager appears to loop.
    @Override
    public final void onPageScrollStateChanged(int state) {
        // 0 is the idle state. Example with five pages: settling on page 0 jumps to page 3, and
        // settling on page 4 jumps to page 1. With no adapter or fewer than two pages, the pager
        // is left alone.
        if (state == 0) {
            PagerAdapter adapter = this.holder.binding.pager.getAdapter();
            if (adapter == null) return;

            int count = adapter.getCount();
            if (count < 2) return;

            int current = this.holder.binding.pager.getCurrentItem();
            if (current == 0) {
                this.holder.binding.pager.setCurrentItem(count - 2, false);
                return;
            }

            if (current == count - 1) {
                this.holder.binding.pager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
