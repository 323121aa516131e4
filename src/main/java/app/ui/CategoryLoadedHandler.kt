/*
 * Runs once category details arrive. It titles the ViewAllCategory from the data when the category
 * has no name, stores the data, and shows a CategoryListFragment built from the category's fields
 * in the fragment container.
 */
package app.ui

import android.view.View
import app.ads.IdRes
import com.galsavik.jiogamessdk.activity.ViewAllCategory

class CategoryLoadedHandler(private val category: ViewAllCategory) : (SliderItem?) -> Unit {
    override fun invoke(data: SliderItem?) {
        // Only an unnamed category takes its title from the data. If the data or its name is null,
        // the title becomes the empty categoryName.
        if (category.categoryName.isEmpty()) {
            category.title = data?.name ?: category.categoryName
        }
        category.adapter = data
        val listFragment = CategoryListFragment()
        listFragment.setData(
            CategoryData(
                category,
                category.categoryId,
                category.erefId,
                gameType = category.gType,
                gameId = category.gId,
                isRecommended = category.recomm,
                filterData = category.fData,
                viewType = category.itemType,
                parentViewType = category.parentViewType,
                categoryDetailsResponse = category.adapter
            ),
            "",
            null
        )
        val manager = category.supportFragmentManager
        val tx = manager.beginTransaction()
        // Adding to the back stack lets Back return to whatever the container showed before.
        tx.addToBackStack(null)
        tx.replace(IdRes.fragmentContainer, listFragment)
        tx.commit()
        category.binding.lottieAnimationLoader.visibility = View.GONE
    }
}
