/*
 * Binds one MainResponseItem into a player screen row. An empty item hides every view. Otherwise
 * the row is filled and its items list gets a MainObjectAdapter2 built with third argument 1.
 */
package app.ui

import android.content.Context

class ItemViewHolder4(private val binding: PlayerScreenBinding, context: Context) :
	BaseItemViewHolder(binding, context) {
	fun bind(
		mainResponseItem: MainResponseItem,
		i: Int
	) {
		if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
			hideAllViews(binding)
		} else {
			bindMainResponse(mainResponseItem, binding)
			applyViewType(this, binding)
			val mainObjectAdapter = MainObjectAdapter2(context, mainResponseItem,  1)
			binding.itemsList.adapter = mainObjectAdapter
		}
	}
}
