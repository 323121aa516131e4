/*
 * Groups a Context with a category's identifiers, paging values (offset 0 and limit 15 by
 * default), filter and view-type strings, and an optional SliderItem.
 */
package app.ui

import android.content.Context

data class CategoryData(
    val context: Context,
    val categoryId: String,
    val erefId: Int = 0,
    val offset: Int = 0,
    val gameType: String = "",
    val gameId: String,
    val isRecommended: String,
    val filterData: String = "",
    val limit: Int = 15,
    val parentViewType: String = "",
    val viewType: String? = null,
    val categoryDetailsResponse: SliderItem? = null
)
