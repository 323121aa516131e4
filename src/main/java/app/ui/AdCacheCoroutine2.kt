/*
 * Suspend function object that, when run in any coroutine scope, tells the held ad view to cache
 * an ad.
 */
package app.ui

import com.galsavik.jioads.adinterfaces.JioAdView
import kotlinx.coroutines.CoroutineScope

internal class AdCacheCoroutine2(private val adView: JioAdView) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            adView.cacheAd()
        }
    }
