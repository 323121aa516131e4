/*
 * View holder that fills a player screen binding from one main response item and sets a new
 * MainObjectAdapter on its items list at each bind.
 */
package app.ui

import android.content.Context

class MainResponseViewHolder2(
    private val binding: PlayerScreenBinding,
    context: Context,
) : BaseItemViewHolder(binding, context, 0) {

    fun bindResponse(mainResponseItem: MainResponseItem, position: Int) {
        // An item judged empty hides the views and leaves the list adapter untouched.
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
        } else {
            bindMainResponse(mainResponseItem, binding)
            applyViewType(this, binding)
            val adapter =
                MainObjectAdapter(context, mainResponseItem)
            binding.itemsList.setAdapter(adapter)
        }
    }

}
