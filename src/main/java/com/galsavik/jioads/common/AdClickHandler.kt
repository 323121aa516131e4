package com.galsavik.jioads.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAds

/**
 * Opens the page of a clicked ad: clickUrl first (an intent: URL is opened as the browsable intent
 * it describes), fallbackUrl when clickUrl is missing or nothing can open it. callback hears
 * onAdPrepared when a page was opened and onAdReleased when none was.
 */
class AdClickHandler(
    private val context: Context?,
    private val timeStamp: String?,
    private val webVcPixels: String?,
    private val clickUrl: String?,
    private val fallbackUrl: String?,
    private val creativeId: String?,
    private val adId: String?,
    private val campaignId: String?,
    private val previewWidth: String?,
    private val previewHeight: String?,
    private val callback: AdPrepareCallback?,
    private val clickSource: Int
) {
    fun handleClick() {
        val opened = open(clickUrl) || open(fallbackUrl)
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", "$adId: click (source $clickSource, campaign $campaignId) opened: $opened")
        }
        if (opened) {
            callback?.onAdPrepared()
        } else {
            callback?.onAdReleased()
        }
    }

    private fun open(url: String?): Boolean {
        val target = url?.trim()
        if (context == null || target.isNullOrEmpty()) {
            return false
        }
        return try {
            val intent = if (target.startsWith("intent:")) {
                Intent.parseUri(target, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(target))
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: Exception) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "$adId: could not open $target: ${e.message}")
            }
            false
        }
    }
}
