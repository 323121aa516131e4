package com.galsavik.jioads.interstitial

import com.galsavik.jioads.controller.AdController2

internal class InterstitialRetryAction(
    private val controller: InterstitialAdController,
    private val headers: Map<String, String>,
) : (String, String) -> Boolean {
    override fun invoke(newUrl: String, response: String): Boolean {
        return (controller.iJioAdViewController as AdController2).handleRequest(newUrl,response,headers)
    }
}
