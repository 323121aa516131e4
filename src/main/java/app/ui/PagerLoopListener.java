package app.ui;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Loops the holder's {@link ViewPager}: once scrolling is idle on the first
 * page it jumps without animation to page count - 2, and on the last page
 * it jumps to page 1.
 */
public final class PagerLoopListener implements ViewPager.OnPageChangeListener {

    public final MainResponseViewHolder7 holder;

    public PagerLoopListener(MainResponseViewHolder7 holder) {
        this.holder = holder;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    @Override
    public final void onPageSelected(int position) {
        // no-op
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state != 0) return;  // only act when idle

        PagerAdapter adapter = holder.binding.pager.getAdapter();
        if (adapter == null) return;

        int itemCount = adapter.getCount();
        // Fewer than two pages leaves nothing to wrap, and this check keeps itemCount - 2 from
        // going negative.
        if (itemCount < 2) return;

        int currentItem = holder.binding.pager.getCurrentItem();

        // For example, with 5 pages, idle on page 0 jumps to 3 and idle on page 4 jumps to 1;
        // false skips the animation.
        if (currentItem == 0) {
            holder.binding.pager.setCurrentItem(itemCount - 2, false);
        } else if (currentItem == itemCount - 1) {
            holder.binding.pager.setCurrentItem(1, false);
        }
    }
}
