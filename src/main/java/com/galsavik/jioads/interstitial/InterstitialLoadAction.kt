package com.galsavik.jioads.interstitial

import com.galsavik.jioads.controller.AdController2

internal class InterstitialLoadAction(
    private val controller: InterstitialAdController,
    private val headers: Map<String, String>?,
) : (String, String) -> Boolean {

    override fun invoke(url : String, html : String) =
        (controller.iJioAdViewController as AdController2).handleRequest(url, html, headers)
}
