package com.galsavik.jioads.utils

/**
 * Receives the fetched media by key, or null when the fetch failed.
 */
interface ResultCallback {
    fun onResult(result: Map<String, CacheEntry>?)
}
