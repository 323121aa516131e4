package com.galsavik.jioads.jioreel.vast

import com.galsavik.jioads.instreamads.vastparser.model.VastAd
import com.galsavik.jioads.instreamads.vastparser.model.VastAdEntry

/**
 * The server-side inserted ads of a stream as they are parsed: each ad entry by id, with the
 * VAST it came from, and the ids of the ads that passed verification and are tracked.
 */
class VastEventTracker {
    val entries = LinkedHashMap<String, VastAdEntry>()
    val sources = HashMap<String, VastAd?>()
    val verifiedIds = LinkedHashSet<String>()
    val trackedIds = LinkedHashSet<String>()

    fun onAdEntryParsed(entry: VastAdEntry?, vastAd: VastAd?) {
        val id = entry?.id ?: return
        entries[id] = entry
        sources[id] = vastAd
    }

    fun onAdDetailsParsed(entry: VastAdEntry?, vastAd: VastAd?) {
        val id = entry?.id ?: return
        if (entry.details != null) {
            entries[id] = entry
        }
    }

    fun onAdVerified(entry: VastAdEntry?, vastAd: VastAd?) {
        val id = entry?.id ?: return
        if (!entry.details?.verificationResources.isNullOrEmpty()) {
            verifiedIds.add(id)
        }
    }

    fun onAdEntryTracked(entry: VastAdEntry?) {
        val id = entry?.id ?: return
        trackedIds.add(id)
    }
}
