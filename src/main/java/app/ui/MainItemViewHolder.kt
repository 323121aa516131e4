/*
 * Binds one home-screen section: a title, a "see all" button and a nested horizontal list of its
 * details. An empty section collapses completely. Clicking see-all logs an analytics event and
 * then opens the category screen.
 */
package app.ui

import android.view.View
import android.content.Context
import app.ads.StringIds
import app.util.MiniAppManager
import app.util.Navigator

class MainItemViewHolder(
    private val binding: MainItemBinding,
    context: Context) : BaseItemViewHolder(binding,context, 0) {

    fun bind(item: MainResponseItem, position: Int) {
        try {
            // With no details, the title, button, list and divider are all GONE, so the section
            // takes no space.
            if(item.details.isEmpty()){
                binding.titleText.visibility = View.GONE
                binding.titleLayout.visibility = View.GONE
                binding.seeAllButton.visibility = View.GONE
                binding.itemsRecyclerView.visibility = View.GONE
                binding.bottomDivider.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.titleLayout.visibility = View.VISIBLE
                binding.seeAllButton.visibility = View.VISIBLE
                binding.itemsRecyclerView.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.VISIBLE
                // A new sub-adapter is built on each bind, and item.limit goes to it along with
                // the details.
                val subAdapter = MainItemAdapter4(item.limit, context, item.details)
                binding.itemsRecyclerView.setAdapter(subAdapter)

                if(item.title.isNotEmpty()) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = item.title
                    binding.titleText.contentDescription = item.title
                }else{
                    binding.titleText.visibility = View.GONE
                }

                // INVISIBLE rather than GONE keeps the button's space, so the title layout stays
                // the same.
                if(item.seeAll){
                    binding.seeAllButton.visibility = View.VISIBLE
                    binding.seeAllButton.contentDescription = "See all in " + item.title
                }else{
                    binding.seeAllButton.visibility = View.INVISIBLE
                }

                binding.seeAllButton.setOnClickListener{
                    // The reported position is one-based, so the first section logs "1".
                    analytics.markClickEvent(context.getString(StringIds.mainScreenSection), context.getString(StringIds.seeAllClickedMainScreen), (position + 1).toString(), item.arenaCategoryId,"","","","")
                    Navigator.helper.openSeeAll(context, item.arenaCategoryId,item.title)
                }
            }
        }catch (e: Exception){
            // Any error while binding is logged and swallowed, which can leave the row partly
            // bound.
            MiniAppManager.utils.logMessage(0, TAG, "exception bind: " + e.message)
        }
    }
}
