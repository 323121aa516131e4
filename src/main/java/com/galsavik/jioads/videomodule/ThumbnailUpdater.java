/*
 * Takes the cache lookup result and sets the owner's thumbnail from it. onResult walks the keys of
 * urlMap, and for each key that has a non-null value and a cache entry holding byte data, decodes
 * those bytes at 100 by 100 into the owner's thumbnail holder.
 */
package com.galsavik.jioads.videomodule;

import com.galsavik.jioads.utils.CacheEntry;
import com.galsavik.jioads.utils.ResultCallback;
import com.galsavik.jioads.videomodule.utility.DeviceUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ThumbnailUpdater implements ResultCallback {
    public final Map urlMap;
    public final VideoController owner;

    public ThumbnailUpdater(HashMap urlMap, VideoController owner) {
        this.urlMap = urlMap;
        this.owner = owner;
    }

    @Override
    public final void onResult(Map cacheMap) {
        if (cacheMap == null) {
            return;
        }
        Iterator it = this.urlMap.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            // Keys with a null value in urlMap, or missing from the cache, are skipped.
            if (this.urlMap.get(key) != null && cacheMap.containsKey(key)) {
                CacheEntry cacheEntry = (CacheEntry) cacheMap.get(key);
                if ((cacheEntry != null ? cacheEntry.data : null) != null) {
                    byte[] thumbnailData = cacheEntry.data instanceof byte[] ? (byte[]) cacheEntry.data : null;
                    // Data that is not a byte array ends the whole loop, not just this key.
                    if (thumbnailData == null) {
                        return;
                    }
                    // Each match overwrites the last, so the final matching key in iteration order
                    // wins.
                    this.owner.getThumbnailHolder().thumbnail = DeviceUtils.decodeScaledBitmap(thumbnailData, thumbnailData.length, 100, 100);
                }
            }
        }
    }
}
