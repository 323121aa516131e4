/*
 * Handles a press on a reward card. It checks connectivity and claim eligibility, logs a click
 * event, then picks a path from the card's policy type. Spin-wheel and progressive-reward cards
 * open their own screens. Custom-reward and progressive-task cards do one of three things: show an
 * interstitial ad, open a web page or parent-app deep link, or call the reward API. Outcomes go
 * back through onResult and through the shared Compose states, which are also handed to the ad
 * result handler.
 */
package aesp

import app.account.CrownResponseItem
import app.account.RewardAccount
import analytics2.AppTracker
import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api2.ApiUtils
import economy.R
import kotlin.jvm.internal.Ref
import app.economy.ui.Navigator
import org.json.JSONObject
import session.SessionStore
import app.utils.AppUtils

// Lambda click action
class CardPressAction(
    private val activity: Activity,
    private val item: CrownResponseItem,
    private val appTracker: Ref.ObjectRef<AppTracker>,
    private val pageName: String,
    private val cardLogger: CardLogger,
    private val onResult: (isOnline: Boolean, chargePayment: Boolean, notEnoughCrowns: Boolean) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val rewardAccountState: MutableState<RewardAccount?>,
    private val rewardSuccessState: MutableState<Boolean>,
    private val rewardFailureState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val isReachable = AppUtils.enabled
        val isOnline = AppUtils.isOnline(activity)
        // Logs the online check at level 0 before branching, so offline presses are recorded too.
        SessionStore.log(0, "CrownsActivity is Online on card press", ": $isOnline")

        // An offline press stops here with all three result flags false, and nothing is tracked.
        if (!isOnline) {
            onResult(false, false, false)
            return
        }

        val userStatus = item.userStatus
        // A missing status, or a claimEnabled that is false or null, ends the press silently: no
        // click event is logged and onResult is not called.
        if (userStatus == null || userStatus.claimEnabled != true) return

        val currentTimestamp = appTracker.element
        // Value cached under the base URL, or 0 when absent; it is only passed on to the click
        // event.
        val cacheTime = SessionStore.cacheMap[AppUtils.baseUrl] ?: 0
        // The click event is logged before any branch runs. A null policyId is sent as "", as
        // in the branches below.
        currentTimestamp.markClickEvent(
            activity.getString(R.string.click_event_category), AppUtils.version, "",
            pageName, activity.getString(R.string.click_event_action),
            item.policyId ?: "", activity.getString(R.string.click_event_label),
            AppUtils.baseUrl, "CA", 0, cacheTime, "", 0, 0
        )

        // A null policy type becomes "", which matches no branch, so only the click event is
        // logged.
        val policyType = item.policyType ?: ""
        // Branches match by substring and are tried in order, so a type holding several markers
        // takes the first one that matches. A type matching none does nothing more.
        when {
            policyType.contains("POLICY_SPIN_WHEEL") -> {
                val streaksTimestamp = appTracker.element
                streaksTimestamp.markPageEvent(
                    activity.getString(R.string.page_event_category), AppUtils.version,
                    "", activity.getString(R.string.page_event_spin_wheel)
                )
                Navigator.navigateToSpinWheel(activity, item.policyId ?: "", pageName)
            }
            policyType.contains("POLICY_PROGRESSIVE_REWARD") -> {
                val streaksTimestamp = appTracker.element
                streaksTimestamp.markPageEvent(
                    activity.getString(R.string.page_event_category), AppUtils.version,
                    "", activity.getString(R.string.page_event_progressive_reward)
                )
                // A null card-details object or a null rewardClaimOnClick is passed as false.
                Navigator.navigateToStreaks(activity, item.policyId ?: "", pageName, item.policyCardDetails?.rewardClaimOnClick ?: false, "Campaign Recycler VH 178")
            }
            // Options are tried in order. Ads come first when showAdsAndReward is true. Next comes
            // a web page or deep link, when ctaUrl is non-empty and the action is not the reward
            // API. Then the reward API is called. Any other card shows a toast.
            policyType.contains("POLICY_REWARD_CUSTOM") || policyType.contains("POLICY_PROGRESSIVE_TASK") -> {
                // A null policyCardDetails or a null showAdsAndReward counts as false.
                val adsStatus = item.policyCardDetails?.showAdsAndReward == true
                // isLoading is raised before the ad is shown; the handler receives the same states
                // as this action.
                if (adsStatus) {
                    val callback = VideoResultHandlerAlt(activity, isLoading, rewardAccountState, rewardSuccessState, rewardFailureState)
                    isLoading.value = true
                    val timestamp = appTracker.element
                    showInterstitialAd(activity, timestamp, item.policyId ?: "", cardLogger, callback)
                } else if (!item.policyCardDetails?.ctaUrl.isNullOrEmpty() &&
                    item.policyCardDetails?.ctaAction != "CTA_ACTION_REWARD_API"
                ) {
                    val timestamp = appTracker.element
                    timestamp.markPageEvent(
                        activity.getString(R.string.page_event_category), AppUtils.version,
                        "", activity.getString(R.string.page_event_custom_reward)
                    )
                    // Builds a (url, policyId) pair; for ctaUrl "a/b" and policyId "p1" the url is
                    // "a/b?p1".
                    val url = item.policyCardDetails?.let {
                        when {
                            // An empty but non-null ctaUrlType builds the same URL as the else
                            // branch, and so does a null one.
                            it.ctaUrlType?.isEmpty() == true -> "${it.ctaUrl}?${item.policyId}" to item.policyId

                            it.ctaUrlType == "parent_app" -> {
                                val parentAppUrl = AppUtils.cachedValue
                                var destUrl = ""
                                val queryParams = it.ctaUrlQueryParams

                                // Joins each parameter as key=value with "&" between them, so
                                // (a,1),(b,2) gives "a=1&b=2".
                                queryParams?.forEachIndexed { index, param ->
                                    destUrl += if (index == 0) "" else "&"
                                    destUrl += param?.key + "=" + param?.value
                                }

                                val deepLinkJson = JSONObject()
                                deepLinkJson.put("code", "1001")
                                AppUtils.openDeepLink2(
                                    "$parentAppUrl?" + destUrl, deepLinkJson
                                )
                                // Returns from invoke, so the web view is not opened; the third
                                // result flag is passed as true.
                                onResult(AppUtils.isOnline(activity), false, true)
                                return
                            }

                            else -> "${it.ctaUrl}?${item.policyId}" to item.policyId
                        }
                    } ?: return
                    // A null policyId is passed as "".
                    Navigator.navigateToWebView(
                        activity, url.first, url.second ?: "", policyType, true, true
                    )
                } else if (item.policyCardDetails?.ctaAction == "CTA_ACTION_REWARD_API") {
                    val timestamp = appTracker.element
                    timestamp.markPageEvent(
                        activity.getString(R.string.page_event_category), AppUtils.version, "",
                        activity.getString(R.string.page_event_custom_reward)
                    )
                    // The status flag and the number are ignored; only the returned account
                    // decides the outcome.
                    ApiUtils.rewardUser(
                        activity, "ge_client",
                        item.policyId ?: ""
                    ) { status: Boolean, _: Int, rewardAccount: RewardAccount? ->
                        if (rewardAccount?.rewardSuccess == true) {
                            // On success the account is stored and the success state raised before
                            // the balance is cached.
                            rewardAccountState.value = rewardAccount
                            rewardSuccessState.value = true
                            // Only the first balance is cached, keyed by its currency type ("" if
                            // absent, value 0 if absent). An empty balance list counts as absent.
                            SessionStore.cacheMap[rewardAccount.totalBalance?.getOrNull(0)?.currencyType ?: ""] =
                                rewardAccount.totalBalance?.getOrNull(0)?.currencyValue ?: 0
                        } else if (rewardAccount?.rewardSuccess == false)
                            // An explicit false raises the failure state, while a null account or
                            // a null rewardSuccess shows a toast instead.
                            rewardFailureState.value = true
                        else Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
