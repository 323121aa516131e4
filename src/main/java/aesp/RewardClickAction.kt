/*
 * Handles a tap on a reward card. When the device is online and the item allows claiming, it logs
 * a claim click and routes by policy type to a spin wheel screen, a streaks screen, an
 * interstitial ad, a deep link, a web view or a reward API call. Results from the ad and API paths
 * come back through VideoResultHandler and FallbackResultHandler. These write the shared reward,
 * success, failure and loading states passed in here. The onResult callback is called only when
 * the device is offline and after a parent-app deep link.
 */
package aesp

import analytics2.AppTracker
import android.app.Activity
import android.widget.Toast
import app.account.CrownResponseItem
import app.account.RewardAccount
import app.api2.ApiUtils
import app.economy.ui.Navigator
import app.utils.AppUtils
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import res.R
import session.SessionStore

internal class RewardClickAction(
    private val activity: Activity,
    private val item: CrownResponseItem,
    private val trackerRef: Ref.ObjectRef<AppTracker>,
    private val sourceName: String,
    private val cardLogger: CardLogger,
    private val onResult: (isOnline: Boolean, shouldClear: Boolean, shouldWarn: Boolean) -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val rewardState: MutableState<RewardAccount>,
    private val successState: MutableState<Boolean>,
    private val failureState: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        val isOnline = AppUtils.isOnline(activity)
        if (isOnline) {
            // If claimEnabled is false or null, the tap does nothing. Nothing is tracked and
            // onResult is not called.
            if (item.userStatus?.claimEnabled == true) {
                trackerRef.element.markClickEvent(
                    activity.getString(R.string.click_category), AppUtils.version, "",
                    sourceName, activity.getString(R.string.claim),
                    item.policyId ?: "", activity.getString(R.string.four),
                    AppUtils.baseUrl,
                    "CA",
                    0, SessionStore.cacheMap[AppUtils.baseUrl] ?: 0, "", 0, 0
                )

                // A null policy type becomes "". It then matches no branch, so only the click is
                // logged.
                val policyType = item.policyType.orEmpty()
                when {
                    // The checks run in order and use contains, so a policy type naming several
                    // kinds takes the first one that matches.
                    policyType.contains("POLICY_SPIN_WHEEL") -> {
                        trackerRef.element.markPageEvent(
                            activity.getString(R.string.player), AppUtils.version, "",
                            activity.getString(R.string.f1test)
                        )
                        Navigator.navigateToSpinWheel(activity, item.policyId ?: "", sourceName)
                    }
                    policyType.contains("POLICY_PROGRESSIVE_REWARD") -> {
                        trackerRef.element.markPageEvent(
                            activity.getString(R.string.player), AppUtils.version, "",
                            activity.getString(R.string.test)
                        )
                        Navigator.navigateToStreaks(
                            activity, item.policyId ?: "", sourceName,
                            item.policyCardDetails?.rewardClaimOnClick == true, "Campaign Recycler VH 178"
                        )
                    }
                    // Inside the custom and task policies, the ad flag wins over any CTA URL. The
                    // URL branch excludes CTA_ACTION_REWARD_API, so those items reach the API
                    // branch even when they carry a URL.
                    policyType.contains("POLICY_REWARD_CUSTOM") || policyType.contains("POLICY_PROGRESSIVE_TASK") -> {
                        when {
                            item.policyCardDetails?.showAdsAndReward == true -> {
                                // Loading starts before the ad is requested. VideoResultHandler
                                // sets loading back to false in each of its branches once the ad
                                // reports a result.
                                CardLoadingState.start(loadingState)
                                showInterstitialAd(
                                    activity, trackerRef.element, item.policyId ?: "",
                                    cardLogger,
                                    VideoResultHandler(
                                        activity, rewardState, successState,
                                        failureState, loadingState
                                    )
                                )
                            }
                            !item.policyCardDetails?.ctaUrl.isNullOrEmpty() &&
                                    item.policyCardDetails?.ctaAction != "CTA_ACTION_REWARD_API" -> {
                                trackerRef.element.markPageEvent(
                                    activity.getString(R.string.player), AppUtils.version, "",
                                    activity.getString(R.string.test2)
                                )
                                // Only a ctaUrlType of exactly parent_app takes the deep-link
                                // path. Null, empty or any other value opens the web view instead.
                                if (item.policyCardDetails?.ctaUrlType?.isEmpty() != true &&
                                    item.policyCardDetails?.ctaUrlType == "parent_app"
                                ) {
                                    val appScheme = AppUtils.cachedValue
                                    var params = ""
                                    // Parameters are joined with & after the first one. For
                                    // example, pairs (a,1) and (b,2) give "a=1&b=2", so the link
                                    // becomes the cached scheme followed by "?a=1&b=2".
                                    item.policyCardDetails?.ctaUrlQueryParams?.forEachIndexed { i, p ->
                                        val key = p?.key; val value = p?.value
                                        params += if (i != 0) "&$key=$value" else "$key=$value"
                                    }
                                    AppUtils.openDeepLink2("$appScheme?$params", JSONObject().apply {
                                        put("code", "1001")
                                    })
                                    // Connectivity is checked again here rather than reusing
                                    // isOnline. The result is reported with shouldClear false and
                                    // shouldWarn true.
                                    onResult(AppUtils.isOnline(activity), false, true)
                                } else {
                                    // The web view URL is the ctaUrl, a "?" and the raw policy id.
                                    // For example, policy id p1 gives "<ctaUrl>?p1".
                                    val params2 = "${item.policyCardDetails?.ctaUrl}?${item.policyId}"
                                    Navigator.navigateToWebView(
                                        activity, params2, item.policyId ?: "",
                                        item.policyType, true, true
                                    )
                                }
                            }
                            item.policyCardDetails?.ctaAction == "CTA_ACTION_REWARD_API" -> {
                                trackerRef.element.markPageEvent(
                                    activity.getString(R.string.player), AppUtils.version, "",
                                    activity.getString(R.string.test2)
                                )
                                // FallbackResultHandler does not touch loadingState, so this path
                                // never shows or clears the loading indicator.
                                ApiUtils.rewardUser(
                                    activity, "ge_client", item.policyId ?: "",
                                    FallbackResultHandler(
                                        activity, rewardState, successState, failureState
                                    )
                                )
                            }
                            else -> {
                                // This branch is reached by a custom or task policy with no ad
                                // flag, no usable CTA URL and no reward API action.
                                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> Unit
                }
            }
        } else {
            // When offline, nothing is tracked and every flag in the result is false.
            onResult(false, false, false)
        }
    }
}
