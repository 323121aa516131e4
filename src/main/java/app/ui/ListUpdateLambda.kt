/*
 * Renders only the first slider item of a non-empty list. The loading animation is hidden in every
 * case, including a null or empty list.
 */
package app.ui

import android.view.View

class ListUpdateLambda(private val viewModel: SliderListFragment) :
    Function1<ArrayList<SliderResponseItem>?, Unit> {
    override fun invoke(p1: ArrayList<SliderResponseItem>?) {
        if (p1 != null && p1.isNotEmpty()) {
            viewModel.renderUI(p1[0])
        }
        viewModel.binding.loadingAnimation.setVisibility(View.GONE)
    }
}
