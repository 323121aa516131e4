/*
 * Puts a prepared ad into the holder's ad container and starts it, or hides the ad spot when
 * loading fails; no state is kept beyond the holder and ad view given at construction.
 */
package com.galsavik.jiogamessdk.viewholder

import android.view.View
import app.ui.AdSpotViewHolder2
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdListener
import com.galsavik.jioads.adinterfaces.JioAdView

class ViewType18AdListener(private val holder: AdSpotViewHolder2, private val adView: JioAdView) : JioAdListener() {

    override fun onAdClosed(adView: JioAdView?, isUserAction: Boolean, isSkipped: Boolean) {

    }

    override fun onAdFailedToLoad(jioAdView: JioAdView?, adError: JioAdError?) {
        val adContainer = holder.binding.adContainer
        // GONE, rather than INVISIBLE, hides both the spot and its container and frees their
        // layout space, so a failed ad leaves no blank gap.
        holder.binding.adSpotLayout.visibility = View.GONE
        adContainer.visibility = View.GONE
    }

    override fun onAdMediaEnd(ad: JioAdView?) {}

    override fun onAdPrepared(ad: JioAdView?) {
        val layoutView = holder.binding.adContainer
        // Clearing first keeps a reused holder to one ad, and it detaches this view if it is
        // already here, since addView throws for a view that has a parent.
        layoutView.removeAllViews()
        layoutView.addView(adView.getAdView())
        layoutView.visibility = View.VISIBLE
        adView.loadAd()
    }

    override fun onAdRender(jioAdView: JioAdView?) {

    }
}
