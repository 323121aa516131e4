/*
 * Clears the loading flag and then closes the web view activity; the Boolean argument is ignored.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.MutableState

class WebViewCloseHandler(
    private val activity: WebViewActivity,
    private val loadingState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        loadingState.value = false
        activity.finish()
    }
}
