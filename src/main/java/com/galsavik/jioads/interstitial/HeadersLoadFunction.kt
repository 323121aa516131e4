package com.galsavik.jioads.interstitial

import com.galsavik.jioads.controller.AdController2

internal class HeadersLoadFunction(private val activity: InterstitialActivity) : (String, String) -> Boolean {

    override fun invoke(url : String, html : String) =
        (activity.jioAdViewController?.let { (it as AdController2).handleRequest(url, html, activity.headers) } ?: false)
}
