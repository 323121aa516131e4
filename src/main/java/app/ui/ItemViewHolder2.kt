/*
 * Binds ordinary list items by collapsing the ad-spot layout with View.GONE so it takes no space;
 * an exception from the guarded hide is logged, not thrown.
 */
package app.ui

import android.content.Context
import android.view.View
import app.util.MiniAppManager

public class ItemViewHolder2(
    public val binding: ItemBinding,
    context: Context
) : BaseItemViewHolder(binding, context, 0) {
    public fun bindItem(item: MainResponseItem, position: Int) {
        binding.adSpotLayout.setVisibility(View.GONE)

        try {
            binding.adSpotLayout.setVisibility(View.GONE)
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(0, ItemClickRouter.TAG, "exception bind: ${e.message}")
        }
    }
}
