package app.ads

/**
 * The listener of an ad cached for a game's web page.
 */
typealias CacheAdListener = com.galsavik.jiogamessdk.JioAdsModuleCacheAd2
