/*
 * Reacts to the reward state from the web view: it logs the current reward under the literal tag
 * "TAG".
 */
package com.galsavik.appEconomySP.activities

import app.account.RewardAccount
import androidx.compose.runtime.MutableState
import session.SessionStore
import app.economy.ui.ListenerRegistry

fun WebViewKycLaunchCoroutine(kycState: MutableState<RewardAccount?>, loadingState: MutableState<Boolean>) {
    SessionStore.log(
        1,
        "TAG",
        "okhttp: launchedEffect: ${WebViewActivity.PageClient.PageContent.readRewardState(kycState)}"
    )
    // A null reward does nothing past the log; a non-null reward notifies ListenerRegistry with
    // true and sets the loading flag.
    if (WebViewActivity.PageClient.PageContent.readRewardState(kycState) != null) {
        ListenerRegistry.notifyListeners(true)
        WebViewActivity.PageClient.PageContent.setFlagTrue(loadingState)
    }
}
