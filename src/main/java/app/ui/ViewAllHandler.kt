/*
 * Applies a view-all tournaments response to the ViewAllT screen. A 200 with a body replaces the
 * category items, picks a list or two-column grid layout from viewType, installs a new
 * ViewAllAdapter and reveals the content. It then shows or hides the banner image, subtitle and
 * description. A 401 goes through a token reset and a single reload guarded by pageState. A null
 * response, a null body or any other code shows the clActions view. On every path, the loading
 * shimmer is stopped and hidden at the end.
 */
package app.ui

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.ColorRes
import app.util.MiniAppManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galsavik.jiogamessdk.activity.arena.ViewAllT
import retrofit2.Response
import com.bumptech.glide.request.RequestOptions
import java.net.HttpURLConnection

class ViewAllHandler(private val activity: ViewAllT) : (Any?) -> Unit {
	override fun invoke(t: Any?) {
		val viewAllResponse = t as Response<ViewAllResponse>?
		if (viewAllResponse != null) {
			when (viewAllResponse.code()) {
				HttpURLConnection.HTTP_OK -> {
					if (viewAllResponse.body() != null) {
						// The previous list is cleared and the current adapter notified before the
						// reference is replaced, so the adapter still attached is emptied before a
						// new one is set.
						if (activity.categoryItems != null) {
							activity.categoryItems!!.clear()
							activity.adapter?.notifyDataSetChanged()
						}
						val response = viewAllResponse.body()
						activity.categoryItems = response!!.tournaments
						var bannerImage = response.image
						var subTitle = response.subTitle
						var description = response.description
						var title = response.title
						// Null fields become empty strings, so the checks further down only need
						// to test for empty text and the literal string null.
						if (bannerImage == null) bannerImage = ""
						if (subTitle == null) subTitle = ""
						if (description == null) description = ""
						if (title == null) title = ""
						// A missing viewType falls back to 1, which the switch below maps to a
						// grid.
						activity.viewType = response.viewType ?: 1
						// An empty title, or one that is the text null, falls back to the category
						// name.
						activity.title = if (title.isEmpty() || title == "null") activity.categoryName else title
						if (activity.categoryItems != null && activity.categoryItems!!.isNotEmpty()) {
							// Types 2 and 4 use a vertical list, and 1 and 3 a two-column grid;
							// any other type keeps whatever layout manager the RecyclerView
							// already has.
							when (activity.viewType) {
								2, 4 -> {
									activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity)
								}

								1, 3 -> {
									activity.binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
								}

								else -> {
								}
							}
							activity.adapter = ViewAllAdapter(activity.viewType, activity, activity.categoryItems!! as ArrayList<TournamentsItem?>)
							activity.binding.recyclerView.adapter = activity.adapter
							activity.binding.shimmerLayout.stopShimmer()
							activity.binding.shimmerLayout.visibility = View.GONE
							activity.binding.nestedScrollView.visibility = View.VISIBLE
							activity.binding.recyclerView.visibility = View.VISIBLE
						} else {
							Toast.makeText(
								activity.self, "Something went wrong! Please try later!", Toast.LENGTH_SHORT
							).show()
							activity.finish()
						}
						// Banner, subtitle and description are only shown for view types 3 and 4
						if ((activity.viewType == 3 || activity.viewType == 4) &&
							bannerImage.isNotEmpty() && bannerImage != "null") {
							activity.binding.divider1.visibility = View.GONE
							activity.binding.ivGameIcon.visibility = View.VISIBLE
							activity.binding.divider2.visibility = View.VISIBLE
							// The banner is loaded into ivGameIcon with rounded-corner options, an
							// error colour and full disk caching.
							val requestBuilder = Glide.with(activity.self!!).load(bannerImage)
							ImageLoadUtils.apply(
								80,
								RequestOptions(),
								GlideRequestFactory.buildRequest(
									RoundedCornersHelper.roundedCorners(8, RequestOptions()).error(ColorRes.n),
									DiskCacheStrategy.ALL,
									requestBuilder
								)
							).into(activity.binding.ivGameIcon)
						} else {
							// Without a banner, divider1 is shown in place of ivGameIcon and divider2.
							activity.binding.divider1.visibility = View.VISIBLE
							activity.binding.ivGameIcon.visibility = View.GONE
							activity.binding.divider2.visibility = View.GONE
						}
						if ((activity.viewType == 3 || activity.viewType == 4) &&
							subTitle.isNotEmpty() && subTitle != "null") {
							activity.binding.tvLoadingGame.visibility = View.VISIBLE
							activity.binding.tvLoadingGame.text = subTitle
						} else {
							// divider1 is shown whenever the subtitle or description is missing, even if
							// the banner branch hid it.
							activity.binding.divider1.visibility = View.VISIBLE
							activity.binding.tvLoadingGame.visibility = View.GONE
						}
						if ((activity.viewType == 3 || activity.viewType == 4) &&
							description.isNotEmpty() && description != "null") {
							activity.binding.tvGame.visibility = View.VISIBLE
							activity.binding.tvGame.text = description
						} else {
							activity.binding.divider1.visibility = View.VISIBLE
							activity.binding.tvGame.visibility = View.GONE
						}
					} else {
						// A 200 without a body shows the clActions view instead of content.
						activity.binding.clActions.visibility = View.VISIBLE
					}
				}

				HttpURLConnection.HTTP_UNAUTHORIZED -> {
					// A 401 clears the stored arena token, then reloads once if pageState is 1; a
					// repeat shows the error view clActions.
					MiniAppManager.utils.putDataToSP(
						activity,
						MiniAppManager.utils.getArenaTokenKey(),
						"",
						MiniAppManager.PrefType.STRING
					)
					if (activity.pageState == 1) {
						activity.pageState++
						activity.loadContent()
					} else {
						activity.binding.clActions.visibility = View.VISIBLE
					}
				}

				else -> {
					activity.binding.clActions.visibility = View.VISIBLE
				}
			}
		} else {
			activity.binding.clActions.visibility = View.VISIBLE
		}
		// Reached on every path, including the 401 reload.
		activity.binding.shimmerLayout.stopShimmer()
		activity.binding.shimmerLayout.visibility = View.GONE
	}
}
