/*
 * Suspend function object that caches an ad on its ad view, ignoring the scope it is given.
 */
package app.ui

import com.galsavik.jioads.adinterfaces.JioAdView
import kotlinx.coroutines.CoroutineScope

class AdCacheCoroutine(private val adView: JioAdView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adView.cacheAd()
    }
}
