package app.ui

import com.galsavik.jioads.adinterfaces.JioAdView

import kotlinx.coroutines.CoroutineScope

// Coroutine block that caches the given ad
fun cacheAd(jioAdView: JioAdView): suspend CoroutineScope.() -> Unit = {
    jioAdView.cacheAd()
}
