/*
 * Shows a list of ArenaItems in two layouts chosen by actionType. "CouponCDS" items get a coupon
 * card bound by ChallengeViewHolder. "Crowns", any other value and null items get an
 * item_challenge row bound by ChallengeViewHolder2. setData must come first, because it supplies
 * both the list and the Context that onCreateViewHolder passes to every holder. Each holder
 * receives the whole list plus a position rather than a single item.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds

class MultiTypeGameAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * This is null until setData runs, and getItemCount then reports 0, so no holders are created
	 * before that.
	 */
	private var mList: List<ArenaItems?>? = null
	private var context: Context? = null
	fun setData(context: Context, mList: List<ArenaItems?>) {
		this.mList = mList
		this.context = context
		AppTracker.getInstance(context)
		this.notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		val list = this.mList
		var count: Int = 0
		if (list != null) {
			count = list.size
		}
		return count
	}

	override fun getItemViewType(position: Int): Int {
		val item: ArenaItems? = this.mList?.get(position)
		val actionType: String? = item?.actionType
		var viewType: Int = 0
		// A null item or an unknown or null actionType falls to view type 0, the same as "Crowns".
		if (actionType != null) {
			if (actionType.equals("Crowns")) {
				viewType = 0
			} else if (actionType.equals("CouponCDS")) {
				viewType = 1
			}
		}
		return viewType
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val list = this.mList
		if (list != null) {
			val item: ArenaItems? = list.get(position)
			val actionType: String? = item?.actionType
			// equals on a nullable String is Kotlin's null-safe version, so a null item or type
			// gives false for both names and goes to the last branch.
			if (actionType.equals("Crowns")) {
				// Each holder check mirrors getItemViewType, so a holder of the other type is left
				// unbound instead of failing.
				if (holder is ChallengeViewHolder2) {
					holder.bind(this.mList as List<ArenaItems>?, position)
				}
			} else if (actionType.equals("CouponCDS")) {
				if (holder is ChallengeViewHolder) {
					holder.bind(this.mList!! as MutableList<ArenaItems?>, position)
				}
			} else if (holder is ChallengeViewHolder2) {
				holder.bind(this.mList as List<ArenaItems>?, position)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		var holder: RecyclerView.ViewHolder
		if (viewType == 1) {
			val view: View = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_challenge_coupon, parent, false)
			// Each lookup stores its ID in id before it checks, so when a view is missing, id
			// names it in the exception below. The two CardViews and the ConstraintLayout are only
			// checked for presence and are not kept in the binding.
			var id: Int = IdRes.coupon_card
			if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
				id = IdRes.coupon_inner_card
				if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
					id = IdRes.coupon_content_layout
					if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
						id = IdRes.coupon_image_first
						val imageFirst: ImageView? = ViewBindings.findChildViewById<ImageView>(view, id)
						if (imageFirst != null) {
							id = IdRes.coupon_image_second
							val imageSecond: ImageView? = ViewBindings.findChildViewById<ImageView>(view, id)
							if (imageSecond != null) {
								id = IdRes.coupon_image_third
								val imageThird: ImageView? = ViewBindings.findChildViewById<ImageView>(view, id)
								if (imageThird != null) {
									id = IdRes.coupon_text_layout
									val textLayout: LinearLayout? = ViewBindings.findChildViewById<LinearLayout>(view, id)
									if (textLayout != null) {
										id = IdRes.coupon_text_first
										val textFirst: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
										if (textFirst != null) {
											id = IdRes.coupon_text_second
											val textSecond: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
											if (textSecond != null) {
												id = IdRes.coupon_text_third
												val textThird: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
												if (textThird != null) {
													// The layout root must be a ConstraintLayout, or
													// this cast throws.
													val root: ConstraintLayout = view as ConstraintLayout
													val binding: ChallengeCouponBinding = ChallengeCouponBinding(root, imageFirst, imageSecond, imageThird, textLayout, textFirst, textSecond, textThird)
													// context is set only by setData; since the count is
													// 0 before that, creation never reaches here with it
													// null.
													holder = ChallengeViewHolder(binding, this.context!!)
													return holder
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			val resourceName: String = view.resources.getResourceName(id)
			throw NullPointerException("Missing required view with ID: ".plus(resourceName))
		} else {
			val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
			val binding: ItemChallengeBinding = ItemChallengeBinding.inflate(inflater, parent)
			holder = ChallengeViewHolder2(binding, this.context!!)
			return holder
		}
	}
}
