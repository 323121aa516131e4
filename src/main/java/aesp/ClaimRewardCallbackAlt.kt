/*
 * Runs the same steps as ClaimRewardCallback. It records a claim click through the tracker held in
 * the reference, then marks the shared claimed state true so the card can recompose.
 */
package aesp

import analytics2.AppTracker
import android.app.Activity
import app.account.CrownResponseItem
import app.utils.AppUtils
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import res.R
import session.SessionStore

internal class ClaimRewardCallbackAlt(
    private val trackerRef: Ref.ObjectRef<AppTracker>,
    private val activity: Activity,
    private val sessionId: String,
    private val item: CrownResponseItem,
    private val claimed: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Whichever tracker the reference holds when the click happens is used. A null policy id
        // becomes "" and a missing base-URL cache entry becomes 0.
        trackerRef.element.markClickEvent(
            activity.getString(R.string.click_category), AppUtils.version, "", sessionId,
            activity.getString(R.string.claim_click), item.policyId ?: "",
            activity.getString(R.string.four), AppUtils.baseUrl,
            "CA",
            0, SessionStore.cacheMap[AppUtils.baseUrl] ?: 0, "", 0, 0
        )
        claimed.value = true
    }
}
