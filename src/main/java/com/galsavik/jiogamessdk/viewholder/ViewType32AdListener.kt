/*
 * Drives the ad in an AdViewHolder2 and reports its lifecycle to EventTracker. A prepare event is
 * logged, the constructor's ad view is mounted in the container, and loadAd plus a further event
 * follow only when the ad is in state PREPARED. A failure hides the frame and container and logs
 * the error code, and a render is logged. Each report uses adSpot from the unit info and the
 * current time in seconds.
 */
package com.galsavik.jiogamessdk.viewholder

import android.view.View
import app.ui.AdViewHolder2
import app.ui.MainResponseItem
import app.util.EventTracker
import app.util.MiniAppManager
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdListener
import com.galsavik.jioads.adinterfaces.JioAdView

class ViewType32AdListener(
    private val holder: AdViewHolder2,
    private val tracker: EventTracker,
    private val adUnitInfo: MainResponseItem,
    private val adView: JioAdView
) : JioAdListener() {

    override fun onAdClosed(adView: JioAdView?, isUserAction: Boolean, isSkipped: Boolean) {

    }

    override fun onAdFailedToLoad(jioAdView: JioAdView?, adError: JioAdError?) {
        val adContainer = holder.binding.adContainer
        // Hiding the frame as well as the container collapses the whole ad area, leaving no empty
        // slot.
        holder.binding.adFrame.visibility = View.GONE
        adContainer.visibility = View.GONE

        // With a null adError, ?. yields null and toString() turns it into "null"; the time is
        // divided down to seconds, so 98,765 ms gives "98".
        tracker.updateAdEvents(
            "oaftl",
            adUnitInfo.adSpot,
            adError?.getErrorCode().toString(),
            "" + System.currentTimeMillis() / 1000,
            "F",
            "com.galsavik.jiogames",
            "",
            "dd",
            "",
            MiniAppManager.getLastGamerNameChanged(),
            "",
            ""
        )
    }

    override fun onAdMediaEnd(ad: JioAdView?) {}

    override fun onAdPrepared(ad: JioAdView?) {
        tracker.updateAdEvents(
            "oap",
            adUnitInfo.adSpot,
            "",
            "" + System.currentTimeMillis() / 1000,
            "",
            "com.galsavik.jiogames",
            "",
            "dd",
            "",
            MiniAppManager.getLastGamerNameChanged(),
            "",
            ""
        )
        val layoutView = holder.binding.adContainer
        // Clearing first means a reused holder never stacks two ads, and it detaches this view if
        // it is already present, since adding a view that has a parent throws.
        layoutView.removeAllViews()
        layoutView.addView(adView.getAdView())
        layoutView.visibility = View.VISIBLE

        // The PREPARED check uses the callback's argument, but loadAd goes to the constructor's
        // view; a null argument skips loading and the second event.
        if (ad?.getAdState() == JioAdView.AdState.PREPARED) {
            adView.loadAd()
            tracker.updateAdEvents(
                "sa",
                adUnitInfo.adSpot,
                "",
                "" + System.currentTimeMillis() / 1000,
                "",
                "com.galsavik.jiogames",
                "",
                "dd",
                "",
                MiniAppManager.getLastGamerNameChanged(),
                "",
                ""
            )
        }

    }

    override fun onAdRender(jioAdView: JioAdView?) {
        tracker.updateAdEvents(
            "oar",
            adUnitInfo.adSpot,
            "",
            "" + System.currentTimeMillis() / 1000,
            "",
            "com.galsavik.jiogames",
            "",
            "dd",
            "",
            MiniAppManager.getLastGamerNameChanged(),
            "",
            ""
        )
    }
}
